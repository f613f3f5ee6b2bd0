/*
 * Holds the views of a clock widget: a root row, a setting button with its icon, the clock
 * content, title text and a container. Two constructors fill the same fields. They differ in
 * argument order, and the second takes a concrete clock view and a constraint container in place
 * of the general types.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.launcher3.util.textview.TvRobotoRegular;
import com.android.launcher3.widgetpage.view.IosStyleClockView;

import base.LayoutBinding;

public final class ClockWidgetBinding implements LayoutBinding {
    public final FrameLayout settingButton;
    public final ImageView settingIcon;
    public final View content;
    public final TvRobotoRegular title;
    public final ViewGroup container;
    public final LinearLayout rootView;

    public ClockWidgetBinding(
            LinearLayout rootView,
            FrameLayout frame,
            ImageView iconImage,
            View clockView,
            TvRobotoRegular timeText,
            ViewGroup container
    ) {
        this.rootView = rootView;
        this.settingButton = frame;
        this.settingIcon = iconImage;
        this.content = clockView;
        this.title = timeText;
        this.container = container;
    }

    /**
     * The clock view comes before the icon here, the reverse of the other constructor, so argument
     * order decides which overload a call matches.
     */
    public ClockWidgetBinding(
            LinearLayout rootView,
            FrameLayout frame,
            IosStyleClockView clockView,
            ImageView iconImage,
            TvRobotoRegular timeText,
            ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.settingButton = frame;
        this.content = clockView;
        this.settingIcon = iconImage;
        this.title = timeText;
        this.container = container;
    }
}
