/*
 * Checks the theme settings screen's icon pack row. Opening it adds a ThemeDialogFragment as a
 * child of the theme screen. Choosing the installed test pack stores its package in preferences
 * and shows its name, and recreating the settings activity drops the open list while the theme
 * screen stays. Navigation goes through the SettingsTest helpers and the pack comes from
 * IconPackTest. Each test first zeroes ClickGuard.lastClickTime and nulls the app instance, so
 * state left by another test does not carry in.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.settings.ui.HomeSettingActivity;
import com.android.launcher3.settings.ui.theme.ThemeSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.dispatch.ThemeUtils;
import app.theme2.ThemeDialogFragment;
import app.theme2.ThemeItem;

@RunWith(RobolectricTestRunner.class)
public class ThemeIconPackTest {

    @Test
    public void iconPackRowOpensThePacksAndChoosingOneStoresAndNamesIt() throws Exception {
        app.click.ClickGuard.lastClickTime = 0;
        app.dispatch.LauncherApp.instance = null;
        IconPackTest.installIconPack();
        HomeSettingActivity activity = SettingsTest.openSettings();
        ThemeSettingsFragment screen = (ThemeSettingsFragment) SettingsTest.openFromHome(activity, R.id.setting_home_theme);
        SettingsTest.click(activity, R.id.theme_icon_pack_row);
        // The first child fragment of the theme screen is the one the row click added.
        ThemeDialogFragment dialog = (ThemeDialogFragment) screen.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = dialog.requireView().findViewById(R.id.theme_list);
        // Measuring and laying out at 1000 by 1000 px makes the RecyclerView bind holders, so
        // findViewHolderForAdapterPosition can return one.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        int pack = -1;
        // Keeps the last matching index; if the pack is absent, pack stays -1, the holder lookup
        // returns null and the click throws a NullPointerException.
        for (int i = 0; i < dialog.items.size(); i++) {
            if (IconPackTest.PACK.equals(((ThemeItem) dialog.items.get(i)).packageName)) pack = i;
        }
        list.findViewHolderForAdapterPosition(pack).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(IconPackTest.PACK, ThemeUtils.getPrefs(activity).sharedPreferences.getString("pref_iconPackPackage", null));
        assertEquals("Test pack", ((TextView) screen.requireView().findViewById(R.id.theme_icon_pack_name)).getText().toString());
        // getDialog is null here, so the list was closed once the pack was chosen.
        assertNull(dialog.getDialog());
    }

    @Test
    public void theIconPackListOpenWhileTheSettingsAreRecreatedClosesAndTheThemeScreenStays() throws Exception {
        app.click.ClickGuard.lastClickTime = 0;
        app.dispatch.LauncherApp.instance = null;
        ActivityController<HomeSettingActivity> settings = Robolectric.buildActivity(HomeSettingActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeSettingActivity.class)).setup();
        ThemeSettingsFragment screen = (ThemeSettingsFragment) SettingsTest.openFromHome(settings.get(), R.id.setting_home_theme);
        SettingsTest.click(settings.get(), R.id.theme_icon_pack_row);
        assertTrue(screen.getChildFragmentManager().getFragments().get(0) instanceof ThemeDialogFragment);

        settings.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ThemeSettingsFragment again = (ThemeSettingsFragment) SettingsTest.currentScreen(settings.get());
        // The restored theme screen has no child fragments, so the list did not come back with the
        // saved state.
        assertTrue(again.getChildFragmentManager().getFragments().isEmpty());
    }
}
