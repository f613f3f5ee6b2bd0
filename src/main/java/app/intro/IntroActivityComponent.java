package app.intro;

/**
 * The injector interface Hilt generates for IntroActivity: the activity component implements it, and the
 * Hilt base of IntroActivity casts its component to it before reading the ad manager.
 */
public interface IntroActivityComponent {
}
