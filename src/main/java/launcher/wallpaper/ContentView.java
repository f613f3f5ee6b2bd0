package launcher.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.bitmap.ScrollInvalidator;

/**
 * A card drawn behind other content: a rounded rect of one colour, clipped to its corner radius.
 * It redraws whenever its view tree scrolls, since what lies behind it moves.
 */
public class ContentView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final CardShape shape;
    public float cornerRadius;
    private ScrollInvalidator scrollInvalidator;

    public ContentView(Context context, CardShape shape, int color) {
        super(context);
        this.shape = shape;
        paint.setColor(color);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(float radius) {
        if (cornerRadius != radius) {
            cornerRadius = radius;
            invalidateOutline();
            invalidate();
        }
    }

    public boolean isInitialized() {
        return scrollInvalidator != null;
    }

    /** Starts following the scrolls of the view tree it is attached to. */
    public void initialize() {
        scrollInvalidator = new ScrollInvalidator(this);
        getViewTreeObserver().addOnScrollChangedListener(scrollInvalidator);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInitialized()) initialize();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollInvalidator != null) {
            getViewTreeObserver().removeOnScrollChangedListener(scrollInvalidator);
            scrollInvalidator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, paint);
    }
}
