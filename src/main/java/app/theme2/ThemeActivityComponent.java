package app.theme2;

/**
 * The injector interface Hilt generates for ThemeActivity: the activity component implements it, and the
 * Hilt base of ThemeActivity casts its component to it before reading the ad manager.
 */
public interface ThemeActivityComponent {
}
