/*
 * LinearLayout used as a settings screen body: at construction it calls
 * ScrollEffectHelper.applyWithOffset with offset 0, then sets a background of
 * popup_header_background_color_dark when ThemeHelper.isTheme(2) holds, or color_primary_settings
 * otherwise.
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

import org.jetbrains.annotations.NotNull;

import effect.ScrollEffectHelper;

public class MainSettingContainerView extends LinearLayout {
    public MainSettingContainerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainSettingContainerView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The offset is passed as 0 here; the helper is invoked only once, from the constructor.
        ScrollEffectHelper.applyWithOffset(this,0);
        // Applied after super so the layout XML background is overridden; the color is chosen once
        // per inflation.
        setBackgroundColor(ContextCompat.getColor(getContext(), ThemeHelper.isTheme(2) ? R.color.popup_header_background_color_dark : R.color.color_primary_settings));
    }
}
