/*
 * Checks that colour selectors loaded through ResourcesCompat under an AppCompat light theme keep
 * their alpha. One selector's alpha is a plain fraction and the other's comes from a dimension
 * resource.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import androidx.core.content.res.ResourcesCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Colour selectors inflated through core's compat inflater (tools/prepare.sh adds android:lStar to core's R). */
@RunWith(RobolectricTestRunner.class)
public class ColorStateListTest {

    @Test
    public void compatInflaterReadsAlphaAttributes() {
        // A themed context is needed because the selectors refer to theme attributes, which are
        // resolved through getTheme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
        // app:alpha="0.3" on ?android:attr/colorForeground
        ColorStateList track = ResourcesCompat.getColorStateList(context.getResources(), androidx.appcompat.R.color.abc_tint_switch_track, context.getTheme());
        // 0.3 of the full 255 alpha, rounded: 0.3 times 255 is 76.5, which Math.round makes 77.
        assertEquals(Math.round(0.3f * 255), Color.alpha(track.getDefaultColor()));
        // android:alpha="@dimen/hint_alpha_material_light"
        ColorStateList hint = ResourcesCompat.getColorStateList(context.getResources(), androidx.appcompat.R.color.abc_hint_foreground_material_light, context.getTheme());
        // The platform's own inflation is the reference, so the compat path only has to match it,
        // not a hard-coded value.
        assertEquals(context.getResources().getColorStateList(androidx.appcompat.R.color.abc_hint_foreground_material_light, context.getTheme()).getDefaultColor(), hint.getDefaultColor());
    }
}
