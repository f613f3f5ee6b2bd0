/*
 * Covers the ad paths when loads end with no fill. Interstitial calls still run their action, a
 * native ad leaves its card hidden and empty, and the app-open manager runs its listener at once.
 * settle waits for the AdsInitializer flag set on a background thread, then idles the main looper
 * so that finished loads can report. The last test walks the Hilt component chain from the
 * application's root component down to a fragment component, and checks that one AdManager is
 * shared.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads.AdManager;
import app.ads.AdsInitializer;
import app.dispatch.AppComponent;
import app.dispatch.ComponentBinder;
import app.dispatch.RootComponent;
import app.dispatch.WeatherDetailInjector;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static FragmentActivity activity() {
        // setup takes the plain FragmentActivity through create, start and resume.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Waits for the "AdsSdkInit" thread that App.onCreate started, then runs what it queued. */
    static void settle() throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about five seconds).
        for (int i = 0; i < 500 && !AdsInitializer.initialized; i++) {
            Thread.sleep(10);
        }
        assertTrue(AdsInitializer.initialized);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialCallsRunTheirActionWhenNoAdIsReady() throws Exception {
        FragmentActivity activity = activity();
        AdManager adManager = new AdManager();
        AtomicInteger runs = new AtomicInteger();
        // No ad is loaded yet, so the action runs at once and the count becomes 1.
        adManager.showInterstitialOrRun(activity, () -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(1, runs.get());
        adManager.showInterstitialAfterDelay(activity, () -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        settle();
        // The delayed variant's action has run once settle returns, making 2; the next call makes
        // 3.
        assertEquals(2, runs.get());
        // The load that showInterstitialOrRun started got "no fill": still no ad, the action runs again.
        assertNull(adManager.mainAd);
        adManager.showInterstitialOrRun(activity, () -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(3, runs.get());
    }

    @Test
    public void nativeAdWithNoFillLeavesTheCardHiddenAndEmpty() throws Exception {
        FragmentActivity activity = activity();
        CardView card = new CardView(activity);
        activity.setContentView(card);
        AtomicInteger shown = new AtomicInteger();
        // The callback for a shown ad must not run, so its count stays 0.
        new AdManager().loadNativeAd(activity, card, "native-unit", ad -> { shown.incrementAndGet(); return Unit.INSTANCE; });
        settle();
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(0, card.getChildCount());
        assertEquals(0, shown.get());
    }

    @Test
    public void appComponentHandsEveryScreenTheOneAdManager() throws Exception {
        // The Robolectric application is the app's App class.
        App app = (App) RuntimeEnvironment.getApplication();
        RootComponent root = (RootComponent) app.generatedComponent();
        // The root component is built once and the same one is returned again.
        assertSame(root, app.generatedComponent());
        FragmentActivity activity = activity();
        // The path Hilt's runtime takes: retained component, activity component, fragment component.
        AppComponent retained = (AppComponent) root.retainedComponentBuilder().build();
        WeatherDetailInjector activityComponent = (WeatherDetailInjector) retained.activityComponentBuilder().activity(activity).build();
        ComponentBinder fragmentComponent = (ComponentBinder) activityComponent.fragmentComponentBuilder().fragment(new Fragment()).build();
        // What the Hilt bases store into admobUtils on inject.
        Object adManager = fragmentComponent.component.adManagerProvider.get();
        // The fragment and activity components hand out the same AdManager instance.
        assertTrue(adManager instanceof AdManager);
        assertSame(adManager, activityComponent.component.adManagerProvider.get());
        // The splash screen's app-open path: no ad, so the listener runs at once.
        AtomicInteger runs = new AtomicInteger();
        // With no app-open ad the listener runs before the call returns, so the count is already 1
        // before any load ends.
        app.appOpenAdManager.showAdIfAvailable(activity, () -> { runs.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(1, runs.get());
        settle();
        assertNull(app.appOpenAdManager.ad);
        assertTrue(!app.appOpenAdManager.isAdAvailable());
        // "No fill" ends the load, so the splash screen stops waiting for it.
        assertTrue(!app.appOpenAdManager.isLoading);
    }
}
