/*
 * Routes taps on the settings screen's entries to their actions after dropping taps that come too
 * soon after the previous one. The activity is read from the SettingsClickListener subclass, so
 * onClick works only on instances of that class and other subclasses would fail the cast.
 * Depending on the entry, a tap launches an installed companion app or offers a promo dialog for
 * it, opens a page, shows a rating dialog, or reloads the launcher model. Other entries open the
 * system home settings or the widget settings.
 */
package app.settings2;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.settings.ui.legacy.SettingsiOSActivity;
import com.android.launcher3.widgetcustom.recyclerviewhelper.WidgetSettingActivity;

import asynctask.GlassView;

import app.dialog2.AppPromoDialog;
import app.dialog2.RatingDialog;

public abstract class ThrottledClickListener implements View.OnClickListener {
    /**
     * Uptime in milliseconds of the last tap, updated even for taps that are dropped.
     */
    public long lastClickTime;

    public final void onClick(View view) {
        long uptimeMillis = SystemClock.uptimeMillis();
        long sinceLastClick = uptimeMillis - this.lastClickTime;
        this.lastClickTime = uptimeMillis;
        // lastClickTime moves on every tap, so steady tapping keeps being dropped. After a pause,
        // taps at t, t+500 and t+1200 ms give gaps of 500 and 700, so only the tap at t acts.
        if (sinceLastClick <= 1000) {
            return;
        }
        SettingsiOSActivity settingsiOSActivity = ((SettingsClickListener) this).settingsActivity;
        int id = view.getId();
        switch (id) {
            case 2131362386:
                if (ThemeUtils.isDefaultLauncher(settingsiOSActivity.getApplicationContext()) && Launcher.getLauncher(settingsiOSActivity.getApplicationContext()) != null && Launcher.getLauncher(settingsiOSActivity.getApplicationContext()).controlCenterView != null) {
                    SettingsiOSActivity.throwUnexpectedValue(settingsiOSActivity, 7);
                    throw null;
                }
                GlassView.showMessage(settingsiOSActivity, settingsiOSActivity.getString(2132017695));
                return;
            case 2131362387:
                // If the companion package is missing, a promo dialog is shown. If it is installed
                // but has no launch intent, the tap does nothing.
                if (!ThemeUtils.isPackageInstalled(settingsiOSActivity.getPackageManager(), "com.easytouch.assistivetouchpro")) {
                    new AppPromoDialog(settingsiOSActivity, 2131230845, settingsiOSActivity.getResources().getString(2132017711), "com.easytouch.assistivetouchpro").show();
                    return;
                }
                Intent launchIntentForPackage = settingsiOSActivity.getPackageManager().getLaunchIntentForPackage("com.easytouch.assistivetouchpro");
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(268435456);
                    settingsiOSActivity.startActivity(launchIntentForPackage);
                    return;
                }
                return;
            case 2131362391:
                // Same pattern as the entry above, with the two branches in the other order.
                if (ThemeUtils.isPackageInstalled(settingsiOSActivity.getPackageManager(), "me.controlcenter.controlcenteros11")) {
                    Intent launchIntentForPackage2 = settingsiOSActivity.getPackageManager().getLaunchIntentForPackage("me.controlcenter.controlcenteros11");
                    if (launchIntentForPackage2 != null) {
                        launchIntentForPackage2.addFlags(268435456);
                        settingsiOSActivity.startActivity(launchIntentForPackage2);
                        return;
                    }
                    return;
                }
                new AppPromoDialog(settingsiOSActivity, 2131230960, settingsiOSActivity.getResources().getString(2132017712), "me.controlcenter.controlcenteros11").show();
                return;
            case 2131362393:
                SettingsiOSActivity.throwUnexpectedValue(settingsiOSActivity, 2);
                throw null;
            case 2131362398:
                SettingsiOSActivity.throwUnexpectedValue(settingsiOSActivity, 4);
                throw null;
            case 2131362411:
                SettingsiOSActivity.throwUnexpectedValue(settingsiOSActivity, 5);
                throw null;
            case 2131362414:
                settingsiOSActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-info.example/")));
                return;
            case 2131362415:
                new RatingDialog(settingsiOSActivity, false).show();
                return;
            case 2131362417:
                // A failing reload is only printed; the activity finishes either way.
                try {
                    LauncherApp.getInstance().model.reload();
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
                settingsiOSActivity.finish();
                return;
            case 2131362418:
                // Opens the system home-app settings screen, adding the same flag as the other
                // launches here.
                Intent intent = new Intent();
                intent.setAction("android.settings.HOME_SETTINGS");
                intent.addFlags(268435456);
                settingsiOSActivity.startActivity(intent);
                return;
            case 2131362419:
                SettingsiOSActivity.throwUnexpectedValue(settingsiOSActivity, 1);
                throw null;
            case 2131362422:
                SettingsiOSActivity.throwUnexpectedValue(settingsiOSActivity, 6);
                throw null;
            case 2131362423:
                SettingsiOSActivity.throwUnexpectedValue(settingsiOSActivity, 3);
                throw null;
            case 2131362426:
                // Opens the widget settings activity with the same launch flag.
                Intent intent2 = new Intent(settingsiOSActivity, WidgetSettingActivity.class);
                intent2.addFlags(268435456);
                settingsiOSActivity.startActivity(intent2);
                return;
            default:
                return;
        }
    }
}
