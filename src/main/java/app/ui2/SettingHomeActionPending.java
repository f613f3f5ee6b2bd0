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
import app.dialogs.AppInfoDialog;
import app.prefs.PreferencesHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Own cases of SettingHomeAction, moved out unchanged with the same codes, whose classes are not
 * written or not in the build yet (GlassView, WallpaperActivity, LanguageActivity,
 * WidgetSettingActivity, RatingDialog, AppInfoDialog).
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
            case 25:
                // If the package is installed, its launch intent is started. When it has no launch
                // intent, nothing happens. If it is not installed, an info dialog for that package
                // is shown. Code 26 follows the same pattern.
                if (ThemeUtils.isPackageInstalled(fragment.requireContext().getPackageManager(), "com.easytouch.assistivetouchpro")) {
                    Intent launchIntentForPackage = fragment.requireContext().getPackageManager().getLaunchIntentForPackage("com.easytouch.assistivetouchpro");
                    if (launchIntentForPackage != null) {
                        launchIntentForPackage.addFlags(268435456);
                        fragment.startActivity(launchIntentForPackage);
                    }
                } else {
                    Context requireContext8 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext(...)");
                    String string2 = fragment.getString(2132017711);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = fragment.getString(2132017697);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    new AppInfoDialog(requireContext8, 2131230845, "com.easytouch.assistivetouchpro", string2, string3, 2131230846).show();
                }
                return unit;
            case 26:
                if (ThemeUtils.isPackageInstalled(fragment.requireContext().getPackageManager(), "me.controlcenter.controlcenteros11")) {
                    Intent launchIntentForPackage2 = fragment.requireContext().getPackageManager().getLaunchIntentForPackage("me.controlcenter.controlcenteros11");
                    if (launchIntentForPackage2 != null) {
                        launchIntentForPackage2.addFlags(268435456);
                        fragment.startActivity(launchIntentForPackage2);
                    }
                } else {
                    Context requireContext9 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext(...)");
                    String string4 = fragment.getString(2132017712);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    String string5 = fragment.getString(2132017707);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    new AppInfoDialog(requireContext9, 2131230960, "me.controlcenter.controlcenteros11", string4, string5, 2131230961).show();
                }
                return unit;

        }
        return unit;
    }
}
