/*
 * A plain divider view whose opacity is fixed at construction: 0.45 when theming is enabled and
 * bit 2 of savedTheme is set, fully opaque otherwise.
 */
package com.android.launcher3.util.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.theme3.ThemeHelper;

public class MainSettingDividerView extends View {
    public MainSettingDividerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (ThemeHelper.themeEnabled && (ThemeHelper.savedTheme & 2) != 0) {
            setAlpha(0.45f);
        } else {
            setAlpha(1.0f);
        }
    }
}
