package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** A picture of the dragged view that follows the pointer over the drag layer, a little enlarged. */
public class DragView extends ImageView {
    private final int registrationX;
    private final int registrationY;
    private final int width;
    private final int height;

    /** (registrationX, registrationY) is where in the view the pointer holds it. */
    public DragView(Context context, View view, int registrationX, int registrationY) {
        super(context);
        this.registrationX = registrationX;
        this.registrationY = registrationY;
        width = Math.max(1, view.getWidth());
        height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        setImageBitmap(bitmap);
        setScaleX(1.1f);
        setScaleY(1.1f);
    }

    public void show(DragLayer dragLayer, int x, int y) {
        dragLayer.addView(this, new FrameLayout.LayoutParams(width, height));
        move(x, y);
    }

    public void move(int x, int y) {
        setTranslationX(x - registrationX);
        setTranslationY(y - registrationY);
    }

    public void remove() {
        if (getParent() instanceof DragLayer) {
            ((DragLayer) getParent()).removeView(this);
        }
    }
}
