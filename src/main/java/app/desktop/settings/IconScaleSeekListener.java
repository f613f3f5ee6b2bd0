/*
 * Turns an icon-size seek bar into a scale factor of progress/1000 + 0.9. The factor is saved to
 * preferences on every change, and when the drag ends the preview icon is redrawn at the resulting
 * pixel size with Glide.
 */
package app.desktop.settings;

import app.dispatch.ThemeUtils;
import app.prefs.LauncherPrefs;

import android.widget.SeekBar;

import com.android.launcher3.settings.ui.desktop.DesktopSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class IconScaleSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Base icon size in dp; the factor multiplies it before the fragment's iconPadding is taken
     * off.
     */
    public final float scale;

    public final DesktopSettingsFragment fragment;

    public IconScaleSeekListener(DesktopSettingsFragment desktopSettingsFragment, float scale) {
        this.fragment = desktopSettingsFragment;
        this.scale = scale;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made in code are saved too; progress 0 stores 0.9 and
        // progress 100 stores 1.0.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        ((LauncherPrefs) ThemeUtils.getPrefs(fragment.requireContext())).sharedPreferences.edit().putFloat("pref_iconScaleSB", ((progress * 1.0f) / 1000) + 0.9f).apply();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        int progress = seekBar.getProgress();
        // The product is truncated to int; for example, scale 60 and progress 100 give factor 1.0
        // and a size of 60.
        int iconSize = (int) (scale * (((progress * 1.0f) / 1000) + 0.9f));
        DesktopSettingsFragment desktopSettingsFragment = fragment;
        // Padding is subtracted while still in dp, before conversion, and the one pixel value sets
        // both the width and the height of the preview load.
        int dpToPx = ThemeUtils.dpToPx(iconSize - desktopSettingsFragment.iconPadding, desktopSettingsFragment.getResources().getDisplayMetrics());
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(fragment.requireContext()).load(2131231281).override(dpToPx, dpToPx)).into(fragment.getBinding().iconPreview);
    }
}
