/*
 * Holds two constraint layouts, a root and a second one, passed in by the caller and never
 * checked.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

public final class DualLayoutBinding implements LayoutBinding {
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout rootView;

    public DualLayoutBinding(ConstraintLayout root, ConstraintLayout secondLayout) {
        this.rootView = root;
        this.secondLayout = secondLayout;
    }
}
