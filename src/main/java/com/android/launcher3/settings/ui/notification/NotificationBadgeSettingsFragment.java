/*
 * Shows a settings page with one toggle for this app's notification listener access and a native
 * ad below it. The toggle state is read from the system on each resume, so it follows changes the
 * user makes on the system's listener settings page. Clicks on the toggle and on the settings row
 * go to BadgeClickListener instances with modes 0 and 1. The view binding is fetched through the
 * delegated property at index 0 each time it is needed.
 */
package com.android.launcher3.settings.ui.notification;

import app.ads.ActionHandler;
import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.ads.NativeAdLoader;

import app.binding.HiltFragmentBase;
import app.binding.ViewClickHandler;

import app.util.CloseableUtils;

import app.badge.BadgeBindingFactory;
import app.badge.BadgeClickListener;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import ui.binding.ToggleCardBinding;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.ui5.ViewAnimations;
import app.ui5.ViewFragment;

import kotlin.reflect.KProperty;

public final class NotificationBadgeSettingsFragment extends HiltFragmentBase {
    public static final KProperty[] delegatedProperties = {new PropertyReference1Impl(NotificationBadgeSettingsFragment.class, "binding", "getBinding()Lcom/android/launcher3/databinding/FragmentSettingsIosNotificationBinding;", 0)};
    public final ViewFragment binding = CloseableUtils.viewBinding(this, BadgeBindingFactory.INSTANCE);


    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume rather than once in onViewCreated, so coming back from system
        // settings refreshes the toggle.
        ToggleButton notificationAccessToggle = ((ToggleCardBinding) binding.getValue(this, delegatedProperties[0])).notificationToggle;
        Context context = requireContext();

        // The toggle reflects whether this app is an enabled notification listener
        String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        String packageName = context.getPackageName();
        notificationAccessToggle.setChecked(enabledListeners != null && enabledListeners.contains(packageName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        ToggleCardBinding binding = (ToggleCardBinding) this.binding.getValue(this, delegatedProperties[0]);
        // In right-to-left layouts the toggle is flipped by a 180 degree Y rotation so it mirrors
        // the reading direction; the default branch resets it to 0.
        switch (getResources().getConfiguration().getLayoutDirection()) {
            case View.LAYOUT_DIRECTION_RTL:
                binding.notificationToggle.setRotationY(180.0F);
                break;
            default:
                binding.notificationToggle.setRotationY(0.0F);
        }
        binding.header.title.setText(getString(2132017593));
        binding.header.backButton.setOnClickListener(new ViewClickHandler(6, this));
        ViewAnimations.setOnClickAction(binding.notificationToggle, new BadgeClickListener(this, 0));
        ViewAnimations.setOnClickAction(binding.settingsRow, new BadgeClickListener(this, 1));

        AdManager adManager = getAdmobUtils();
        FragmentActivity activity = requireActivity();
        CardView adView = binding.adContainer;
        String string = getString(2132017594);
        ActionHandler openSettingsCallback = new ActionHandler(15, this);
        adManager.getClass();
        String adUnitId = string;

        ActionHandler actionHandler = new ActionHandler(activity, adManager);
        // The ad load is handed to AdsInitializer.runWhenInitialized together with the ad unit
        // string, the card to fill and the open-settings callback.
        AdsInitializer.runWhenInitialized(activity, new NativeAdLoader(adUnitId, activity, actionHandler, adView, openSettingsCallback));
    }

    public NotificationBadgeSettingsFragment() {
        super(10);
    }
}
