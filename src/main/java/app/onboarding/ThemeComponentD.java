package app.onboarding;

/**
 * The injector interface Hilt generates for IntroAdFragment: the fragment component implements it, and the
 * Hilt base of IntroAdFragment casts its component to it before reading the ad manager.
 */
public interface ThemeComponentD {
}
