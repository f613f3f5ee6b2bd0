/*
 * LinearLayout for a settings item that paints itself a solid color resolved at construction:
 * all_apps_container_color_dark when ThemeHelper.isTheme(2) holds, otherwise white_fa.
 */
package com.android.launcher3.util.textview;

import app.theme3.ThemeHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ioslauncher.launcherios.R;

public class MainItemSettingContainerLinearLayout extends LinearLayout {
    public MainItemSettingContainerLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainItemSettingContainerLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super has applied the XML attributes, so it replaces any
        // android:background given in the layout; ContextCompat.getColor turns the resource id
        // into an ARGB int.
        setBackgroundColor(ContextCompat.getColor(getContext(), ThemeHelper.isTheme(2) ? R.color.all_apps_container_color_dark : R.color.white_fa));
    }
}
