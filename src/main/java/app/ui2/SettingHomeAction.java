/*
 * A numbered command that the settings home fragment runs as a no-argument callback; the action
 * code fixed at construction picks one branch of invoke. Codes 1, 3 to 7, 21, 27 and the default
 * do not act directly. They pass the fragment's ad helper a second SettingHomeAction whose code
 * does the real step, such as navigating with the fragment's navArgs or starting an activity.
 * Other codes open system settings, reload the launcher model, show dialogs or launch companion
 * packages. Code 8 returns a new PreferencesHolder instead of Unit, so only that code yields a
 * value worth reading.
 */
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
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;

import asynctask.GlassView;
import androidx.navigation.fragment.NavHostFragment;
import app.util.DeviceStatus;
import app.dialogs.AppInfoDialog;
import app.dialogs.DialogHelper;
import app.dialog2.RatingDialog;
import app.prefs.PreferencesHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingHomeAction implements Function0 {
    /**
     * Codes 0 to 27 each have a branch; any other value, negatives included, takes the default
     * branch.
     */
    public final int action;
    public final SettingHomeFragment fragment;

    public SettingHomeAction(SettingHomeFragment settingHomeFragment, int action) {
        this.action = action;
        this.fragment = settingHomeFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingHomeFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.handleExit(false);
                return unit;
            case 1:
                // Deferred pairs in this switch: 1 to 18, 3 to 16, 4 to 20, 5 to 17, 6 to 12, 7 to
                // 22, 21 to 15, 27 to 9 and default to 14; code 18 here navigates to destination
                // 2131362773.
                fragment.getAdmobUtils().showInterstitialAfterDelay(fragment.requireActivity(), new SettingHomeAction(fragment, 18));
                return unit;
            case 2:
                // The ad-wrapped follow-up, code 19, is used only when this app is the default
                // launcher and a Launcher with a non-null rootView exists; otherwise a message is
                // shown. The or-chain short-circuits, so rootView is read only when getLauncher
                // returned non-null.
                if (!ThemeUtils.isDefaultLauncher(fragment.requireContext()) || Launcher.getLauncher(fragment.requireContext()) == null || Launcher.getLauncher(fragment.requireContext()).rootView == null) {
                    GlassView.showMessage(fragment.requireContext(), fragment.getString(2132017695));
                } else {
                    fragment.getAdmobUtils().showInterstitialAfterDelay(fragment.requireActivity(), new SettingHomeAction(fragment, 19));
                }
                return unit;
            case 3:
                fragment.getAdmobUtils().showInterstitialAfterDelay(fragment.requireActivity(), new SettingHomeAction(fragment, 16));
                return unit;
            case 4:
                fragment.getAdmobUtils().showInterstitialAfterDelay(fragment.requireActivity(), new SettingHomeAction(fragment, 20));
                return unit;
            case 5:
                fragment.getAdmobUtils().showInterstitialAfterDelay(fragment.requireActivity(), new SettingHomeAction(fragment, 17));
                return unit;
            case 6:
                fragment.getAdmobUtils().showInterstitialAfterDelay(fragment.requireActivity(), new SettingHomeAction(fragment, 12));
                return unit;
            case 7:
                fragment.getAdmobUtils().showInterstitialAfterDelay(fragment.requireActivity(), new SettingHomeAction(fragment, 22));
                return unit;
            case 8:
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The only branch returning something other than Unit: a fresh PreferencesHolder
                // built from the fragment's context.
                return new PreferencesHolder(requireContext);
            case 9:
                // Navigation codes 9, 14, 17 to 20 and 22 each send navArgs to a different
                // destination ID; findNavController throws if the fragment is not inside a
                // navigation host.
                NavHostFragment.findNavController(fragment).navigate(2131362780, fragment.navArgs);
                return unit;
            case 10:
                Intent intent = new Intent();
                // Opens the system Home settings screen, where the default home app is chosen.
                intent.setAction("android.settings.HOME_SETTINGS");
                intent.addFlags(268435456);
                fragment.startActivity(intent);
                return unit;
            case 11:
                try {
                    int unset = DeviceStatus.UNSET;
                    Context requireContext2 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    // When alarms can be scheduled, the launcher model reloads and the settings
                    // activity finishes. Otherwise a dialog is shown whose callback is code 13,
                    // which opens the exact-alarm permission screen.
                    if (DeviceStatus.canScheduleAlarms(requireContext2)) {
                        LauncherApp.getInstance().model.reload();
                        fragment.requireActivity().finish();
                    } else {
                        Context requireContext3 = fragment.requireContext();
                        String string = fragment.getString(2132017725);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        DialogHelper.showDialog(requireContext3, string, fragment.getString(2132017742), new SettingHomeAction(fragment, 13), null, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            case 12:
                Context requireContext4 = fragment.requireContext();
                fragment.startActivity(new Intent(requireContext4, WallpaperActivity.class));
                return unit;
            case 13:
                Intent intent2 = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                intent2.addFlags(268435456);
                // Started from the fragment's context rather than through fragment.startActivity.
                fragment.requireContext().startActivity(intent2);
                return unit;
            case 14:
                NavHostFragment.findNavController(fragment).navigate(2131362775, fragment.navArgs);
                return unit;
            case 15:
                Context requireContext5 = fragment.requireContext();
                Intent intent3 = new Intent(requireContext5, LanguageActivity.class);
                intent3.putExtra("change_language_from_setting", true);
                fragment.startActivity(intent3);
                return unit;
            case 16:
                Context requireContext6 = fragment.requireContext();
                fragment.startActivity(new Intent(requireContext6, WidgetSettingActivity.class));
                return unit;
            case 17:
                NavHostFragment.findNavController(fragment).navigate(2131362779, fragment.navArgs);
                return unit;
            case 18:
                NavHostFragment.findNavController(fragment).navigate(2131362773, fragment.navArgs);
                return unit;
            case 19:
                NavHostFragment.findNavController(fragment).navigate(2131362772, fragment.navArgs);
                return unit;
            case 20:
                NavHostFragment.findNavController(fragment).navigate(2131362782, fragment.navArgs);
                return unit;
            case 21:
                fragment.getAdmobUtils().showInterstitialAfterDelay(fragment.requireActivity(), new SettingHomeAction(fragment, 15));
                return unit;
            case 22:
                NavHostFragment.findNavController(fragment).navigate(2131362774, fragment.navArgs);
                return unit;
            case 23:
                Context requireContext7 = fragment.requireContext();
                new RatingDialog(requireContext7, false).show();
                return unit;
            case 24:
                // If no activity can open the terms link, the exception is logged instead of
                // propagating, and Unit is still returned.
                try {
                    Uri parse = Uri.parse("https://docs.example/app-terms");
                    fragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return unit;
            case 25:
                // Codes 25 and 26 share one pattern for a companion package. If it is installed,
                // its launch intent is started. Otherwise an AppInfoDialog is built from two
                // drawables, the package name and two strings. An installed package with no launch
                // entry yields a null intent, and then nothing happens.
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
            case 27:
                fragment.getAdmobUtils().showInterstitialAfterDelay(fragment.requireActivity(), new SettingHomeAction(fragment, 9));
                return unit;
            default:
                // Reached by every code outside 0 to 27; it defers code 14, which navigates to
                // destination 2131362775.
                fragment.getAdmobUtils().showInterstitialAfterDelay(fragment.requireActivity(), new SettingHomeAction(fragment, 14));
                return unit;
        }
    }
}
