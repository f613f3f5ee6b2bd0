/*
 * Mutable holder of a shape's corner radius, size, point array and closed flag.
 */
package app.folder.shape;

public final class ShapeParams implements ShapeData {
  public float cornerRadius;
  public float  width ,height;
  public float[] points;
  public boolean closed;
}
