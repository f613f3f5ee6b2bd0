/*
 * A TextView that sets the light typeface from ThemeUtils once, in its constructor, and never
 * changes it afterwards.
 */
package com.android.launcher3.util.textview;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TvRobotoLight extends TextView {
    public TvRobotoLight(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setTypeface(ThemeUtils.getLightTypeface(context));
    }
}
