/*
 * Broadcast receiver with two modes set by kind. Kind 0 follows system events. Screen off and user
 * present update the launcher's presence state, and screen off also returns the home UI to its
 * first page with the app library collapsed and scrolled to the top. Battery and power plug events
 * are forwarded to the battery widget, and date, time or zone changes refresh the calendar
 * widgets. Any other kind restarts listening on the launcher's widget host when the host-reset
 * action arrives.
 */
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.launcher3.BaseRecyclerViewFastScrollBar;
import com.android.launcher3.Launcher;
import com.android.launcher3.applibrary.AppLibraryContainerView;
import com.android.launcher3.applibrary.AppLibraryRecyclerView;
import com.android.launcher3.widget.BatteryWidgetProvider;
import com.android.launcher3.widget.HomeCalendarWidgetProvider;
import com.android.launcher3.widgetpage.WidgetPageContainerView;

import app.math.WidgetHostUtils;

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
                // A null action matches none of the equals checks below, so it is ignored.
                final String action= intent.getAction();
                Log.d("Launcher","onReceive: "+action);
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    Launcher launcher = this.launcher;
                    // userPresent is written before onUserPresenceChanged, so the callback reads
                    // the new value.
                    launcher.userPresent = false;
                    launcher.screenStateListener.onScreenOff();
                    launcher.onUserPresenceChanged();
                    // The reset needs homePager, rootLayout, the app library view and the widget
                    // page all built, and no active overlay.
                    if (launcher.homePager!=null && launcher.rootLayout!=null) {
                        AppLibraryContainerView appLibraryContainerView = launcher.appLibraryView;
                        if (appLibraryContainerView!=null) {
                            WidgetPageContainerView widgetPageContainerView = launcher.widgetPageView;
                            if (widgetPageContainerView!=null && launcher.activeOverlay == null) {
                                // The page and list reset runs only when closeOverlay returns
                                // false.
                                if (!launcher.closeOverlay(null, false)) {
                                    launcher.homePager.resetPage();
                                    AppLibraryContainerView appLibraryContainerView2 = launcher.appLibraryView;
                                    AppLibraryRecyclerView appLibraryRecyclerView = appLibraryContainerView2.mainRecyclerView;
                                    BaseRecyclerViewFastScrollBar baseRecyclerViewFastScrollBar = appLibraryRecyclerView.scrollbar;
                                    if (baseRecyclerViewFastScrollBar!=null){
                                        // Both recycler views get the same reset: thumbDetached is
                                        // cleared, then the list is scrolled to position 0.
                                        baseRecyclerViewFastScrollBar.thumbDetached=false;
                                    }
                                    appLibraryRecyclerView.scrollToPosition(0);
                                    appLibraryContainerView2.setExpanded(false);
                                    AppLibraryRecyclerView appLibraryRecyclerView2 = launcher.widgetPageView.appLibraryRecyclerView;
                                    if (appLibraryRecyclerView2!=null) {
                                        BaseRecyclerViewFastScrollBar b2 = appLibraryRecyclerView2.scrollbar;
                                        if (b2!=null){
                                            b2.thumbDetached=false;
                                        }
                                        appLibraryRecyclerView2.scrollToPosition(0);
                                    }
                                }
                            }
                        }
                    }
                    // Set on every screen-off, whether or not the reset above ran.
                    launcher.screenTurnedOff = true;
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    Launcher launcher = this.launcher;
                    launcher.userPresent = true;
                    launcher.onUserPresenceChanged();
                }
                else if (Intent.ACTION_BATTERY_CHANGED.equals(action)){
                    int v=intent.getIntExtra("level", 0);
                    // Only a changed level is forwarded: with a cached 57, a level of 57 sends
                    // nothing and a level of 58 sends one broadcast carrying 58. A missing extra
                    // reads as 0.
                    if (v != BatteryWidgetProvider.batteryPercent) {
                        // An explicit intent, so only BatteryWidgetProvider receives the update.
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
                    // All three actions lead to the same calendar refresh.
                    WidgetHostUtils.updateCalendarWidgets(context);
                }
                else if ("android.intent.action.ACTION_POWER_CONNECTED".equals(action) || "android.intent.action.ACTION_POWER_DISCONNECTED".equals(action)) {
                    Intent intent1 = new Intent(context, BatteryWidgetProvider.class);
                    intent1.setAction("com.android.launcher3.UPDATE_BATTERY_CHARGING_WIDGET");
        
                    Launcher launcher = this.launcher;
                    // True for connected, false for disconnected.
                    intent1.putExtra("BATTERY_CHARGING_STATUS_DATA", "android.intent.action.ACTION_POWER_CONNECTED".equals(action));
                    launcher.sendBroadcast(intent1);

                    WidgetPageContainerView widgetPageContainerView = launcher.widgetPageView;
                    if (widgetPageContainerView!=null){
                        // Date items on the widget page are refreshed as well, when that page
                        // exists.
                        widgetPageContainerView.refreshDateItems();
                    }
                }
                return;
        
            default:
                // LauncherMessageHandler sends this action for message 3; a launcher without a
                // widget host ignores it.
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
