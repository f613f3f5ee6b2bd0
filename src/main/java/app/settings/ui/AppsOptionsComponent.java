package app.settings.ui;

/**
 * The injector interface Hilt generates for AppsOptionsFragment: the fragment component implements it, and the
 * Hilt base of AppsOptionsFragment casts its component to it before reading the ad manager.
 */
public interface AppsOptionsComponent {
}
