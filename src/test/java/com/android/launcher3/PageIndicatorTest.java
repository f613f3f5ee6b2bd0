package com.android.launcher3;

import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.settle;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.launcher3.pageindicators.PageIndicatorDotsAndSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.dispatch.IconLayoutConfig;
import app.dispatch.LauncherApp;

/** A swipe moves to the next page, the page indicator follows and then turns into the search pill. */
@RunWith(RobolectricTestRunner.class)
public class PageIndicatorTest {

    @Before
    public void freshModel() {
        LauncherApp.instance = null;
    }

    @Test
    public void swipeMovesToPageTwoAndTheIndicatorFollowsThenShowsTheSearchPill() throws Exception {
        IconLayoutConfig grid = new IconLayoutConfig(RuntimeEnvironment.getApplication());
        int apps = grid.numHotseatIcons + grid.numColumns * grid.numRows + 1;
        for (int i = 0; i < apps; i++) {
            installApp("org.example.app" + i, "App " + i);
        }
        Launcher launcher = (Launcher) startHome().get();
        Workspace workspace = launcher.workspace;
        PageIndicatorDotsAndSearch indicator = launcher.findViewById(R.id.page_indicator);
        assertSame(indicator, workspace.getPageIndicator());
        assertEquals(2, workspace.getPageCount());
        assertEquals(2, indicator.pageCount);
        assertEquals(0, indicator.currentPage);

        // A finger drags from the right towards the left edge: the next page.
        int width = workspace.getWidth();
        int y = workspace.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        workspace.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        for (int step = 1; step <= 8; step++) {
            float x = width * (0.9f - 0.1f * step);
            workspace.dispatchTouchEvent(MotionEvent.obtain(down, down + 100 * step, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        workspace.dispatchTouchEvent(MotionEvent.obtain(down, down + 900, MotionEvent.ACTION_UP, width * 0.1f, y, 0));
        // Touched 100 ms into their settling and let go in place, the pages still go on to page two
        // (frames on the clock, so that the settling is under way and not done at once).
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("still settling", 0, workspace.getCurrentPage());
        long touch = SystemClock.uptimeMillis();
        workspace.dispatchTouchEvent(MotionEvent.obtain(touch, touch, MotionEvent.ACTION_DOWN, width / 2f, y, 0));
        workspace.dispatchTouchEvent(MotionEvent.obtain(touch, touch + 100, MotionEvent.ACTION_UP, width / 2f, y, 0));
        ShadowChoreographer.setPostFrameCallbackDelay(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(1, workspace.getCurrentPage());
        assertEquals(1, indicator.currentPage);
        assertEquals("the lit dot is the second", 1f, indicator.currentPosition, 0f);
        assertFalse("dots while the pages move", indicator.isSearchMode);

        // 800 ms after the pages stop, the dots turn into the search pill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue("search pill once the pages rest", indicator.isSearchMode);
        // Drawn, the pill gets its card behind it once the pages are loaded.
        Canvas canvas = new Canvas(Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888));
        indicator.draw(canvas);
        shadowOf(Looper.getMainLooper()).idle();
        indicator.draw(canvas);
        assertSame(indicator.getChildAt(0), indicator.backgroundView);

        // Moving the pages again brings the dots back, and the indicator follows to page 1.
        workspace.snapToPage(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, indicator.currentPage);
        assertEquals(0f, indicator.currentPosition, 0f);
        assertFalse(indicator.isSearchMode);
        settle();
    }
}
