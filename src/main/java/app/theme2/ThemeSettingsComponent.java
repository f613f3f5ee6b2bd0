package app.theme2;

/**
 * The injector interface Hilt generates for ThemeSettingsFragment: the fragment component implements it, and the
 * Hilt base of ThemeSettingsFragment casts its component to it before reading the ad manager.
 */
public interface ThemeSettingsComponent {
}
