/*
 * A TextView that, on construction, sets the light typeface from ThemeUtils and picks its text
 * colour from the active theme.
 */
package com.android.launcher3.util.textview;

import app.dispatch.ThemeUtils;

import app.theme3.ThemeHelper;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.android.launcher3.R;

public class TvSettingRobotoLight extends TextView {

    public TvSettingRobotoLight(Context context, AttributeSet attrs) {
        // Delegates with a default style of 0, so XML inflation takes the same setup path.
        this(context, attrs,  0);
    }

    public TvSettingRobotoLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(ThemeUtils.getLightTypeface(context));
        // Theme 2 gets the passion colour; every other theme gets white.
        if (ThemeHelper.isTheme(2)) {
            setTextColor(ContextCompat.getColor(getContext(),
                    R.color.widgets_picker_window_bg_passion));
        } else {
            setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }
}
