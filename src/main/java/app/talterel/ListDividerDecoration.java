/*
 * Draws a thin horizontal divider under each list row except the final adapter item. The line uses
 * the divider colour, starts a fixed inset to the right of the left padding and runs to the list's
 * right edge. The constructor works out the paint and the inset once from the activity's display
 * density, and onDraw reuses them on every frame.
 */
package app.talterel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.android.launcher3.widget.clock.TalteRelActivity;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

public final class ListDividerDecoration extends ItemDecoration {
    public final Paint paint;
    public final float indent;

    public ListDividerDecoration(TalteRelActivity talteRelActivity) {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(talteRelActivity, R.color.divider));
        // Stroke width is half a density-independent pixel but never under one physical pixel: at
        // density 3.0 it is 1.5px, while at 1.0 the 0.5 is raised to 1px.
        paint.setStrokeWidth(Math.max(1.0f, talteRelActivity.getResources().getDisplayMetrics().density * 0.5f));
        this.paint = paint;
        // The 16dp inset becomes 48px at density 3.0.
        this.indent = 16 * talteRelActivity.getResources().getDisplayMetrics().density;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, State recyclerState) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerState, "state");
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            // A position of -1 means the child has no adapter position, for example while it is
            // being removed, so no line is drawn under it.
            int position = recyclerView.getChildAdapterPosition(childAt);
            // No line under the last item.
            if (position != -1 && position != recyclerState.getItemCount() - 1) {
                // Adding translationY keeps the line attached to its row while the row is
                // animating.
                float bottom = childAt.getBottom() + childAt.getTranslationY();
                canvas.drawLine(recyclerView.getPaddingLeft() + this.indent, bottom, recyclerView.getWidth(), bottom, this.paint);
            }
        }
    }
}
