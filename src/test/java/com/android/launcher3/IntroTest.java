/*
 * Drives the onboarding intro under Robolectric from the screen before it: the theme screen is
 * built from the class name the language screen starts, its continue button is clicked, and the
 * intro is built from the intent that click started. Each page advances on a tap of its title. The
 * pager is laid out and the main looper drained before every page lookup, so the fragment found is
 * the page just shown. Only the tap on the last page changes the intro flag, to false, and hands
 * over to the permission screen.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.launcher3.settings.ui.intro.IntroActivity;
import com.android.launcher3.settings.ui.language.LanguageActivity;
import com.android.launcher3.settings.ui.theme.ThemeActivity;
import com.android.launcher3.settings.ui.permission.RequestPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch.LauncherApp;
import app.onboarding.IntroAdFragment;
import app.onboarding.IntroPageOneFragment;
import app.onboarding.IntroPageThreeFragment;
import app.onboarding.IntroPageTwoFragment;
import app.util.AppInstanceHolder;

/**
 * The intro screen, reached the way the program reaches it: the language screen's Done opens the theme
 * screen (LanguageActivity.NEXT_ONBOARDING_SCREEN), whose continue button starts the intro.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Before
    public void freshProcess() {
        // Both process-wide holders are cleared so this test builds them again against its own
        // application, as a new process would.
        AppInstanceHolder.launcherPrefs = null;
        LauncherApp.instance = null;
    }

    /** The page the pager shows now (FragmentStateAdapter tags its fragments "f" + item id). */
    static Fragment shownPage(IntroActivity intro) {
        // ViewPager2 binds a page only in a layout pass, and only then does its adapter add the
        // fragment. The root is measured and laid out at a fixed 1080 by 1920 first, and the idle
        // then runs the fragment transactions that binding queued.
        View root = intro.getBinding().rootView;
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // The position is used as the item id, which holds while the adapter keeps the default
        // ids. For example, current item 2 looks up the tag f2.
        return intro.getSupportFragmentManager().findFragmentByTag("f" + intro.getBinding().pager.getCurrentItem());
    }

    @Test
    public void tappingThroughThePagesMarksTheIntroDoneAndOpensPermissions() {
        // The theme screen is named through the constant the language screen starts it with, so
        // this path follows any change to that constant.
        Intent toTheme = new Intent().setClassName(RuntimeEnvironment.getApplication(), LanguageActivity.NEXT_ONBOARDING_SCREEN);
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, toTheme).setup().get();
        OnboardingTest.click(theme.getBinding().firstButton);
        // The intent recorded from continue is reused as-is to build the intro, so any extras the
        // theme screen adds reach the intro too.
        Intent toIntro = shadowOf(theme).getNextStartedActivity();
        assertTrue(theme.isFinishing());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, toIntro).setup().get();

        IntroPageOneFragment one = (IntroPageOneFragment) shownPage(intro);
        assertEquals(intro.getString(R.string.intro_footer_one), one.getBinding().footerText.getText().toString());
        OnboardingTest.click(one.getBinding().titleText);
        IntroPageTwoFragment two = (IntroPageTwoFragment) shownPage(intro);
        assertEquals(View.GONE, two.getBinding().card.getVisibility());
        OnboardingTest.click(two.getBinding().titleText);
        OnboardingTest.click(((IntroPageThreeFragment) shownPage(intro)).getBinding().titleText);
        IntroAdFragment last = (IntroAdFragment) shownPage(intro);
        // Reaching the last page neither finishes the intro nor writes the flag, so the read still
        // gets its true default, which means the intro has not been completed.
        assertFalse(intro.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(intro)
                .getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true));

        OnboardingTest.click(last.getBinding().titleText);
        // The final tap writes false, the value the splash screen takes as intro done, then starts
        // the permission screen and finishes the intro.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(intro)
                .getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
