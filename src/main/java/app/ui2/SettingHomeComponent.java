package app.ui2;

/**
 * The injector interface Hilt generates for SettingHomeFragment: the fragment component implements it, and the
 * Hilt base of SettingHomeFragment casts its component to it before reading the ad manager.
 */
public interface SettingHomeComponent {
}
