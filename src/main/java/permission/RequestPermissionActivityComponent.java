package permission;

/**
 * The injector interface Hilt generates for RequestPermissionActivity: the activity component implements it, and the
 * Hilt base of RequestPermissionActivity casts its component to it before reading the ad manager.
 */
public interface RequestPermissionActivityComponent {
}
