/*
 * Sheet action that records the view it is bound to. On click, it hands the item and launcher to a
 * WidgetSheetClickListener, which opens the widgets sheet for the item's package.
 */
package app.widget.sheet;

import app.dispatch.ItemInfo;

import android.view.View;

import com.android.launcher3.Launcher;

public final class ShortcutSheetAction extends SheetAction {
    public View view;

    public ShortcutSheetAction(int spanX, int spanY) {
        super(spanX, spanY);
    }

    @Override
    public final View.OnClickListener createClickListener(
            ItemInfo itemInfo, Launcher launcher) {
        return new WidgetSheetClickListener(itemInfo, launcher);
    }

    @Override
    public final void bindView(View view) {
        this.view = view;
    }
}
