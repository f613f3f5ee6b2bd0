package com.android.launcher3.settings.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;

import app.ads.ActionHandler;
import app.binding.HiltFragmentBase;
import app.ui2.PoolTimeoutAction;
import app.ui2.SettingHomeAction;
import app.ui5.ViewAnimations;

import com.android.launcher3.R;

import kotlin.reflect.KProperty;

/**
 * The settings app's home (start destination of the settings navigation graph): one row per
 * screen, each running its SettingHomeAction code, and a native ad at the bottom.
 */
public final class SettingHomeFragment extends HiltFragmentBase {
    /** Read by PoolTimeoutAction; this fragment binds its rows directly, so it holds no delegate. */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    /** Arguments handed to each destination the rows navigate to; the screens take none. */
    public Bundle navArgs;

    /** Row view id and the SettingHomeAction code it runs. */
    private static final int[][] ROWS = {
            {R.id.setting_home_desktop, 1},
            {R.id.setting_home_app_library, 2},
            {R.id.setting_home_widgets, 3},
            {R.id.setting_home_weather, 4},
            {R.id.setting_home_notification, 5},
            {R.id.setting_home_wallpaper, 6},
            {R.id.setting_home_theme, 7},
            {R.id.setting_home_default_launcher, 10},
            {R.id.setting_home_apply, 11},
            {R.id.setting_home_language, 21},
            {R.id.setting_home_rate, 23},
            {R.id.setting_home_terms, 24},
            {R.id.setting_home_assistive_touch, 25},
            {R.id.setting_home_control_center, 26},
            {R.id.setting_home_hide_apps, 27},
            {R.id.setting_home_apps_options, 28},
    };

    public SettingHomeFragment() {
        super(5);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CardView adContainer = view.findViewById(R.id.setting_home_ad);
        getAdmobUtils().loadNativeAd(requireActivity(), adContainer, getString(R.string.ad_unit_setting_home), new ActionHandler(6, this));
        for (int[] row : ROWS) {
            ViewAnimations.setOnClickAction(view.findViewById(row[0]), new SettingHomeAction(this, row[1]));
        }
        view.findViewById(R.id.setting_home_back).setOnClickListener(v -> handleExit(true));
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleExit(true);
            }
        });
    }

    /** Leaving the settings app shows an interstitial first; finish closes the activity after it. */
    public void handleExit(boolean finish) {
        getAdmobUtils().showInterstitialOrRun(requireActivity(), new PoolTimeoutAction(finish, this));
    }
}
