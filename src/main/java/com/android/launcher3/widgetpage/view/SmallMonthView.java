/*
 * Draws a compact month grid: row 1 holds the month name, row 2 two-letter weekday names from
 * Monday to Sunday, and the remaining rows the day numbers after firstDay blank cells. The day
 * equal to todaysId gets a filled circle and todayColor, and the last two weekday columns get
 * highlightColor. In right-to-left layout the columns run from 7 down to 1, so Monday sits at the
 * right edge, and choosePaint maps columns back to weekdays the same way. setDays, setDark and
 * setTextScale redraw at once, while setCurrentMonth, setFirstDay and setTodaysId take effect only
 * on the next draw.
 */
package com.android.launcher3.widgetpage.view;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import util.Styleable;

import app.dispatch.ThemeUtils;

import app.locale.LocaleUtils;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.icu.text.DateFormatSymbols;
import android.util.AttributeSet;
import android.view.View;

import app.theme3.ThemeHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class SmallMonthView extends View {
    public String currentMonth;
    public boolean rightToLeft;
    public int firstDay;
    public int todaysId;
    public final int todayColor;
    public final NumberFormat numberFormat;
    public int rowCount;
    public final Paint dayPaint;
    public final Paint todayPaint;
    public final Paint headerPaint;
    public float columnWidth;
    public float rowHeight;
    public int textColor;
    public int highlightColor;
    public int dayCount;

    public SmallMonthView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        // Defaults until the styled attribute at index 0 overrides dayCount and setCurrentMonth
        // supplies a name.
        dayCount = 31;
        currentMonth = "APRIL";
        numberFormat = NumberFormat.getInstance(LocaleUtils.getLocale(context));
        rightToLeft = getResources().getConfiguration().getLayoutDirection() == 1;
        rowCount = 7;
        // This second assignment replaces the layout-direction value above, so ThemeUtils.isRtl
        // decides the direction.
        rightToLeft = ThemeUtils.isRtl(getResources());
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, Styleable.smallMonthViewAttrs, 0, 0);
        try {
            dayCount = obtainStyledAttributes.getInt(0, 31);
        } finally {
            obtainStyledAttributes.recycle();
        }
        int i = ThemeHelper.savedTheme;
        // Dark colors only when theming is enabled and bit 4 of savedTheme is set; setDark later
        // picks the same color pairs explicitly.
        textColor = (ThemeHelper.themeEnabled && (i & 4) != 0) ? ContextCompat.getColor(context, 2131100588) : ContextCompat.getColor(context, 2131099862);
        int i2 = ThemeHelper.savedTheme;
        highlightColor = (ThemeHelper.themeEnabled && (i2 & 4) != 0) ? ContextCompat.getColor(context, 2131099864) : ContextCompat.getColor(context, 2131100720);
        todayColor = ContextCompat.getColor(context, 2131100588);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. dayPaint serves as a template that choosePaint copies
        // and recolors for each cell.
        Paint paint = new Paint(1);
        paint.setColor(textColor);
        paint.setTextSize(getResources().getDimensionPixelSize(2131166218));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(ResourcesCompat.getFont(context, 2131296256));
        dayPaint = paint;
        todayPaint = new Paint(dayPaint);
        todayPaint.setColor(ContextCompat.getColor(context, 2131099785));
        final int orientation = getResources().getConfiguration().orientation;
        Paint paint2 = new Paint(1);
        paint2.setColor(ContextCompat.getColor(context, 2131099785));
        paint2.setTextSize(getResources().getDimensionPixelSize(2131165495));
        paint2.setTextAlign(Paint.Align.LEFT);
        paint2.setTypeface(ResourcesCompat.getFont(context, 2131296260));
        headerPaint = paint2;
    }

    /**
     * day is the day number and column the drawn column, 1 to 7. Each call returns a new Paint, so
     * dayPaint's own color is never changed here.
     */
    public static Paint choosePaint(final SmallMonthView smallMonthView, final int day, final int column) {
        final int todayColor = smallMonthView.todayColor;
        final Paint dayPaint = smallMonthView.dayPaint;
        // Right to left, column shows weekday 8 - column, so column 7 is Monday. Taking % 7 and
        // mapping 0 back to 7 keeps the weekday in 1 to 7.
        final int n3 = (smallMonthView.rightToLeft ? -column + 8 : column) % 7;
        final int weekday = n3 == 0 ? 7 : n3;
        // Columns 6 and 7 are the weekend
        if (CollectionsKt.listOf(new Integer[] { 6, 7 }).contains(weekday)) {
            // Today's color wins over the weekend color, so the two branches differ only for days
            // other than todaysId.
            if (day == smallMonthView.todaysId) {
                final Paint paint2 = new Paint(dayPaint);
                paint2.setColor(todayColor);
                return paint2;
            }
            final Paint paint3 = new Paint(dayPaint);
            paint3.setColor(smallMonthView.highlightColor);
            return paint3;
        }
        if (day == smallMonthView.todaysId) {
            final Paint paint4 = new Paint(dayPaint);
            paint4.setColor(todayColor);
            return paint4;
        }
        final Paint paint5 = new Paint(dayPaint);
        paint5.setColor(smallMonthView.textColor);
        return paint5;
    }

    public final String getCurrentMonth() {
        return this.currentMonth;
    }

    public final int getFirstDay() {
        return this.firstDay;
    }

    public final int getTodaysId() {
        return this.todaysId;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Rows are the month-name row, the weekday row and enough week rows for the blanks plus
        // the days: 31 days with firstDay 2 give 33 cells, 4 full weeks and 1 partial, so 7 rows;
        // 28 days with firstDay 0 give exactly 6.
        final int cells = this.dayCount + this.firstDay;
        final int partialWeek = cells % 7 != 0 ? 1 : 0;
        this.rowCount = cells / 7 + 2 + partialWeek;
        this.columnWidth = this.getWidth() / 7.0f;
        final int n = this.rowCount;
        // Bottom padding is height/12 at 6 rows, height/26 at 8 and height/24 otherwise.
        final int padding = n != 6 ? (n != 8 ? this.getHeight() / 24 : this.getHeight() / 26) : this.getHeight() / 12;
        // The division is integer before the float conversion: height 700 with 7 rows gives
        // padding 29 and rowHeight 95.0.
        this.rowHeight = (this.getHeight() - padding) / this.rowCount * 1.0f;
        final Locale sharedLocale = LocaleUtils.DEFAULT_LOCALE;
        final Context context = this.getContext();
        final Locale locale = LocaleUtils.getLocale(context);
        final ArrayList<String> list = new ArrayList<String>();
        // Calendar weekday constants in Monday-first order with Sunday (1) last; each name is
        // trimmed and cut to at most two characters.
        final Iterator<Integer> iterator = CollectionsKt.listOf(new Integer[] { 2, 3, 4, 5, 6, 7, 1 }).iterator();
        while (iterator.hasNext()) {
            final int intValue = iterator.next().intValue();
            final String s = DateFormatSymbols.getInstance(locale).getWeekdays(1, 2)[intValue];
            final String obj = kotlin.text.StringsKt.trim(s).toString();
            String substring;
            if (obj.length() >= 2) {
                substring = obj.substring(0, 2);
            }
            else {
                substring = obj;
            }
            list.add(substring);
        }
        // The month name sits at the leading edge, right-aligned in right-to-left layout.
        this.headerPaint.setTextAlign(this.rightToLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // i is the day for the current cell; starting at 1 - firstDay leaves the first firstDay
        // cells blank, e.g. firstDay 2 starts at -1 and day 1 lands in the third cell.
        int i = 1 - this.firstDay;
        final int rowCount = this.rowCount;
        for (int n3 = 1; n3 <= rowCount; n3++) {
            // Columns are visited in reading order, so i advances along the direction the days are
            // read.
            final IntProgression intProgression = !this.rightToLeft ? new IntRange(1, 7) : new IntProgression(7, 1, -1);
            int j = intProgression.getFirst();
            final int last = intProgression.getLast();
            final int step = intProgression.getStep();
            if (step > 0 && j <= last || step < 0 && last <= j) {
                if (n3 == 1) {
                    // The first row holds only the month name, at the leading column
                    final float x;
                    if (!this.rightToLeft) {
                        final float columnWidth = this.columnWidth;
                        // Left to right j is 1, giving x = columnWidth / 4; right to left j is 7,
                        // giving x = 7 columnWidth - columnWidth / 3 for the right-aligned text.
                        x = columnWidth / 4 + (j * columnWidth - columnWidth);
                    }
                    else {
                        final float columnWidth = this.columnWidth;
                        x = j * columnWidth - columnWidth / 3;
                    }
                    canvas.drawText(this.currentMonth, x, n3 * this.rowHeight, this.headerPaint);
                    continue;
                }
                while (true) {
                    if (n3 == 2) {
                        // todaysId - 1 never equals todaysId, so headers get only the weekend or
                        // plain color.
                        final Paint paint = choosePaint(this, this.todaysId - 1, j);
                        // Right to left maps column 7 to index 0, matching choosePaint, so Monday
                        // heads the right-hand column.
                        final String o = list.get(!this.rightToLeft ? j - 1 : 7 - j);
                        canvas.drawText(o, j * this.columnWidth - this.columnWidth / 2, n3 * this.rowHeight, paint);
                    }
                    else {
                        if (1 <= i && i <= this.dayCount) {
                            if (i == this.todaysId) {
                                final float n7 = j;
                                final float columnWidth2 = this.columnWidth;
                                // The circle is centered in the cell, raised a fifth of a row
                                // above the text baseline, with a radius of 0.42 column widths.
                                canvas.drawCircle(n7 * columnWidth2 - columnWidth2 / 2.0f, (float)n3 * this.rowHeight - this.rowHeight / 5.0f, columnWidth2 * 0.42f, this.todayPaint);
                                final Paint paint2 = choosePaint(this, i, j);
                                canvas.drawText(this.numberFormat.format(i), n7 * this.columnWidth - this.columnWidth / 2.0f, n3 * this.rowHeight, paint2);
                            }
                            else {
                                final Paint paint3 = choosePaint(this, i, j);
                                canvas.drawText(this.numberFormat.format(i), j * this.columnWidth - this.columnWidth / 2, n3 * this.rowHeight, paint3);
                            }
                        }
                        // Advances for blank cells too; cells past dayCount stay blank.
                        ++i;
                    }
                    if (j == last) {
                        break;
                    }
                    j += step;
                }
            }
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both spec sizes are taken whatever their mode, so the grid fills the space offered.
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    public final void setCurrentMonth(final String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public final void setDark(final boolean dark) {
        // Same color pairs as the constructor; todayColor keeps the value set there.
        this.textColor = ContextCompat.getColor(this.getContext(), dark ? 2131100588 : 2131099862);
        this.highlightColor = ContextCompat.getColor(this.getContext(), dark ? 2131099864 : 2131100720);
        this.dayPaint.setColor(this.textColor);
        this.invalidate();
    }

    public final void setDays(final int dayCount) {
        this.dayCount = dayCount;
        this.invalidate();
    }

    public final void setFirstDay(final int firstDay) {
        // No invalidate here, so the new offset shows on the next draw.
        this.firstDay = firstDay;
    }

    public final void setTextScale(final float scale) {
        // The scale multiplies the base dimensions, not the current sizes, so repeated calls don't
        // compound.
        this.dayPaint.setTextSize(this.getResources().getDimensionPixelSize(2131166218) * scale);
        this.headerPaint.setTextSize(this.getResources().getDimensionPixelSize(2131165495) * scale);
        this.invalidate();
    }

    public final void setTodaysId(final int todaysId) {
        this.todaysId = todaysId;
    }
}
