/*
 * Sheet action whose click listener opens a ShortcutDialog for the item. bindView stores the view
 * so that the listener can read it when clicked rather than when it is created.
 */
package app.widget.sheet;

import app.dispatch.ItemInfo;

import android.view.View;

import com.android.launcher3.Launcher;

public final class WidgetSheetAction extends SheetAction {
    public View view;

    public WidgetSheetAction(int spanX, int spanY) {
        super(spanX, spanY);
    }

    @Override
    public final View.OnClickListener createClickListener(ItemInfo itemInfo,
            Launcher launcher) {
        return new ShortcutSheetClickListener(this, launcher, itemInfo);
    }

    @Override
    public final void bindView(View view) {
        this.view = view;
    }
}
