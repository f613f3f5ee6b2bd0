/*
 * Immutable date value of month, year and day without events; instances are equal when all three
 * ints match, and WidgetModel maps it to view type 5.
 */
package app.widget.model;

import app.math.ContextUtils;

import app.ads2.StringUtils;

import app.ads2.StringUtils;

public final class CalendarSquareItem extends ContextUtils {
    public final int day;
    public final int month;
    public final int year;

    public CalendarSquareItem(int month, int year, int day) {
        this.month = month;
        this.year = year;
        this.day = day;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarSquareItem)) {
            return false;
        }
        CalendarSquareItem otherItem = (CalendarSquareItem) other;
        if (this.month != otherItem.month) {
            return false;
        }
        if (this.year != otherItem.year) {
            return false;
        }
        return this.day == otherItem.day;
    }

    @Override
    public int hashCode() {
        // Month and year are folded through StringUtils.combine, and the day's hash is added on
        // top.
        return Integer.hashCode(this.day) +
                StringUtils.combine(
                        this.year,
                        Integer.hashCode(this.month) * 31,
                        31);
    }

    @Override
    public String toString() {
        // Produces text of the form CalendarSquareItem(month=…, year=…, day=…), with the closing
        // parenthesis added by StringUtils.appendAndBuild.
        StringBuilder builder = new StringBuilder("CalendarSquareItem(month=");
        builder.append(this.month);
        builder.append(", year=");
        builder.append(this.year);
        builder.append(", day=");
        return StringUtils.appendAndBuild(builder, this.day, ")");
    }
}
