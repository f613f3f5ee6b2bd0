/*
 * Lets the user pick between two theme options, shown as rows with icons and check boxes, with a
 * native ad card on the page. On creation it reads the stored mode from the lazily created
 * PreferencesHolder, writes the matching theme string to LauncherPrefs and highlights the matching
 * row through applyDayNightMode. Clicks on the rows and buttons go to ThemeOptionAction instances
 * with modes 1 to 4. Hilt wiring works as in RequestPermissionActivity: injection once a context
 * is available, a lazily built component manager, and a saved-state holder cleared in onDestroy.
 */
package com.android.launcher3.settings.ui.theme;

import app.ads.ActionHandler;
import app.ads.AdManager;

import app.activity.BaseActivity;

import app.settings.wiring.ActivityInjector;
import app.settings.wiring.ViewBindingFactory;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.dispatch.ThemeUtils;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.collections.CollectionsKt;

import app.theme2.ThemeOptionAction;

import app.math.CompatUtils;

import ui.binding.OptionsDialogBinding;

import app.prefs.PreferencesHolder;

import app.prefs.LauncherPrefs;
import app.prefs.LauncherPrefsBase;

import app.ui5.ViewAnimations;

import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import java.util.List;

public final class ThemeActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked lock in componentManager publishes a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public SavedStateHandleHolder savedStateProvider;


    public final Object bindingLazy;
    /**
     * Starts at 2 and is overwritten in onCreate with the stored mode.
     */
    public int dayNightMode;
    public final kotlin.Lazy<PreferencesHolder> preferencesHolder;

    public ThemeActivity() {


        addOnContextAvailableListener(new ActivityInjector(this, 5));


        // The binding lazy is unsynchronized, so it must only be read on the main thread.
        this.bindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 5));

        this.dayNightMode = 2;
        ThemeOptionAction themeOptionAction = new ThemeOptionAction(this, 0);
        // The holder is built on first use, not when the activity is constructed.
        this.preferencesHolder = (kotlin.Lazy) kotlin.LazyKt.lazy(themeOptionAction);

    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {


                    cachedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }


    public final OptionsDialogBinding getBinding() {
        return (OptionsDialogBinding) ((kotlin.Lazy) this.bindingLazy).getValue();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * super.onCreate runs first. The saved-state holder is linked only when the application hosts
     * the Hilt components, and it is given the creation extras only when it reports itself
     * invalid.
     */
    public final void setupBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hand the view-model creation extras to the saved-state holder when it needs them
        if (getApplication() instanceof GeneratedComponentManager) {

            SavedStateHandleHolder savedStateHolder = componentManager().getSavedStateHandleHolder();
            savedStateProvider = savedStateHolder;

            if (savedStateHolder.isInvalid()) {
                savedStateProvider.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Mode 1 checks the second box and highlights the second row; any other value, such as the
     * initial 2, selects the first. Both boxes are set on each call, so exactly one ends up
     * checked.
     */
    public final void applyDayNightMode(int mode) {
        boolean isDarkMode = mode != 1;
        getBinding().firstCheckBox.setChecked(isDarkMode);
        getBinding().secondCheckBox.setChecked(!isDarkMode);

        kotlin.Pair[] options = {new kotlin.Pair(getBinding().firstRow, Boolean.valueOf(isDarkMode)), new kotlin.Pair(getBinding().secondRow, Boolean.valueOf(!isDarkMode))};


        // Highlight the selected option and fade out the other one
        for (kotlin.Pair entry : (List<kotlin.Pair>) CollectionsKt.listOf(options)) {


            View optionView = (LinearLayoutCompat) entry.getFirst();


            boolean isSelectedStyle = (Boolean) entry.getSecond();

            optionView.setSelected(isSelectedStyle);


            ViewPropertyAnimator viewPropertyAnimator = optionView.animate();


            // The selected row animates to full size and opacity, while the other shrinks to 95%
            // scale and 85% alpha, both over 180 ms.
            float scaleX = isSelectedStyle ? 1.0f : 0.95f;
            viewPropertyAnimator.scaleX(scaleX);


            float scaleY = isSelectedStyle ? 1.0f : 0.95f;
            viewPropertyAnimator.scaleY(scaleY);


            float alpha = isSelectedStyle ? 1.0f : 0.85f;
            viewPropertyAnimator.alpha(alpha).setDuration(180L).start();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupBase(savedInstanceState);


        setContentView(getBinding().rootView);
        // The ad card is made visible before the native ad is requested into it.
        getBinding().card.setVisibility(View.VISIBLE);
        AdManager adManager = getAdmobUtils();
        CardView adView = getBinding().card;
        String string = getString(2132017801);
        ActionHandler actionHandler = new ActionHandler(16, this);
        adManager.loadNativeAd(this, adView, string, actionHandler);
        com.bumptech.glide.Glide.with(this).load(2131231158).into(getBinding().firstIcon);
        com.bumptech.glide.Glide.with(this).load(2131230966).into(getBinding().secondIcon);
        ViewAnimations.setOnClickAction(getBinding().firstButton, new ThemeOptionAction(this, 1));
        ViewAnimations.setOnClickAction(getBinding().secondButton, new ThemeOptionAction(this, 2));
        // The check boxes are disabled so they only reflect the selection; the rows and buttons
        // are what change it.
        getBinding().firstCheckBox.setEnabled(false);
        getBinding().secondCheckBox.setEnabled(false);
        ViewAnimations.setOnClickAction(getBinding().firstRow, new ThemeOptionAction(this, 3));
        ViewAnimations.setOnClickAction(getBinding().secondRow, new ThemeOptionAction(this, 4));
        this.dayNightMode = ((PreferencesHolder) preferencesHolder.getValue()).mode;
        LauncherPrefsBase prefs = ThemeUtils.getPrefs(requireContext());

        ((LauncherPrefs) prefs).setTheme(dayNightMode == 1 ? "0" : "1");
        applyDayNightMode(dayNightMode);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();


        // The holder is null when setupBase skipped it.
        SavedStateHandleHolder savedStateHolder = savedStateProvider;


        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
