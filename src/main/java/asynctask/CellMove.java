package asynctask;

import android.view.View;

/** One planned move of a page's item view to the cell (cellX, cellY). */
public final class CellMove {
    public final View view;
    public final int cellX;
    public final int cellY;

    public CellMove(View view, int cellX, int cellY) {
        this.view = view;
        this.cellX = cellX;
        this.cellY = cellY;
    }
}
