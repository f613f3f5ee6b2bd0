package ui.binding;

import android.view.View;

import com.android.launcher3.R;

import app.helpers.Preconditions;
import base.LayoutBinding;

/**
 * The binding of an included row layout. The calendar event row reads its title, time and location
 * texts and its colour bar; the other callers only hold the binding.
 */
public final class ActionRowBinding implements LayoutBinding {
    public final View rootView;
    public final View titleText;
    public final View timeText;
    public final View locationText;
    public final View colorBar;

    public ActionRowBinding(View rootView, View titleText, View timeText, View locationText, View colorBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.colorBar = colorBar;
    }

    /**
     * Wraps an included row: the calendar event row's title, time, location and colour bar are looked up
     * under view (rows of other layouts hold only their root).
     */
    public static ActionRowBinding bind(View view) {
        return new ActionRowBinding(view, Preconditions.findChildViewById(R.id.event_row_title, view),
                Preconditions.findChildViewById(R.id.event_row_time, view),
                Preconditions.findChildViewById(R.id.event_row_location, view),
                Preconditions.findChildViewById(R.id.event_row_color, view));
    }
}
