package com.android.launcher3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.allapps.AllAppsRecyclerView;

/**
 * The fast scroll bar along the side of the all-apps list: dragging the thumb scrolls the list to
 * that point and shows the section letter there.
 */
public class BaseRecyclerViewFastScrollBar extends View {
    public final AllAppsRecyclerView recyclerView;
    /** True while the thumb follows the finger rather than the list's scroll position. */
    public boolean thumbDetached;
    public float thumbProgress;
    /** The section letter shown while dragging, "" when none. */
    public String popupSection = "";
    /** False while the bar is hidden (the App Library hides it while its search opens). */
    public boolean visible = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseRecyclerViewFastScrollBar(Context context, AllAppsRecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
        recyclerView.scrollbar = this;
        paint.setColor(0x99FFFFFF);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 28);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                thumbDetached = true;
                int height = Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
                thumbProgress = Math.max(0f, Math.min(1f, (ev.getY() - getPaddingTop()) / height));
                popupSection = recyclerView.scrollToPositionAtProgress(thumbProgress);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                popupSection = "";
                recyclerView.onFastScrollCompleted();
                invalidate();
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!visible) {
            return;
        }
        float thumbY = getPaddingTop() + thumbProgress * (getHeight() - getPaddingTop() - getPaddingBottom());
        canvas.drawRoundRect(getWidth() / 3f, thumbY - 24, getWidth() * 2 / 3f, thumbY + 24, 8, 8, paint);
        if (!popupSection.isEmpty()) {
            canvas.drawText(popupSection, 0, thumbY, paint);
        }
    }
}
