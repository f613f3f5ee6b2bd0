package app.widgets;

/**
 * The injector interface Hilt generates for WidgetSettingActivity: the activity component implements it, and the
 * Hilt base of WidgetSettingActivity casts its component to it before reading the ad manager.
 */
public interface WidgetSettingActivityComponent {
}
