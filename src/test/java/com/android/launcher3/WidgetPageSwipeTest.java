package com.android.launcher3;

import static com.android.launcher3.LauncherTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.widgetpage.WidgetTransitionController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dispatch.Composition;
import app.dispatch.LauncherApp;

/** The widget page: a swipe from the first home page brings the page in, a swipe back takes it away. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPageSwipeTest {

    /** A bare page (reveal view + content) until the card page itself is in the build. */
    static class Page extends Composition {
        Page(Context context) {
            super(context, null);
            View reveal = new View(context);
            reveal.setId(R.id.reveal_view);
            addView(reveal);
            View content = new FrameLayout(context);
            content.setId(R.id.main_content);
            addView(content);
            onFinishInflate();
        }

        @Override
        public void setRevealDrawableColor(int color) {
        }
    }

    @Before
    public void freshModel() {
        LauncherApp.instance = null;
    }

    /** A swipe on the drag layer from x0 to x1 in steps of stepMs. */
    static void swipe(Launcher launcher, float x0, float x1, long stepMs) {
        long t = 1000;
        View layer = launcher.dragLayer;
        layer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 300, 0));
        for (int i = 1; i <= 10; i++) {
            layer.dispatchTouchEvent(MotionEvent.obtain(1000, t += stepMs, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, 300, 0));
        }
        layer.dispatchTouchEvent(MotionEvent.obtain(1000, t + stepMs, MotionEvent.ACTION_UP, x1, 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void swipeRightOpensThePageAndSwipeLeftClosesIt() throws Exception {
        Launcher launcher = (Launcher) startHome().get();
        WidgetTransitionController c = launcher.getWidgetTransitionController();
        Page page = new Page(launcher);
        page.setVisibility(View.GONE);
        launcher.dragLayer.addView(page);
        c.setPanel(page);
        float w = c.getScrollRange();

        // A slow swipe of a third of the width falls back closed.
        swipe(launcher, 10, w / 3, 100);
        assertFalse(c.isOpen());
        assertEquals(View.GONE, page.getVisibility());

        swipe(launcher, 10, w * 0.8f, 16);
        assertTrue(c.isOpen());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(-1f, c.progress, 0f);
        assertEquals(0f, page.getTranslationX() + page.getContentView().getTranslationX(), 1f);
        assertTrue(launcher.touchEnabled);
        // The home screen's page dots go with its pages.
        assertEquals(0f, launcher.workspace.getPageIndicator().getAlpha(), 0f);

        swipe(launcher, w * 0.9f, 10, 16);
        assertFalse(c.isOpen());
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(0f, c.progress, 0f);
    }
}
