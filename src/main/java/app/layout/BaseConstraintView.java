package app.layout;

import androidx.core.view.NestedScrollingParent3;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintView extends ConstraintLayout implements NestedScrollingParent3 {
    public static final int defaultState = 0;

    /**
     * Builds the layout with no context and no attribute set.
     */
    protected BaseConstraintView() {
        super(null, null);
    }
}
