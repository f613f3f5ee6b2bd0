package app.binding;

/**
 * The injector interface Hilt generates for AppLibrarySettingFragment: the fragment component implements it, and the
 * Hilt base of AppLibrarySettingFragment casts its component to it before reading the ad manager.
 */
public interface AppLibraryComponent {
}
