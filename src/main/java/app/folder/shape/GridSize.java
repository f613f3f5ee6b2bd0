/*
 * Holds a GridInfo's column and row counts and their product, e.g. 4 columns by 5 rows give
 * cellCount 20.
 */
package app.folder.shape;

import app.dispatch.GridInfo;

public final class GridSize {
  public final int columns;
  public final int rows;
  public final int cellCount;
  public final int[] position = new int[2];
  public boolean dirty = false;
  public int cachedIndex;

  public GridSize(GridInfo info) {
    columns = info.numColumns;
    rows = info.numRows;
    cellCount = columns * rows;
  }
}
