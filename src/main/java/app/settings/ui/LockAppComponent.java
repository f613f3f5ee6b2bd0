package app.settings.ui;

/**
 * The injector interface Hilt generates for LockAppFragment: the fragment component implements it, and the
 * Hilt base of LockAppFragment casts its component to it before reading the ad manager.
 */
public interface LockAppComponent {
}
