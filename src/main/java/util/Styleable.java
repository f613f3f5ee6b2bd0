package util;

import com.android.launcher3.R;

/** Attribute arrays read by the app's own views. */
public final class Styleable {
    /** SmallMonthView's attributes: index 0 is the number of days in the month shown. */
    public static final int[] smallMonthViewAttrs = R.styleable.SmallMonthView;

    private Styleable() {
    }
}
