/*
 * A serializable record of a widget entry's label, icon and span count; the itemType constructor
 * argument is not stored.
 */
package app.widgets;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public final class WidgetItem implements Serializable {
    public int spanCount;
    public Drawable icon;
    public String label;

    public WidgetItem(int itemType, String label, Drawable icon, int spanCount) {
        this.label = label;
        this.icon = icon;
        this.spanCount = spanCount;
    }

    public WidgetItem() {
    }
}
