/*
 * Outer scrolling container for settings screens: each instance runs ScrollEffectHelper.apply on
 * itself, then fills its background with popup_header_background_color_dark when
 * ThemeHelper.isTheme(2) holds, otherwise color_primary_settings.
 */
package com.android.launcher3.util.textview;

import app.theme3.ThemeHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ioslauncher.launcherios.R;

import org.jetbrains.annotations.NotNull;

import effect.ScrollEffectHelper;

public class MainSettingContainerScrollLayout extends ScrollView {
    public MainSettingContainerScrollLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        // Chains to the three-argument constructor with defStyle 0, so both inflation paths share
        // the same setup.
        this(context, attrs, 0);
    }

    public MainSettingContainerScrollLayout(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs once per instance, before the background is set, and only from the constructors.
        ScrollEffectHelper.apply(this);
        // Replaces any XML background; the color is resolved once and is not refreshed on a later
        // theme change.
        setBackgroundColor(ContextCompat.getColor(getContext(), ThemeHelper.isTheme(2) ? R.color.popup_header_background_color_dark : R.color.color_primary_settings));
    }
}
