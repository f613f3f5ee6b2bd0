/*
 * Binds ThrottledClickListener to a settings activity, which its onClick reads through a cast to
 * this class.
 */
package app.settings2;

import com.android.launcher3.settings.ui.legacy.SettingsiOSActivity;

public final class SettingsClickListener extends ThrottledClickListener {
    public final SettingsiOSActivity settingsActivity;

    public SettingsClickListener(SettingsiOSActivity settingsiOSActivity) {
        this.settingsActivity = settingsiOSActivity;
    }
}
