/*
 * Wraps one widget item with edit-mode, preview and title flags. getViewType maps the item's class
 * to an int, and getStableKey builds a string key from the item's contents. Both accept only the
 * eleven item classes they check and throw NoWhenBranchMatchedException for any other
 * ContextUtils. Equality and hashing cover all four fields. Convenience constructors fill defaults
 * through a bit mask.
 */
package app.widget.model;

import app.math.ContextUtils;

import kotlin.NoWhenBranchMatchedException;

import app.invalidation.QueryFunction;

import kotlin.collections.CollectionsKt;

import app.ads2.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetModel {
    public final ContextUtils item;
    public final boolean showPreview;
    /**
     * The only field that can change after construction. Changing it on a model held in a
     * hash-based collection changes its hashCode and equality.
     */
    public boolean editMode;
    public final String title;

    public WidgetModel(ContextUtils item, boolean editMode, boolean showPreview, String title) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(title, "title");
        this.item = item;
        this.editMode = editMode;
        this.showPreview = showPreview;
        this.title = title;
    }

    /**
     * The key is built from item content, not identity, so rebuilt items with equal data keep the
     * same key. EditItem has one fixed key. Any other item type throws NoWhenBranchMatchedException.
     */
    public final String getStableKey() {
        // Kotlin joinToString with limit -1 never truncates, so "..." is never written and every
        // list element takes part in the key.
        ContextUtils currentItem = this.item;
        if (currentItem instanceof EditItem) {
            return "EditItem";
        }
        if (currentItem instanceof SuggestionItem) {
            // Each element is turned into text by the QueryFunction given, the results are joined
            // with "_", and the joined string's hashCode is prefixed with the class name.
            return StringUtils.prefixedHash(
                CollectionsKt.joinToString(
                    ((SuggestionItem) currentItem).appsInfo,
                    "_",
                    "",
                    "",
                    -1,
                    "...",
                    new QueryFunction(10)).hashCode(),
                "SuggestionItem_"
            );
        }
        if (currentItem instanceof BatteryItem) {
            BatteryItem item = (BatteryItem) currentItem;
            // The key changes exactly when percent or charging changes; for example 80 and true
            // join to "80_true" before hashing.
            return StringUtils.prefixedHash(
                (item.batteryPercent + "_" + item.charging).hashCode(),
                "BatteryItem_"
            );
        }
        if (currentItem instanceof BatterySquareItem) {
            BatterySquareItem item = (BatterySquareItem) currentItem;
            return StringUtils.prefixedHash(
                (item.batteryPercent + "_" + item.charging).hashCode(),
                "BatterySquareItem_"
            );
        }
        if (currentItem instanceof WeatherSquareItem) {
            WeatherSquareItem item = (WeatherSquareItem) currentItem;
            // currentTime is part of the key, so the same weather text stamped at another time
            // gets a different key.
            return StringUtils.prefixedHash(
                (item.currentTime + "_" + item.weatherData).hashCode(),
                "WeatherSquareItem_"
            );
        }
        if (currentItem instanceof WeatherMediumItem) {
            WeatherMediumItem item = (WeatherMediumItem) currentItem;
            return StringUtils.prefixedHash(
                (item.currentTime + "_" + item.weatherData).hashCode(),
                "WeatherMediumItem_"
            );
        }
        if (currentItem instanceof CalendarSquareItem) {
            CalendarSquareItem item = (CalendarSquareItem) currentItem;
            // Joined as year_month_day, unlike the month-first order of the constructor.
            return StringUtils.prefixedHash(
                (item.year + "_" + item.month + "_" + item.day).hashCode(),
                "CalendarSquareItem_"
            );
        }
        if (currentItem instanceof CalendarEventSquareItem) {
            CalendarEventSquareItem item = (CalendarEventSquareItem) currentItem;
            // Event items combine two hashes, one of the joined event text and one of the date
            // string, through combineHash with the class prefix and a "_" separator.
            int contentHash = CollectionsKt.joinToString(
                item.events,
                "_",
                "",
                "",
                -1,
                "...",
                new QueryFunction(11)).hashCode();
            int dateHash = (item.year + "_" + item.month + "_" + item.day).hashCode();
            return StringUtils.combineHash(contentHash, dateHash, "CalendarEventSquareItem_", "_");
        }
        if (currentItem instanceof CalendarEventMediumItem) {
            CalendarEventMediumItem item = (CalendarEventMediumItem) currentItem;
            int contentHash = CollectionsKt.joinToString(
                item.events,
                "_",
                "",
                "",
                -1,
                "...",
                new QueryFunction(12)).hashCode();
            int dateHash = (item.year + "_" + item.month + "_" + item.day).hashCode();
            return StringUtils.combineHash(contentHash, dateHash, "CalendarEventMediumItem_", "_");
        }
        if (currentItem instanceof FavoriteContactMediumItem) {
            return StringUtils.prefixedHash(
                CollectionsKt.joinToString(
                    ((FavoriteContactMediumItem) currentItem).contacts,
                    "_",
                    "",
                    "",
                    -1,
                    "...",
                    new QueryFunction(13)).hashCode(),
                "FavoriteContactMediumItem_"
            );
        }
        if (currentItem instanceof ClockSquareItem) {
            // No hashing here, so there are exactly two clock keys, ending in true or false.
            return "ClockSquareItem_" + ((ClockSquareItem) currentItem).running;
        }
        throw new NoWhenBranchMatchedException();
    }

    public final int getViewType() {
        ContextUtils currentItem = this.item;
        // Each item class is final and checked on its own, so the order of these checks does not
        // change the result.
        if (currentItem instanceof SuggestionItem) {
            return 0;
        }
        if (currentItem instanceof BatteryItem) {
            return 1;
        }
        if (currentItem instanceof BatterySquareItem) {
            return 2;
        }
        if (currentItem instanceof WeatherSquareItem) {
            return 3;
        }
        if (currentItem instanceof WeatherMediumItem) {
            return 4;
        }
        if (currentItem instanceof EditItem) {
            return -1;
        }
        if (currentItem instanceof CalendarSquareItem) {
            return 5;
        }
        if (currentItem instanceof CalendarEventSquareItem) {
            return 6;
        }
        if (currentItem instanceof CalendarEventMediumItem) {
            return 7;
        }
        if (currentItem instanceof FavoriteContactMediumItem) {
            return 8;
        }
        if (currentItem instanceof ClockSquareItem) {
            return 10;
        }
        throw new NoWhenBranchMatchedException();
    }

    public final ContextUtils getItem() {
        return this.item;
    }

    public final boolean isEditMode() {
        return this.editMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetModel)) {
            return false;
        }
        WidgetModel otherModel = (WidgetModel) other;
        return Intrinsics.areEqual(this.item, otherModel.item) &&
                this.editMode == otherModel.editMode &&
                this.showPreview == otherModel.showPreview &&
                Intrinsics.areEqual(this.title, otherModel.title);
    }

    @Override
    public int hashCode() {
        // Expands to item·31³ + editMode·31² + showPreview·31 + title hash, with booleans hashing
        // to 1231 for true and 1237 for false.
        int result = this.item.hashCode() * 31;
        return this.title.hashCode() +
                ((Boolean.hashCode(this.showPreview) +
                        ((Boolean.hashCode(this.editMode) + result) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "WidgetModel(item=" + this.item + ", isEditMode=" + this.editMode +
                ", isShowPreview=" + this.showPreview + ", title=" + this.title + ")";
    }

    /** A card with editMode given and the other fields at their defaults (as defaultBits 12). */
    public WidgetModel(ContextUtils item, boolean editMode) {
        // The null third argument cannot be a boolean, so this call resolves to the bit-mask
        // constructor.
        this(item, editMode, null, 12);
    }

    /** A card with every field but the item at its default (as defaultBits 14). */
    public WidgetModel(ContextUtils item) {
        this(item, false, null, 14);
    }

    /**
     * Bit 2 forces editMode false, bit 4 sets showPreview false (it is true only when bit 4 is
     * clear), and bit 8 replaces title with "". Example: 14 = 8|4|2 gives editMode false,
     * showPreview false and title ""; 12 keeps the given editMode. With bit 8 clear the given
     * title passes through and must be non-null for the main constructor's check.
     */
    public WidgetModel(ContextUtils item, boolean editMode, String title, int defaultBits) {
        this(
                item,
                (defaultBits & 2) != 0 ? false : editMode,
                (defaultBits & 4) == 0,
                (defaultBits & 8) != 0 ? "" : title
        );
    }
}
