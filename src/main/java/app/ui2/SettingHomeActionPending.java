package app.ui2;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.android.launcher3.Launcher;
import com.android.launcher3.settings.ui.home.SettingHomeFragment;
import com.android.launcher3.settings.ui.language.LanguageActivity;
import com.android.launcher3.settings.ui.wallpaper.WallpaperActivity;
import asynctask.GlassView;
import androidx.navigation.fragment.NavHostFragment;
import app.util.DeviceStatus;
import app.dialogs.DialogHelper;
import app.dialog2.RatingDialog;
import app.prefs.PreferencesHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Own cases of SettingHomeAction, moved out unchanged with the same codes, whose classes are not
 * written or not in the build yet (GlassView, WallpaperActivity, LanguageActivity,
 * WidgetSettingActivity, RatingDialog).
 */
public final class SettingHomeActionPending implements Function0 {
    public final int action;
    public final SettingHomeFragment fragment;

    public SettingHomeActionPending(SettingHomeFragment settingHomeFragment, int action) {
        this.action = action;
        this.fragment = settingHomeFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingHomeFragment fragment = this.fragment;
        switch (this.action) {
            case 12:
                Context requireContext4 = fragment.requireContext();
                fragment.startActivity(new Intent(requireContext4, WallpaperActivity.class));
                return unit;
            case 15:
                Context requireContext5 = fragment.requireContext();
                Intent intent3 = new Intent(requireContext5, LanguageActivity.class);
                // Tells the language screen it was opened from settings.
                intent3.putExtra("change_language_from_setting", true);
                fragment.startActivity(intent3);
                return unit;

        }
        return unit;
    }
}
