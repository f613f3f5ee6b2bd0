/*
 * Lets a badge show a separately set count2, capped at 99999, in place of the summed item total.
 */
package app.badge;

import asynctask.WidgetSheetData;

public final class CountBadgeInfo extends BadgeInfo {
    public int count2;

    @Override
    public int getCount() {
        return Math.min(this.count2, 99999);
    }

    public final boolean hasCount() {
        return count2 > 0;
    }

    public CountBadgeInfo(WidgetSheetData ownerInfo) {
        super(ownerInfo);
    }
}
