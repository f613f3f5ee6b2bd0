/*
 * A TextView that applies the fonts/SFProTextSemibold.otf face from ThemeUtils when it is built.
 * It falls back to Typeface.DEFAULT if the lookup returns null or throws any Exception, so
 * construction never fails over the font.
 */
package com.android.launcher3.util.textview;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TvRobotoBold extends TextView {
    public TvRobotoBold(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Typeface typeface;
        try {
            typeface = ThemeUtils.getTypeface(context, "fonts/SFProTextSemibold.otf");
            if (typeface == null) {
                typeface = Typeface.DEFAULT;
            }
        } catch (Exception e) {
            typeface = Typeface.DEFAULT;
        }
        setTypeface(typeface);
    }
}
