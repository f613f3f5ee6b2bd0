package app.widget.sheet;

import app.dispatch.ItemInfo;

import android.view.View;

import com.android.launcher3.Launcher;

/**
 * iconRes and labelRes are fixed at construction; subclasses supply the click listener and how a view
 * is bound.
 */
public abstract class SheetAction {
    public final int iconRes;
    public final int labelRes;

    public SheetAction(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public abstract View.OnClickListener createClickListener(ItemInfo itemInfo, Launcher launcher);

    public abstract void bindView(View view);
}
