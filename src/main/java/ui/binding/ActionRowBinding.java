package ui.binding;

import android.view.View;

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
}
