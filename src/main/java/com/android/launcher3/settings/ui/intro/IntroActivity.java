/*
 * Runs the first-start intro as a four-page pager and, after the last page, hands over to the
 * permission screen, showing a stored interstitial first when one is ready. Each page's tap calls
 * nextPage, which either moves the pager forward or writes the intro preference, takes the ad out
 * of the AdManager and runs ActionHandler 7. The component manager and the saved state holder are
 * created on demand, and the holder is cleared in onDestroy.
 */
package com.android.launcher3.settings.ui.intro;

import app.activity.BaseActivity;
import app.ads.ActionHandler;
import app.ads.AdManager;
import app.onboarding.IntroAdFragment;
import app.onboarding.IntroPageOneFragment;
import app.onboarding.IntroPageThreeFragment;
import app.onboarding.IntroPageTwoFragment;
import app.settings.wiring.ActivityInjector;
import app.settings.wiring.ViewBindingFactory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Unit;
import ui.binding.PagerScreenBinding;

/**
 * Intro screen of the first start: a pager over the intro pages, each of which calls nextPage() when its
 * title is tapped. Past the last page the intro is marked done (the splash then opens the settings home),
 * the intro interstitial that the splash loaded is shown if there is one, and ActionHandler 7 opens the
 * permission screen.
 */
public final class IntroActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked lock in componentManager sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateProvider;
    /**
     * A Lazy created with the NONE thread-safety mode, so getBinding must be used from one thread
     * only; its first use creates the binding.
     */
    public final Object bindingLazy;

    public IntroActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 1));
        bindingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 1));
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second check, under the
        // lock, stops two threads from both creating one.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final PagerScreenBinding getBinding() {
        return (PagerScreenBinding) ((kotlin.Lazy) this.bindingLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state holder is fetched only when the application implements
        // GeneratedComponentManager; an invalid holder first gets the default view model creation
        // extras.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHolder = componentManager().getSavedStateHandleHolder();
            savedStateProvider = savedStateHolder;
            if (savedStateHolder.isInvalid()) {
                savedStateProvider.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        setContentView(getBinding().rootView);
        // The pager's pages come from IntroPagerAdapter, and nextPage relies on its PAGE_COUNT.
        getBinding().pager.setAdapter(new IntroPagerAdapter(this));
    }

    /** Moves to the next page, or past the last one finishes the intro. */
    public final void nextPage() {
        int next = getBinding().pager.getCurrentItem() + 1;
        // Example: on page 2, next is 3 and the pager moves; on page 3, the last, next is 4 and
        // the intro ends.
        if (next < IntroPagerAdapter.PAGE_COUNT) {
            getBinding().pager.setCurrentItem(next);
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", false).apply();
        AdManager adManager = getAdmobUtils();
        ActionHandler openPermissions = new ActionHandler(7, this);
        InterstitialAd ad = adManager.backupAd;
        if (ad == null) {
            // Without a stored ad, the permission screen opens at once.
            openPermissions.invoke(Boolean.FALSE);
        } else {
            // The ad is taken out of the AdManager before it is shown, so it can be shown only
            // once.
            adManager.backupAd = null;
            AdManager.showInterstitial(this, ad, "Intro", () -> Unit.INSTANCE, openPermissions);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHolder = savedStateProvider;
        if (savedStateHolder != null) {
            // Only a holder fetched in onCreate exists to clear.
            savedStateHolder.clear();
        }
    }

    /** The intro pages in the order of their component ids (6, 7, 8, then the full-card ad page 9). */
    static final class IntroPagerAdapter extends FragmentStateAdapter {
        static final int PAGE_COUNT = 4;

        IntroPagerAdapter(IntroActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0: return new IntroPageOneFragment();
                case 1: return new IntroPageTwoFragment();
                case 2: return new IntroPageThreeFragment();
                // Position 3, the last page, and any other position get the ad page.
                default: return new IntroAdFragment();
            }
        }

        @Override
        public int getItemCount() {
            return PAGE_COUNT;
        }
    }
}
