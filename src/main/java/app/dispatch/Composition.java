package app.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.R;

/**
 * Base of the full-screen pages that slide over the home screen (the widget page, the App
 * Library): a reveal view (the page's background) and a content view found by id once inflated,
 * which the transitions move and fade.
 */
public abstract class Composition extends FrameLayout {
    /** The background's drawable, kept by subclasses to tint. */
    public Drawable baseDrawable;
    private View revealView;
    private View contentView;

    public Composition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        revealView = findViewById(R.id.reveal_view);
        contentView = findViewById(R.id.main_content);
    }

    public final View getRevealView() {
        return revealView;
    }

    public final View getContentView() {
        return contentView;
    }

    public abstract void setRevealDrawableColor(int color);
}
