package com.android.launcher3;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.dispatch.DragObject;
import app.dispatch.DropTarget;
import app.dispatch.ItemInfo;

/** A button of the drop target bar that an item can be dropped on; it turns red while hovered. */
public abstract class ButtonDropTarget extends TextView implements DropTarget {
    public final Launcher launcher;
    /** The button's icon (its first compound drawable); tinted through colorMatrix while hovered. */
    public Drawable iconDrawable;
    public final ColorMatrix colorMatrix = new ColorMatrix();

    public ButtonDropTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        launcher = Launcher.getLauncher(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Drawable[] drawables = getCompoundDrawablesRelative();
        iconDrawable = drawables[0] != null ? drawables[0] : drawables[1];
    }

    /** Whether this button takes the item. */
    protected abstract boolean supportsDrop(ItemInfo info);

    /** Does the button's work with the dropped item. */
    public abstract void completeDrop(DragObject d);

    @Override
    public boolean isDropEnabled() {
        return isShown() && getParent() != null;
    }

    @Override
    public boolean acceptDrop(DragObject d) {
        return supportsDrop(d.dragInfo);
    }

    @Override
    public void onDrop(DragObject d) {
        completeDrop(d);
    }

    @Override
    public void onDragEnter(DragObject d) {
        setHovered(true);
        // Hover tint: the icon and label go red.
        colorMatrix.setScale(1f, 0.3f, 0.3f, 1f);
        if (iconDrawable != null) {
            iconDrawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        setTextColor(0xFFFF3B30);
        invalidate();
    }

    @Override
    public void onDragOver(DragObject d) {
    }

    @Override
    public void onDragExit(DragObject d) {
        setHovered(false);
        colorMatrix.reset();
        if (iconDrawable != null) {
            iconDrawable.clearColorFilter();
        }
        setTextColor(0xFFFFFFFF);
        invalidate();
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        launcher.dragLayer.getDescendantRectRelativeToSelf(this, outRect);
    }
}
