package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer over the whole home screen that holds the workspace, the dock and the panels. It dims
 * what it holds by backgroundAlpha while a panel or overview is shown.
 */
public class DragLayer extends FrameLayout {
    public float backgroundAlpha;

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
}
