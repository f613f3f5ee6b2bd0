package app.desktop.settings;

/**
 * The injector interface Hilt generates for DesktopSettingsFragment: the fragment component implements it, and the
 * Hilt base of DesktopSettingsFragment casts its component to it before reading the ad manager.
 */
public interface DesktopSettingsComponent {
}
