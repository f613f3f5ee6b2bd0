package app.launcher.tasks;

/**
 * The injector interface Hilt generates for EditAppListFragment: the fragment component implements it, and the
 * Hilt base of EditAppListFragment casts its component to it before reading the ad manager.
 */
public interface EditAppListComponent {
}
