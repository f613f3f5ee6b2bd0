package app.iconpicker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * Draws an app's own icon inside the icon shape (a path in a 100 x 100 box), for icon-pack apps
 * that the pack has no icon for.
 */
public final class IconRenderer {

    private static final int SIZE = 192;

    public final Path shape;

    public IconRenderer(Path shape) {
        this.shape = shape;
    }

    private Canvas clippedCanvas(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        Path scaled = new Path(shape);
        Matrix matrix = new Matrix();
        matrix.setScale(SIZE / 100f, SIZE / 100f);
        scaled.transform(matrix);
        canvas.clipPath(scaled);
        return canvas;
    }

    public Bitmap renderIcon(Drawable icon) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = clippedCanvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);
        // the legacy icon sits inside the shape with a small margin
        int inset = SIZE / 8;
        icon.setBounds(inset, inset, SIZE - inset, SIZE - inset);
        icon.draw(canvas);
        return bitmap;
    }

    public Bitmap renderAdaptiveIcon(AdaptiveIconDrawable icon) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = clippedCanvas(bitmap);
        // the layers are 1.5 times the visible part, a quarter of it outside each edge
        int outset = SIZE / 4;
        for (Drawable layer : new Drawable[] {icon.getBackground(), icon.getForeground()}) {
            if (layer != null) {
                layer.setBounds(-outset, -outset, SIZE + outset, SIZE + outset);
                layer.draw(canvas);
            }
        }
        return bitmap;
    }
}
