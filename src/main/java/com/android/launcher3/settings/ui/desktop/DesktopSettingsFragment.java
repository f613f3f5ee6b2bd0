/*
 * Drives the desktop settings panel. onViewCreated fills the toggles and the icon scale seek bar
 * from LauncherPrefs, attaches row handlers and requests a native ad last. onResume runs after it
 * and again on each return to the screen. It recomputes whether the animated clock option is
 * usable given the chosen icon pack, and whether the seek bar is enabled given
 * DeviceStatus.canScheduleAlarms. setNumRows stores the row count and keeps the two row options
 * mutually exclusive.
 */
package com.android.launcher3.settings.ui.desktop;

import app.ads.ActionHandler;
import app.ads.AdManager;

import app.binding.HiltFragmentBase;

import app.desktop.settings.ClockAnimationAction;
import app.desktop.settings.IconScaleSeekListener;
import app.desktop.settings.IosDesktopBinder;
import app.desktop.settings.SettingsClickListener;

import app.dispatch.LauncherApp;
import app.dispatch.ThemeUtils;

import app.util.CloseableUtils;

import app.util.DeviceStatus;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import ui.binding.SettingsPanelBinding;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.ui5.ViewAnimations;
import app.ui5.ViewFragment;

import kotlin.reflect.KProperty;

import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;
import app.prefs.PreferenceDelegate;

