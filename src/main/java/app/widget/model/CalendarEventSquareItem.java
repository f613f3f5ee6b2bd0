/*
 * Immutable value holding a date as month, year and day plus a list of events; WidgetModel maps it
 * to view type 6. Though its fields match CalendarEventMediumItem, the instanceof check keeps the
 * two classes from ever being equal.
 */
package app.widget.model;

import app.math.ContextUtils;

import app.ads2.StringUtils;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CalendarEventSquareItem extends ContextUtils {
    public final int day;
    public final List events;
    public final int month;
    public final int year;

    public CalendarEventSquareItem(int month, int year, int day, List events) {
        this.month = month;
        this.year = year;
        this.day = day;
        this.events = events;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarEventSquareItem)) {
            return false;
        }
        CalendarEventSquareItem otherItem = (CalendarEventSquareItem) other;
        if (this.month != otherItem.month) {
            return false;
        }
        if (this.year != otherItem.year) {
            return false;
        }
        if (this.day != otherItem.day) {
            return false;
        }
        // Intrinsics.areEqual treats two null lists as equal.
        return Intrinsics.areEqual(this.events, otherItem.events);
    }

    @Override
    public int hashCode() {
        // Needs a non-null events list. Folds month, year and day in that order through
        // StringUtils.combine, then adds the list's hash.
        return this.events.hashCode()
                + StringUtils.combine(
                this.day,
                StringUtils.combine(
                        this.year,
                        Integer.hashCode(this.month) * 31,
                        31
                ),
                31
        );
    }

    @Override
    public String toString() {
        return "CalendarEventSquareItem(month=" + this.month + ", year=" + this.year +
                ", day=" + this.day + ", events=" + this.events + ")";
    }

    /**
     * Builds an item with no events, using Kotlin's EmptyList.
     */
    public CalendarEventSquareItem(int month, int year, int day) {
        this(month, year, day, EmptyList.INSTANCE);
    }
}
