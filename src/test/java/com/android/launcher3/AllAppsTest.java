/*
 * Opens the all-apps list from the handle, scrolls it by touch and with the fast scroller,
 * searches it by name, and closes it with back. Twenty-seven apps are installed, so the list is
 * longer than its 600-pixel layout.
 */
package com.android.launcher3;

import static com.android.launcher3.LauncherTest.installApp;
import static com.android.launcher3.LauncherTest.settle;
import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.launcher3.allapps.AllAppsContainerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.LauncherApp;

@RunWith(RobolectricTestRunner.class)
public class AllAppsTest {

    @Before
    public void freshModel() {
        LauncherApp.instance = null;
    }

    /**
     * Measures and positions the view at exactly 1080x600. It is called again after each change,
     * so child views and their positions are current before they are read.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 600);
    }

    @Test
    public void handleOpensTheListWhichScrollsWithTheFastScrollerAndSearchesByName() throws Exception {
        for (char c = 'A'; c <= 'Z'; c++) {
            installApp("org.example.app" + c, c + "pp " + c);
        }
        installApp("org.example.camera", "Open Camera");
        Launcher launcher = (Launcher) startHome().get();
        launcher.allAppsHandle.performClick();
        settle();
        AllAppsContainerView apps = launcher.appsView;
        assertEquals(View.VISIBLE, apps.getVisibility());
        // The controller holds progress 0 once the list is open.
        assertEquals(0f, launcher.allAppsController.progress, 0f);
        // 26 lettered apps plus Open Camera.
        assertEquals(27, apps.adapter.getItemCount());
        // Sorted by name (here the test apps' names are their packages).
        assertEquals("org.example.appA", apps.adapter.items.get(0).appInfo.title.toString());

        layout(apps);
        // A swipe up the list carries the fast scroller's thumb down with it.
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Four events 20 ms apart at x 100 and y 450, 350, 250, 150: an upward drag of 300
            // pixels, which scrolls the list.
            apps.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, actions[i], 100, 450 - 100 * i, 0));
        }
        assertTrue(apps.scrollBar.thumbProgress > 0);

        // The fast scroller: a touch at the bottom of its track jumps to the end of the list.
        now = SystemClock.uptimeMillis();
        // A touch at x 5, at the bottom of the track just above its bottom padding.
        apps.scrollBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5,
                apps.scrollBar.getHeight() - apps.scrollBar.getPaddingBottom(), 0));
        // Every title here begins with org, so the section shown is O.
        assertEquals("O", apps.scrollBar.popupSection);
        layout(apps);
        assertTrue(((GridLayoutManager) apps.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        // The app it points at is drawn enlarged.
        settle();
        layout(apps);
        // Position 26 is the last of the 27 items.
        BubbleTextView last = (BubbleTextView) apps.recyclerView.getLayoutManager().findViewByPosition(26);
        assertEquals(app.dispatch.ViewHighlightState.FAST_SCROLL_HIGHLIGHTED, ((FastBitmapDrawable) last.getIcon()).highlightState);

        // Search by name; the result launches its app.
        apps.searchView.setText("org.example.cam");
        // The query matches only org.example.camera.
        assertEquals(1, apps.adapter.getItemCount());
        layout(apps);
        apps.recyclerView.getChildAt(0).performClick();
        // The click starts the camera app, and the shadow records its intent.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("org.example.camera", started.getComponent().getPackageName());

        launcher.onBackPressed();
        settle();
        // Back closes the list and hides it.
        assertEquals(View.GONE, apps.getVisibility());
    }
}
