/*
 * Shape holding an isosceles triangle path that fills the given width and height, pointing up or
 * down. The same path also serves as the view outline.
 */
package app.icon2;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

public final class TrianglePathShape extends PathShape {
    public Path path;

    public TrianglePathShape(Path path, float width, float height) {
        super(path, width, height);
    }

    public static TrianglePathShape createTriangle(float width, float height, boolean pointUp) {
        Path trianglePath = new Path();
        float halfWidth = width / 2.0F;
        if (pointUp) {
            // Pointing up puts the base along the bottom edge and the apex at (width/2, 0);
            // pointing down puts the base along the top edge and the apex at (width/2, height).
            trianglePath.moveTo(0.0F, height);
            trianglePath.lineTo(width, height);
            trianglePath.lineTo(halfWidth, 0.0F);
            trianglePath.close();
        } else {
            trianglePath.moveTo(0.0F, 0.0F);
            trianglePath.lineTo(halfWidth, height);
            trianglePath.lineTo(width, 0.0F);
            trianglePath.close();
        }

        TrianglePathShape shape = new TrianglePathShape(trianglePath, width, height);
        // getOutline reads this field, which the constructor alone does not set.
        shape.path = trianglePath;
        return shape;
    }

    @Override
    public final void getOutline(Outline outline) {
        outline.setConvexPath(this.path);
    }
}
