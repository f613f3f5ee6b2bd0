package app.actions;

import app.dispatch.ItemInfo;
import app.dispatch.PendingWidgetView;
import app.applibrary.ui.AppLibrarySearchSetup;

import android.util.SparseArray;
import android.view.View;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;
import com.android.launcher3.settings.Settings;
import com.android.launcher3.settings.ui.legacy.SettingsActivity;
import com.launcherios.calendarview.CalendarView;

/**
 * Own cases of RunnableDispatcher, moved out unchanged with the same kind numbers, whose classes are
 * not written or not in the build yet (Settings, CalendarView, PendingWidgetView.update,
 * SettingsActivity).
 */
public final class RunnableDispatcherPending implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcherPending(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((Settings) this.target).host.list.refresh();
                return;
            case 3:
                CalendarView.refresh((CalendarView) this.target);
                return;
            case 14:
                PendingWidgetView.update((PendingWidgetView) this.target);
                return;
            case 17:
                ((SettingsActivity) this.target).exitArmed = false;
                return;
        }
    }
}
