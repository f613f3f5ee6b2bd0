/*
 * A settings TextView that sets the regular typeface from ThemeUtils and a theme-dependent text
 * colour, both once, in its constructor.
 */
package com.android.launcher3.util.textview;

import compat.ContextColorHelper;

import app.dispatch.ThemeUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.theme3.ThemeHelper;

public class TvSettingRobotoRegular extends TextView {
    public TvSettingRobotoRegular(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        setTypeface(ThemeUtils.getRegularTypeface(context));
        // Theming enabled with bit 2 of savedTheme set picks the first colour resource; any other
        // state picks the second.
        if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme & 2) != 0) {
            setTextColor(ContextColorHelper.getColor(getContext(), 2131099678));
        } else {
            setTextColor(ContextColorHelper.getColor(getContext(), 2131099683));
        }
    }
}
