package util;

import com.android.launcher3.R;

/**
 * Attribute arrays read by the app's own views.
 */
public final class Styleable {

    private Styleable() {
    }

    /** SmallMonthView: index 0 is the number of days in the month. */
    public static final int[] smallMonthViewAttrs = R.styleable.SmallMonthView;
}
