/*
 * Adds grid-style gaps around RecyclerView items, computing each item's offsets from its adapter
 * position. kind picks the layout: 0 is a four-column grid, 1 is the same grid after a leading
 * item that this code gives no offsets, and any other value is a two-column grid with its own top
 * and bottom spacing. includeEdge swaps which side of each cell gets the larger share.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int kind;
    public final int spacing;
    public final boolean includeEdge;

    public SpacingItemDecoration(int spacing, int kind, boolean includeEdge) {
        this.kind = kind;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position;
        int column;
        switch (kind) {
            case 0:
                position = recyclerView.getChildAdapterPosition(view);
                column = position % 4;
                if (includeEdge) {
                    // Multiplying before dividing limits rounding loss. With spacing 16, column 0
                    // gets right 16 and left 4, while column 3 gets right 4 and left 16.
                    outRect.right = spacing - (column * spacing) / 4;
                    outRect.left = ((column + 1) * spacing) / 4;
                } else {
                    outRect.left = spacing - ((column * spacing) / 4);
                    outRect.right = ((column + 1) * spacing) / 4;
                }
                if (position < 4) {
                    // Only the first row gets a top gap. For example, spacing 16 gives 16 / 1.5 =
                    // 10.67, truncated to 10.
                    outRect.top = (int) (spacing / 1.5d);
                }
                outRect.bottom = 0;
                break;
            case 1:
                position = recyclerView.getChildAdapterPosition(view);
                if (position != 0) {
                    // Position 0 is skipped and later items shift back by one, so the item at
                    // position 1 lands in column 0.
                    position--;
                    column = position % 4;
                    if (includeEdge) {
                        outRect.right = spacing - (column * spacing) / 4;
                        outRect.left = ((column + 1) * spacing) / 4;
                    } else {
                        outRect.left = spacing - ((column * spacing) / 4);
                        outRect.right = ((column + 1) * spacing) / 4;
                    }

                    if (position < 4) {
                        outRect.top = (int) (spacing / 1.5d);
                    }
                    outRect.bottom = 0;
                }
                break;
            default:
                position = recyclerView.getChildAdapterPosition(view);
                column = position % 2;

                if (includeEdge) {
                    // Two columns: with spacing 16, column 0 gets right 16 and left 8, and column
                    // 1 gets right 8 and left 16.
                    outRect.right = spacing - (column * spacing) / 2;
                    outRect.left = ((column + 1) * spacing) / 2;
                } else {
                    outRect.left = spacing - ((column * spacing) / 2);
                    outRect.right = ((column + 1) * spacing) / 2;
                }
                if (position < 2) {
                    outRect.top = spacing;
                }
                // Every row in this layout gets a bottom gap. For example, spacing 16 gives 16 /
                // 1.6 = 10.
                outRect.bottom = (int) (spacing / 1.6d);
                break;
        }
    }
}
