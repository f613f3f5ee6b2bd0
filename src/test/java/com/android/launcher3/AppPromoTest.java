/*
 * Checks that tapping the promoted app's settings row, for an app that is not installed, opens an
 * info dialog titled with the promo's name. It then checks that tapping the dialog's label starts
 * a view intent for the store page and closes the dialog. The test resets the shared click guard,
 * opens settings through the settings test helpers, and runs the main looper by hand so that
 * posted work takes place.
 */
package com.android.launcher3;

import static com.android.launcher3.SettingsTest.click;
import static com.android.launcher3.SettingsTest.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.launcher3.settings.ui.HomeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.click.ClickGuard;
import app.dialogs.AppInfoDialog;

@RunWith(RobolectricTestRunner.class)
public class AppPromoTest {

    @Test
    public void anAppThatIsNotInstalledShowsItsInfoSheetWhoseButtonOpensTheStorePage() {
        ClickGuard.lastClickTime = 0; // a click within 500 ms of the last one, in any test, is ignored
        HomeSettingActivity activity = openSettings();
        click(activity, R.id.setting_home_assistive_touch);
        AppInfoDialog dialog = (AppInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.promo_assistive_touch_title),
                ((TextView) dialog.findViewById(R.id.widget_name)).getText().toString());

        // Moves the main looper's clock forward one second and runs whatever falls due, before the
        // label is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        dialog.findViewById(R.id.tv_label).performClick();
        // Runs the work the label click posted, so the started intent and the dismissal are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.easytouch.assistivetouchpro", store.getDataString());
        assertFalse(dialog.isShowing());
    }
}