public final class DesktopSettingsFragment extends HiltFragmentBase {
    public static final KProperty[] bindingProperties;
    public final ViewFragment binding = CloseableUtils.viewBinding(this, IosDesktopBinder.bindingFactory);
    /**
     * Amount subtracted from the scaled icon size before pixel conversion for the preview; fixed
     * at 8 in the constructor.
     */
    public final int iconPadding;

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(DesktopSettingsFragment.class, "binding",
                "getBinding()Lcom/android/launcher3/databinding/FragmentSettingsIosDesktopBinding;", 0);
        bindingProperties = new KProperty[]{bindingProperty};
    }

    public DesktopSettingsFragment() {
        super(3);
        iconPadding = 8;
    }

    public final SettingsPanelBinding getBinding() {
        KProperty property = bindingProperties[0];
        return (SettingsPanelBinding) binding.getValue(this, property);
    }

    /**
     * checked true selects six rows and stores "6", while false selects seven and stores "7", so
     * exactly one option is checked after each call. apply() updates the in-memory preferences at
     * once and writes to disk in the background.
     */
    public final void setNumRows(boolean checked) {
        getBinding().sixRowsOption.setChecked(checked);
        getBinding().sevenRowsOption.setChecked(!checked);
        LauncherPrefsBase prefsBase = ThemeUtils.getPrefs(requireContext());
        String rows = checked ? "6" : "7";
        ((LauncherPrefs) prefsBase).sharedPreferences.edit().putString("pref_numRows", rows).apply();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsPanelBinding panel = getBinding();
        String iconPackPackage = ((LauncherPrefs) ThemeUtils.getPrefs(requireContext())).getIconPackPackage2();
        boolean usesIconPack;
        // An empty package name and this app's own package both count as no external icon pack.
        if (iconPackPackage.length() == 0 || iconPackPackage.equals(requireContext().getPackageName())) {
            usesIconPack = false;
        } else {
            usesIconPack = true;
        }
        // The animated clock option is disabled while another icon pack is selected
        panel.animatedClockRow.setAlpha(usesIconPack ? 0.4F : 1.0F);
        panel.animatedClockRow.setClickable(!usesIconPack);
        // The toggle shows on only when no external icon pack is selected and the stored flag is
        // true. With an icon pack it reads off, while the stored flag itself is left unchanged.
        boolean clockAnimated = !usesIconPack && ((LauncherPrefs) ThemeUtils.getPrefs(requireContext())).animatedClockIcon.getBooleanValue(LauncherPrefs.propertyDelegates[48]);
        panel.animatedClockToggle.setChecked(clockAnimated);
        Context context = requireContext();
        // When this returns true the seek bar is enabled and the notice hidden; otherwise the seek
        // bar is disabled and the notice shown. The check is repeated on every resume.
        if (DeviceStatus.canScheduleAlarms(context)) {
            getBinding().iconScaleSeekBar.setEnabled(true);
            getBinding().permissionNotice.setVisibility(View.GONE);
            return;
        }
        getBinding().iconScaleSeekBar.setEnabled(false);
        getBinding().permissionNotice.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Mirror the toggles for right-to-left layouts
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            getBinding().autoRearrangeToggle.setRotationY(180.0F);
            getBinding().iphone8StyleToggle.setRotationY(180.0F);
            getBinding().liquidGlassToggle.setRotationY(180.0F);
            getBinding().hideNavigationBarToggle.setRotationY(180.0F);
            getBinding().themedIconsToggle.setRotationY(180.0F);
            getBinding().animatedClockToggle.setRotationY(180.0F);
        } else {
            getBinding().autoRearrangeToggle.setRotationY(0.0F);
            getBinding().iphone8StyleToggle.setRotationY(0.0F);
            getBinding().liquidGlassToggle.setRotationY(0.0F);
            getBinding().hideNavigationBarToggle.setRotationY(0.0F);
            getBinding().themedIconsToggle.setRotationY(0.0F);
            getBinding().animatedClockToggle.setRotationY(0.0F);
        }

        getBinding().header.title.setText(getString(2132017361));
        View backButton = getBinding().header.backButton;
        SettingsClickListener backHandler = new SettingsClickListener(this, 0);
        backButton.setOnClickListener(backHandler);

        // The profile icon size is read once and shared by the seek bar listener and the preview
        // size below.
        float iconSize = LauncherApp.getInstance().profile.iconSize;
        getBinding().iconScaleSeekBar.setOnSeekBarChangeListener(new IconScaleSeekListener(this, iconSize));
        View themedIconsRow = getBinding().themedIconsRow;
        // Shown only on API 33 (Android 13) and above.
        themedIconsRow.setVisibility(Build.VERSION.SDK_INT >= 33 ? View.VISIBLE : View.GONE);

        ToggleButton liquidGlassToggle = getBinding().liquidGlassToggle;
        PreferenceDelegate liquidGlass = ((LauncherPrefs) ThemeUtils.getPrefs(requireContext())).liquidGlass;
        KProperty[] delegates = LauncherPrefs.propertyDelegates;
        // Delegate table indexes (65, 64, 61 here) select the property metadata for each read and
        // must match the ordering in LauncherPrefs.
        liquidGlassToggle.setChecked(liquidGlass.getBooleanValue(delegates[65]));
        getBinding().themedIconsRow.setOnClickListener(new SettingsClickListener(this, 1));

        getBinding().iphone8StyleToggle.setChecked(((LauncherPrefs) ThemeUtils.getPrefs(requireContext())).iphone8Style.getBooleanValue(delegates[64]));
        getBinding().autoRearrangeToggle.setChecked(((LauncherPrefs) ThemeUtils.getPrefs(requireContext())).autoRearrangeApps.getBooleanValue(delegates[61]));
        getBinding().hideNavigationBarToggle.setChecked(((LauncherPrefs) ThemeUtils.getPrefs(requireContext())).isHideNavigationBar());

        // Maps the stored scale onto the seek bar as (scale − 0.9) × 1000, truncated, so a scale
        // of 0.9 gives 0 and a scale of 1.0 gives 100.
        getBinding().iconScaleSeekBar.setProgress((int) ((((LauncherPrefs) ThemeUtils.getPrefs(requireContext())).getIconScaleSB2() - 0.9F) * 1000));

        // Preview side in dp is the scaled icon size minus iconPadding. With scale 1.0 and an
        // iconSize of 60 this gives 60 − 8 = 52, which dpToPx then converts.
        int previewSize = (int) (((LauncherPrefs) ThemeUtils.getPrefs(requireContext())).getIconScaleSB2() * iconSize) - iconPadding;
        int previewSizePx = ThemeUtils.dpToPx(requireContext(), previewSize);
        Glide.with(requireContext()).load(2131231281).override(previewSizePx, previewSizePx).into(getBinding().iconPreview);

        getBinding().iconsRow.setOnClickListener(new SettingsClickListener(this, 2));
        getBinding().labelsRow.setOnClickListener(new SettingsClickListener(this, 3));
        getBinding().layoutRow.setOnClickListener(new SettingsClickListener(this, 4));
        // onResume runs after this and sets this row's alpha and clickable state from the icon
        // pack check.
        ViewAnimations.setOnClickAction(getBinding().animatedClockRow, new ClockAnimationAction(this, 0));
        getBinding().widgetsRow.setOnClickListener(new SettingsClickListener(this, 5));
        getBinding().gesturesRow.setOnClickListener(new SettingsClickListener(this, 6));
        ViewAnimations.setOnClickAction(getBinding().clockStyleRow, new ClockAnimationAction(this, 1));

        AdManager admobUtils = getAdmobUtils();
        FragmentActivity activity = requireActivity();
        CardView adContainer = getBinding().adContainer;
        String adUnit = getString(2132017362);
        // The ad request comes last, after every row and toggle is set up.
        admobUtils.loadNativeAd(activity, adContainer, adUnit, new ActionHandler(4, this));
    }
}
