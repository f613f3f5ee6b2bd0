package app.onboarding;

/**
 * The injector interface Hilt generates for IntroPageOneFragment: the fragment component implements it, and the
 * Hilt base of IntroPageOneFragment casts its component to it before reading the ad manager.
 */
public interface ThemeComponentA {
}
