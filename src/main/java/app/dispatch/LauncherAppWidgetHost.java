/*
 * Hosts the launcher's app widgets on top of the framework AppWidgetHost. Every view the framework
 * asks for is created as a PendingWidgetView, and each provider update is rewrapped as a
 * LauncherAppWidgetProviderInfo whose spans are computed after the base class has taken it. When
 * the set of providers changes, the Runnables queued in pendingCallbacks run first, and the
 * launcher may then rebind its widgets.
 */
package app.dispatch;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppWidgetProviderInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class LauncherAppWidgetHost extends AppWidgetHost {
    public final Launcher launcher;
    /**
     * Raw list whose entries are cast to Runnable and run on each provider-set change; nothing
     * here removes them, so each one runs again on every later change.
     */
    public final ArrayList pendingCallbacks;

    public LauncherAppWidgetHost(Launcher launcher) {
        // The launcher serves as the Context, and 1024 is the host id handed to AppWidgetHost.
        super(launcher, 1024);
        this.pendingCallbacks = new ArrayList();
        this.launcher = launcher;
    }

    @Override
    public final AppWidgetHostView onCreateView(Context context, int i, AppWidgetProviderInfo appWidgetProviderInfo) {
        return new PendingWidgetView(context);
    }

    @Override
    public final void onProviderChanged(int i, AppWidgetProviderInfo appWidgetProviderInfo) {
        LauncherAppWidgetProviderInfo launcherAppWidgetProviderInfo = LauncherAppWidgetProviderInfo.fromProviderInfo(appWidgetProviderInfo);
        super.onProviderChanged(i, launcherAppWidgetProviderInfo);
        launcherAppWidgetProviderInfo.initSpans();
    }

    @Override
    public final void onProvidersChanged() {
        ArrayList arrayList = this.pendingCallbacks;
        if (!arrayList.isEmpty()) {
            // Iterate over a copy so callbacks may modify the list
            Iterator iterator = new ArrayList(arrayList).iterator();
            while (iterator.hasNext()) {
                ((Runnable) iterator.next()).run();
            }
        }
        if (ThemeUtils.WIDGET_REFRESH_ENABLED) {
            Launcher launcher = this.launcher;
            if (launcher.workspace.getState().widgetUpdates) {
                launcher.refreshAndBindWidgets(null);
            }
        }
    }

    @Override
    public final void startListening() {
        try {
            super.startListening();
        } catch (Exception e) {
            // A null cause fails both instanceof tests, so such exceptions are rethrown wrapped;
            // the two binder failures end the call quietly without listening.
            if (e.getCause() instanceof TransactionTooLargeException) {
                return;
            }
            if (e.getCause() instanceof DeadObjectException) {
                return;
            }
            throw new RuntimeException(e);
        }
    }
}
