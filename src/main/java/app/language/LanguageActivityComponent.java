package app.language;

/**
 * The injector interface Hilt generates for LanguageActivity: the activity component implements it, and the
 * Hilt base of LanguageActivity casts its component to it before reading the ad manager.
 */
public interface LanguageActivityComponent {
}
