package app.layout;

import X.w_2;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintView extends ConstraintLayout implements w_2 {
    public static final int defaultState = 0;

    /**
     * Builds the layout with no context and no attribute set.
     */
    protected BaseConstraintView() {
        super(null, null);
    }
}
