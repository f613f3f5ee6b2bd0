/*
 * Styles card items in a RecyclerView as they attach. For each attached item it finds a view by
 * resource ID. When that view sits directly inside a CardView, it sets the card's elevation and
 * background color. It also turns off child clipping on the card's parent and on the item root, so
 * the raised shadow is not cut off.
 */
package dialog;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.cardview.widget.CardView;

public final class CardStyler implements RecyclerView.OnChildAttachStateChangeListener {
    public final int backgroundColor;
    public final float elevation;

    public CardStyler(float elevation, int backgroundColor) {
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        // Items without this view, or whose view's parent is not a CardView, are left untouched;
        // applying again on each reattach is harmless, since the same values are set every time.
        View child = view.findViewById(2131363097);
        CardView cardView = null;
        ViewParent cardParent = child != null ? child.getParent() : null;
        if (cardParent instanceof CardView) {
            cardView = (CardView) cardParent;
        }
        if (cardView != null) {
            cardView.setCardElevation(this.elevation);
            cardView.setCardBackgroundColor(this.backgroundColor);
            ViewParent parent = cardView.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.setClipChildren(false);
            }
            ViewGroup rootGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (rootGroup != null) {
                rootGroup.setClipChildren(false);
            }
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
        // Nothing to undo when a child is detached.
    }
}
