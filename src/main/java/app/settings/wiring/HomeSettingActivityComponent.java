package app.settings.wiring;

/**
 * The injector interface Hilt generates for HomeSettingActivity: the activity component implements it, and the
 * Hilt base of HomeSettingActivity casts its component to it before reading the ad manager.
 */
public interface HomeSettingActivityComponent {
}
