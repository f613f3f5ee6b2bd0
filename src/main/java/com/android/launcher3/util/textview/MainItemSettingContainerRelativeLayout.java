/*
 * RelativeLayout counterpart of the settings item container: on construction it fills its
 * background with all_apps_container_color_dark when ThemeHelper.isTheme(2) holds, else white_fa.
 */
package com.android.launcher3.util.textview;

import app.theme3.ThemeHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ioslauncher.launcherios.R;

public class MainItemSettingContainerRelativeLayout extends RelativeLayout {
    public MainItemSettingContainerRelativeLayout(@NonNull  Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public MainItemSettingContainerRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super so it overrides an XML background; the color is fixed at inflation and
        // does not follow later theme changes.
        setBackgroundColor(ContextCompat.getColor(getContext(), ThemeHelper.isTheme(2) ? R.color.all_apps_container_color_dark : R.color.white_fa));
    }
}
