/*
 * A settings TextView that applies the fonts/SFProTextSemibold.otf face, or Typeface.DEFAULT when
 * the lookup returns null or throws. It then picks its text colour from the current theme flags,
 * all once, in the constructor.
 */
package com.android.launcher3.util.textview;

import compat.ContextColorHelper;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.theme3.ThemeHelper;

public class TvSettingRobotoBold extends TextView {
    public TvSettingRobotoBold(Context context, AttributeSet attributeSet) {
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
        // The colour uses the same theme test as MainSettingDividerView. Theming enabled with bit
        // 2 of savedTheme set picks the first colour resource; any other state picks the second.
        if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme & 2) != 0) {
            setTextColor(ContextColorHelper.getColor(getContext(), 2131099678));
        } else {
            setTextColor(ContextColorHelper.getColor(getContext(), 2131099683));
        }
    }
}
