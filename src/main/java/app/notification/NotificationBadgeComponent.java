package app.notification;

/**
 * The injector interface Hilt generates for NotificationBadgeSettingsFragment: the fragment component implements it, and the
 * Hilt base of NotificationBadgeSettingsFragment casts its component to it before reading the ad manager.
 */
public interface NotificationBadgeComponent {
}
