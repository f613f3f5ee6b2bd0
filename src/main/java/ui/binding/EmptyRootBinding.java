/*
 * Wraps just a root constraint layout and hands it back through getRoot, with no child views
 * bound.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutBinding;

public final class EmptyRootBinding implements LayoutBinding {
    public final ConstraintLayout rootView;

    public EmptyRootBinding(ConstraintLayout root) {
        this.rootView = root;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
