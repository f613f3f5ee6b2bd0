package com.android.launcher3;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.dispatch.ItemInfoUpdater;
import app.dispatch.LauncherAppWidgetInfo;

/**
 * The frame shown around a widget after it is dropped: dragging its right or bottom edge makes the
 * widget wider or taller by whole cells (not below its minimum span, and only over free cells); the
 * new size is saved and given to the widget. A touch elsewhere closes it.
 */
public class AppWidgetResizeFrame extends FrameLayout {
    public final Launcher launcher;
    public final AppWidgetHostView widgetView;
    public final CellLayout cellLayout;
    public final LauncherAppWidgetInfo info;
    private final Rect widgetRect = new Rect();
    private int touchSlop;
    private boolean resizeRight;
    private boolean resizeBottom;
    private float downX;
    private float downY;

    public AppWidgetResizeFrame(Context context, AppWidgetHostView widgetView, CellLayout cellLayout) {
        super(context);
        launcher = Launcher.getLauncher(context);
        this.widgetView = widgetView;
        this.cellLayout = cellLayout;
        this.info = (LauncherAppWidgetInfo) widgetView.getTag();
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.max(2, launcher.deviceProfile.edgeMarginPx / 3), 0xFFFFFFFF);
        border.setCornerRadius(launcher.deviceProfile.edgeMarginPx);
        setBackground(border);
        touchSlop = launcher.deviceProfile.edgeMarginPx * 3;
    }

    /** Shows the frame over the widget, on the drag layer. */
    public static AppWidgetResizeFrame show(Launcher launcher, AppWidgetHostView widgetView, CellLayout cellLayout) {
        if (launcher.resizeFrame != null) {
            launcher.resizeFrame.close();
        }
        AppWidgetResizeFrame frame = new AppWidgetResizeFrame(launcher, widgetView, cellLayout);
        launcher.dragLayer.addView(frame, new LayoutParams(0, 0));
        frame.snapToWidget();
        launcher.resizeFrame = frame;
        return frame;
    }

    /** Puts the frame over the widget's cells. */
    public void snapToWidget() {
        launcher.dragLayer.getDescendantRectRelativeToSelf(widgetView, widgetRect);
        LayoutParams lp = (LayoutParams) getLayoutParams();
        lp.width = widgetRect.width();
        lp.height = widgetRect.height();
        lp.leftMargin = widgetRect.left;
        lp.topMargin = widgetRect.top;
        setLayoutParams(lp);
    }

    /** Whether a drag-layer point is on one of the frame's edges (the frame takes that touch). */
    public boolean beginResizeIfPointInRegion(int x, int y) {
        launcher.dragLayer.getDescendantRectRelativeToSelf(widgetView, widgetRect);
        resizeRight = Math.abs(x - widgetRect.right) < touchSlop && y >= widgetRect.top && y <= widgetRect.bottom;
        resizeBottom = Math.abs(y - widgetRect.bottom) < touchSlop && x >= widgetRect.left && x <= widgetRect.right;
        downX = x;
        downY = y;
        return resizeRight || resizeBottom;
    }

    /** The pointer while an edge is held (drag-layer coordinates); on release the new span is applied. */
    public void onTouchOnEdge(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_UP) {
            return;
        }
        int spanX = info.spanX;
        int spanY = info.spanY;
        if (resizeRight && cellLayout.cellWidth > 0) {
            spanX += Math.round((ev.getX() - downX) / cellLayout.cellWidth);
        }
        if (resizeBottom && cellLayout.cellHeight > 0) {
            spanY += Math.round((ev.getY() - downY) / cellLayout.cellHeight);
        }
        spanX = Math.max(Math.max(1, info.minSpanX), Math.min(spanX, cellLayout.getCountX() - info.cellX));
        spanY = Math.max(Math.max(1, info.minSpanY), Math.min(spanY, cellLayout.getCountY() - info.cellY));
        resize(spanX, spanY);
    }

    private void resize(int spanX, int spanY) {
        cellLayout.markCellsAsUnoccupiedForView(widgetView);
        if (!cellLayout.occupied.isRegionVacant(info.cellX, info.cellY, spanX, spanY)) {
            cellLayout.markCellsAsOccupiedForView(widgetView);
            return;
        }
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) widgetView.getLayoutParams();
        lp.spanX = spanX;
        lp.spanY = spanY;
        widgetView.setLayoutParams(lp);
        cellLayout.markCellsAsOccupiedForView(widgetView);
        ItemInfoUpdater.moveItem(launcher, info, info.container, info.screenId, info.cellX, info.cellY, spanX, spanY);
        float density = getResources().getDisplayMetrics().density;
        int width = (int) (spanX * cellLayout.cellWidth / density);
        int height = (int) (spanY * cellLayout.cellHeight / density);
        widgetView.updateAppWidgetSize(new Bundle(), width, height, width, height);
        post(this::snapToWidget);
    }

    public void close() {
        if (getParent() != null) {
            launcher.dragLayer.removeView(this);
        }
        if (launcher.resizeFrame == this) {
            launcher.resizeFrame = null;
        }
    }
}
