/*
 * Measures a descendant view's rectangle in the container's coordinates, so FocusHighlighter can
 * draw around it.
 */
package focusring;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.PagedView;

public final class ViewGroupHighlighter extends FocusHighlighter {

    public final ViewGroup container;

    public ViewGroupHighlighter(ViewGroup container) {
        super(container);
        this.container = container;
    }

    @Override
    public final void computeBounds(View child, Rect childRect) {
        // create border for scaled view
        childRect.left = 0;
        childRect.top = 0;
        addParentOffsets(child, childRect);

        // Scale is applied about the child's centre. Example: width 100, scaleX 0.8, left offset
        // 20 gives left 20 + 0.2*100/2 = 30 and right 30 + 80 = 110.
        childRect.left = (int) ((1 - child.getScaleX()) * child.getWidth() / 2 + childRect.left);
        childRect.top = (int) ((1 - child.getScaleY()) * child.getHeight() / 2 + childRect.top);
        childRect.right = childRect.left + (int)(child.getScaleX() * child.getWidth());
        childRect.bottom = childRect.top + (int)(child.getScaleY() * child.getHeight());
    }

    /**
     * Adds each view's position and translation within its parent, walking up until the container
     * or a null parent is reached; inside a PagedView, the scroll for the child's page is taken
     * off.
     */
    public final void addParentOffsets(View view, Rect childRect) {
        View parent = (View) view.getParent();

        childRect.left += view.getLeft() + (int) view.getTranslationX();
        childRect.top += view.getTop() + (int) view.getTranslationY();

        if (parent != null && parent != container) {
            if (parent instanceof PagedView) {
                PagedView parentView = (PagedView) parent;
                childRect.left -= parentView.getScrollForPage(parentView.indexOfChild(view));
            }
            addParentOffsets(parent, childRect);
        }
    }
}
