package app.widget.sheet;

import app.dispatch.ItemInfo;

import android.view.View;

import com.android.launcher3.Launcher;

/**
 * spanX and spanY are fixed at construction; subclasses supply the click listener and how a view
 * is bound.
 */
public abstract class SheetAction {
    public final int spanX;
    public final int spanY;

    public SheetAction(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public abstract View.OnClickListener createClickListener(ItemInfo itemInfo, Launcher launcher);

    public abstract void bindView(View view);
}
