package app.onboarding;

/**
 * The injector interface Hilt generates for IntroPageTwoFragment: the fragment component implements it, and the
 * Hilt base of IntroPageTwoFragment casts its component to it before reading the ad manager.
 */
public interface ThemeComponentB {
}
