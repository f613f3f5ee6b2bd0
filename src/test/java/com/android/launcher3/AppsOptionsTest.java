/*
 * Checks that the settings home screen's apps row opens a screen with an edit entry and a lock
 * entry, each showing its own label. It checks that the lock entry hides its title view and that
 * the header's back button returns to the settings home fragment.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.android.launcher3.settings.ui.HomeSettingActivity;
import com.android.launcher3.settings.ui.applock.AppsOptionsFragment;
import com.android.launcher3.settings.ui.home.SettingHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsOptionsTest {

    @Test
    public void appsRowOpensTheEditAndLockMenuAndBackReturnsHome() throws Exception {
        app.click.ClickGuard.lastClickTime = 0;
        HomeSettingActivity activity = SettingsTest.openSettings();
        AppsOptionsFragment screen = (AppsOptionsFragment) SettingsTest.openFromHome(activity, R.id.setting_home_apps_options);
        // The binding's first and second are the edit and lock entries; both use one layout, so
        // the same view id is read from each.
        View edit = screen.getBinding().first.rootView;
        View lock = screen.getBinding().second.rootView;
        assertEquals(activity.getString(R.string.edit_apps), ((TextView) edit.findViewById(R.id.score_value2)).getText().toString());
        assertEquals(activity.getString(R.string.lock_apps), ((TextView) lock.findViewById(R.id.score_value2)).getText().toString());
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.layout_title).getVisibility());
        SettingsTest.click(activity, R.id.header_back);
        assertEquals(SettingHomeFragment.class, SettingsTest.currentScreen(activity).getClass());
    }
}
