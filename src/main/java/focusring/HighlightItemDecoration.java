/*
 * RecyclerView decoration that paints the highlighter's focus rectangle each time the list draws.
 */
package focusring;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public final class HighlightItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be assigned before the list draws.
     */
    public RecyclerViewHighlighter highlighter;

    @Override
    public final void f(Canvas canvas, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        // Draw highlighting for focused item
        highlighter.drawHighlight(canvas);
    }
}
