package app.layout;

import android.content.Context;

import androidx.core.view.NestedScrollingParent3;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintView extends ConstraintLayout implements NestedScrollingParent3 {
    public static final int defaultState = 0;

    /**
     * Builds the layout in the given context with no attribute set.
     */
    protected BaseConstraintView(Context context) {
        super(context, null);
    }
}
