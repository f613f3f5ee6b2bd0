/*
 * Holds a constraint root and a ViewPager2, both supplied by the caller with no checks.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import base.LayoutBinding;

public final class PagerScreenBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 pager;

    public PagerScreenBinding(ConstraintLayout root, ViewPager2 pager) {
        this.rootView = root;
        this.pager = pager;
    }
}
