package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.launcher3.util.textview.TvRobotoBold;
import com.android.launcher3.util.textview.TvRobotoRegular;
import com.android.launcher3.widgetpage.view.SmallMonthView;

import base.LayoutBinding;

/**
 * The views of the medium calendar-events card of the widget page, in the order WidgetPageAdapter
 * finds them, under the names CalendarEventMediumViewHolder reads.
 */
public final class CalendarItemBinding implements LayoutBinding {
    public final LinearLayout root;
    /** The edit-mode button (ivSetting). */
    public final FrameLayout editOverlay;
    /** Shown instead of the events when there are none (tvNumberOfRemainingEvents). */
    public final TvRobotoRegular emptyText;
    public final LinearLayout eventContainer;
    /** The next event's row: title, time, location and colour bar. */
    public final ActionRowBinding eventRow;
    /** The day number's background (ivSetting2). */
    public final ImageView dateBackground;
    public final TvRobotoRegular dayText;
    public final SmallMonthView monthView;
    /** The card's title (tvTitle). */
    public final TvRobotoRegular headerText;
    public final TvRobotoBold weekdayText;
    /** The card body: its colour and click (cl_root). */
    public final ConstraintLayout container;

    public CalendarItemBinding(LinearLayout root, FrameLayout editOverlay, TvRobotoRegular emptyText,
            LinearLayout eventContainer, ActionRowBinding eventRow, ImageView dateBackground, TvRobotoRegular dayText,
            SmallMonthView monthView, TvRobotoRegular headerText, TvRobotoBold weekdayText, ConstraintLayout container) {
        this.root = root;
        this.editOverlay = editOverlay;
        this.emptyText = emptyText;
        this.eventContainer = eventContainer;
        this.eventRow = eventRow;
        this.dateBackground = dateBackground;
        this.dayText = dayText;
        this.monthView = monthView;
        this.headerText = headerText;
        this.weekdayText = weekdayText;
        this.container = container;
    }
}
