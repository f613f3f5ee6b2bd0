/*
 * A TextView that sets the regular typeface from ThemeUtils once, in its constructor, and never
 * changes it afterwards.
 */
package com.android.launcher3.util.textview;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TvRobotoRegular extends TextView {
    public TvRobotoRegular(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setTypeface(ThemeUtils.getRegularTypeface(context));
    }
}
