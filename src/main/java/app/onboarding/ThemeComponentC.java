package app.onboarding;

/**
 * The injector interface Hilt generates for IntroPageThreeFragment: the fragment component implements it, and the
 * Hilt base of IntroPageThreeFragment casts its component to it before reading the ad manager.
 */
public interface ThemeComponentC {
}
