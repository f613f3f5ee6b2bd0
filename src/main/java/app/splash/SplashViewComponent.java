package app.splash;

/**
 * The injector interface Hilt generates for SplashView: the activity component implements it, and the
 * Hilt base of SplashView casts its component to it before reading the ad manager.
 */
public interface SplashViewComponent {
}
