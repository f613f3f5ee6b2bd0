/*
 * Keeps a running badge total over a list of counted items, matched by equals, and holds the
 * shader that the renderer caches for the badge icon. The total stays equal to the sum of the item
 * counts only while items change through updateItem and removeItem, which adjust count by the
 * difference instead of re-summing.
 */
package app.badge;

import android.graphics.BitmapShader;

import asynctask.WidgetSheetData;

import java.util.ArrayList;

import notification.CountedItem;
import notification.ItemIcon;

public class BadgeInfo {
    public BitmapShader shader;
    public final WidgetSheetData owner;
    public ItemIcon icon;
    public int count;
    public final ArrayList<CountedItem> items = new ArrayList<>();

    public BadgeInfo(WidgetSheetData v) {
        this.owner = v;
    }

    public int getCount() {
        // Caps what is shown, so a count of 120000 reads as 99999, while the stored total keeps
        // its real value.
        return Math.min(this.count, 99999);
    }

    public final boolean updateItem(CountedItem otherCount) {
        // Two indexOf scans look up the held item that equals the incoming one, so an item equal
        // by equals but holding a new count updates the held copy.
        var olCount = items.indexOf(otherCount) != -1 ? items.get(items.indexOf(otherCount)) : null;
        if (olCount == null) {
            boolean result = items.add(otherCount);
            if (result) {
                count += otherCount.count;
            }
            return result;
        }
        // A repeat with the same count changes nothing and returns false, so callers can skip a
        // redraw.
        if (olCount.count == otherCount.count) return false;
        // Swaps the old contribution for the new one: a total of 10 with a held 3 updated to 5
        // becomes 12.
        count -= olCount.count;
        count += otherCount.count;
        olCount.count = otherCount.count;
        return true;
    }

    /** Takes the item (by equals) out of the count; false when it was not held. */
    public final boolean removeItem(CountedItem item) {
        int index = items.indexOf(item);
        if (index == -1) {
            return false;
        }
        count -= items.remove(index).count;
        return true;
    }
}
