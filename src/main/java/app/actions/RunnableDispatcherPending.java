package app.actions;

import app.dispatch.ItemInfo;
import app.dispatch.PendingWidgetView;
import app.dispatch.ShortcutDialog;
import app.applibrary.ui.AppLibrarySearchSetup;

import android.util.SparseArray;
import android.view.View;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;
import com.android.launcher3.settings.Settings;
import com.android.launcher3.settings.ui.legacy.SettingsActivity;
import com.android.launcher3.settings.ui.legacy.SettingsiOSActivity;
import com.launcherios.calendarview.CalendarView;

/**
 * Own cases of RunnableDispatcher, moved out unchanged with the same kind numbers, whose classes are
 * not written or not in the build yet (Settings, CalendarView, ShortcutDialog, PendingWidgetView.update,
 * SettingsActivity, SettingsiOSActivity, AppLibrarySearchSetup).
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
            case 7:
                SparseArray sparseArray = BubbleTextView.STATES;
                BubbleTextView bubbleTextView = (BubbleTextView) this.target;
                Object tag = bubbleTextView.getTag();
                // Only views tagged with ItemInfo open the shortcut dialog. Any other tag does
                // nothing.
                if (tag instanceof ItemInfo) {
                    Launcher owner = Launcher.getLauncher(bubbleTextView.getContext());
                    ItemInfo itemInfo = (ItemInfo) tag;
                    owner.getClass();
                    new ShortcutDialog(owner, itemInfo, bubbleTextView).show();
                    return;
                }
                return;
            case 14:
                PendingWidgetView.update((PendingWidgetView) this.target);
                return;
            case 17:
                ((SettingsActivity) this.target).exitArmed = false;
                return;
            case 18:
                ((SettingsiOSActivity) this.target).exitArmed = false;
                return;
            case 19:
                ((AppLibrarySearchSetup) this.target).run();
                return;
        }
    }
}
