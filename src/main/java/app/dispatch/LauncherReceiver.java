package app.dispatch;

import com.android.launcher3.widgetpage.WidgetPageContainerView;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.launcher3.Launcher;
import com.android.launcher3.widget.BatteryWidgetProvider;
import com.android.launcher3.widget.HomeCalendarWidgetProvider;

import app.math.WidgetHostUtils;

/**
 * One receiver class serves two roles chosen by kind: 0 handles screen, user presence, battery,
 * clock and power broadcasts; any other kind only restarts the widget host on the host reset
 * action.
 */
public final class LauncherReceiver extends BroadcastReceiver {
    public final int kind;
    public final Launcher launcher;

    public LauncherReceiver(Launcher launcher, int kind){
        super();
        this.kind = kind;
        this.launcher = launcher;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                final String action= intent.getAction();
                Log.d("Launcher","onReceive: "+action);
                // Screen off / user present: LauncherReceiverPending (classes not in the build yet).
                if (Intent.ACTION_BATTERY_CHANGED.equals(action)){
                    // A missing level extra reads as 0. The widget is told only when the level
                    // differs from its cached percent; the extra is read again below with the same
                    // default.
                    int v=intent.getIntExtra("level", 0);
                    if (v != BatteryWidgetProvider.batteryPercent) {
                        Intent intent1 = new Intent(context, BatteryWidgetProvider.class);
                        intent1.setAction("com.android.launcher3.UPDATE_BATTERY_PERCENT_WIDGET");
                        Launcher launcher = this.launcher;
        
                        intent1.putExtra("BATTERY_PERCENT_DATA", intent.getIntExtra("level", 0));
                        launcher.sendBroadcast(intent1);
                    }
                }
                else if (Intent.ACTION_DATE_CHANGED.equals(action) ||
                    Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                    int lastMinute = HomeCalendarWidgetProvider.lastUpdateMinute;
                    WidgetHostUtils.updateCalendarWidgets(context);
                }
                else if ("android.intent.action.ACTION_POWER_CONNECTED".equals(action) || "android.intent.action.ACTION_POWER_DISCONNECTED".equals(action)) {
                    Intent intent1 = new Intent(context, BatteryWidgetProvider.class);
                    intent1.setAction("com.android.launcher3.UPDATE_BATTERY_CHARGING_WIDGET");
        
                    Launcher launcher = this.launcher;
                    // The charging flag is true only for ACTION_POWER_CONNECTED; disconnect sends
                    // false.
                    intent1.putExtra("BATTERY_CHARGING_STATUS_DATA", "android.intent.action.ACTION_POWER_CONNECTED".equals(action));
                    launcher.sendBroadcast(intent1);

                    WidgetPageContainerView widgetPageContainerView = launcher.widgetPageView;
                    if (widgetPageContainerView!=null){
                        widgetPageContainerView.refreshDateItems();
                    }
                }
                // Every kind 0 action ends here; unmatched actions do nothing.
                return;
        
            default:
                // This action is sent by LauncherMessageHandler for message 3, scoped to the app's
                // own package.
                if ("com.android.launcher3.intent.ACTION_APPWIDGET_HOST_RESET".equals(intent.getAction())) {
                    LauncherAppWidgetHost launcherAppWidgetHost = this.launcher.appWidgetHost;
                    if (launcherAppWidgetHost!=null){
                        launcherAppWidgetHost.startListening();
                    }
                }
                return;
        
        }
        
    }
}
