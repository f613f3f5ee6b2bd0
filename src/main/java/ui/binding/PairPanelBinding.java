/*
 * Holds a root view group and two views passed in by position, the first to firstView and the
 * second to secondView, with no checks.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;

import base.LayoutBinding;

public final class PairPanelBinding implements LayoutBinding {
    public final ViewGroup rootView;
    public final View firstView;
    public final View secondView;

    public PairPanelBinding(ViewGroup viewGroup, View view, View view2) {
        this.rootView = viewGroup;
        this.firstView = view;
        this.secondView = view2;
    }
}
