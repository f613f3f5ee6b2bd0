package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.android.launcher3.Launcher;

/**
 * The layer over the whole home screen that holds the workspace, the dock and the panels. It dims
 * what it holds by backgroundAlpha while a panel or overview is shown.
 */
public class DragLayer extends FrameLayout {
    public float backgroundAlpha;
    /** Where the last touch went down, in this layer's coordinates: a long-press drag starts there. */
    public int lastDownX = -1;
    public int lastDownY = -1;
    /** True while the layer changes state; no drag starts from a panel then. */
    public boolean switchingState;
    /** The widget resize frame whose edge the pointer holds, or null. */
    private com.android.launcher3.AppWidgetResizeFrame activeResizeFrame;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public void setBackgroundAlpha(float alpha) {
        if (alpha != backgroundAlpha) {
            backgroundAlpha = alpha;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dim goes under the children, over the wallpaper.
        if (backgroundAlpha > 0.0f) {
            canvas.drawColor(Color.argb(Math.round(backgroundAlpha * 255), 0, 0, 0));
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastDownX = (int) ev.getX();
            lastDownY = (int) ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** While an item is dragged, the pointer's events go to the drag controller, not the views below. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Launcher launcher = Launcher.getLauncher(getContext());
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && launcher.openFolder != null) {
            // A touch outside the open folder closes it.
            Rect bounds = new Rect();
            getDescendantRectRelativeToSelf(launcher.openFolder, bounds);
            if (!bounds.contains((int) ev.getX(), (int) ev.getY())) {
                launcher.openFolder.close();
                return true;
            }
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && launcher.resizeFrame != null) {
            // A touch on the resize frame's edge resizes the widget; one elsewhere closes the frame.
            if (launcher.resizeFrame.beginResizeIfPointInRegion((int) ev.getX(), (int) ev.getY())) {
                activeResizeFrame = launcher.resizeFrame;
                return true;
            }
            launcher.resizeFrame.close();
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && launcher.openPopup != null) {
            // A touch outside the popup closes it.
            Rect bounds = new Rect();
            getDescendantRectRelativeToSelf(launcher.openPopup, bounds);
            if (!bounds.contains((int) ev.getX(), (int) ev.getY())) {
                launcher.openPopup.close();
                return true;
            }
        }
        if (launcher.dragController.isDragging()) {
            // The event that takes the pointer from the view below is the drag's too (it may be the release).
            launcher.dragController.onTouchEvent(ev);
            return true;
        }
        if (launcher.getWidgetTransitionController().onControllerInterceptTouchEvent(ev)) {
            return true;
        }
        if (launcher.getAppLibraryController().onControllerInterceptTouchEvent(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (activeResizeFrame != null) {
            activeResizeFrame.onTouchOnEdge(ev);
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                activeResizeFrame = null;
            }
            return true;
        }
        Launcher launcher = Launcher.getLauncher(getContext());
        return launcher.dragController.onTouchEvent(ev) || launcher.getWidgetTransitionController().onControllerTouchEvent(ev)
                || launcher.getAppLibraryController().onControllerTouchEvent(ev) || super.onTouchEvent(ev);
    }

    /** The bounds of a view inside this layer, in this layer's coordinates (page scrolls counted). */
    public void getDescendantRectRelativeToSelf(View descendant, Rect outRect) {
        float x = 0;
        float y = 0;
        View v = descendant;
        while (v != this) {
            x += v.getLeft() + v.getTranslationX();
            y += v.getTop() + v.getTranslationY();
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) {
                break;
            }
            v = (View) parent;
            x -= v.getScrollX();
            y -= v.getScrollY();
        }
        outRect.set(Math.round(x), Math.round(y), Math.round(x) + descendant.getWidth(),
                Math.round(y) + descendant.getHeight());
    }
}
