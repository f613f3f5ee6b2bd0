/*
 * A TextView that sets the medium typeface from ThemeUtils once, in its constructor, and never
 * changes it afterwards.
 */
package com.android.launcher3.util.textview;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TvRobotoMedium extends TextView {
    public TvRobotoMedium(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setTypeface(ThemeUtils.getMediumTypeface(context));
    }
}
