/*
 * Settings row container on ConstraintLayout whose background drawable is picked once, in the
 * constructor: item_setting_ios_dark_selector when ThemeHelper.isTheme(2) holds, otherwise
 * item_setting_ios_light_selector.
 */
package com.android.launcher3.util.textview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ioslauncher.launcherios.R;

import app.theme3.ThemeHelper;

public class MainItemSettingContainerConstraintLayout extends ConstraintLayout {

    public MainItemSettingContainerConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing 0 as defStyleAttr means no default style attribute is applied beyond what the
        // XML attributes give.
        this(context, attrs, 0);
    }

    public MainItemSettingContainerConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The theme is read only here, so an instance built before a theme change keeps its old
        // drawable until it is inflated again.
        setBackgroundResource(ThemeHelper.isTheme(2) ? R.drawable.item_setting_ios_dark_selector : R.drawable.item_setting_ios_light_selector);
    }
}
