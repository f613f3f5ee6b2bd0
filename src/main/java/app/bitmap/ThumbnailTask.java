/*
 * Produces one bitmap per palette type (STANDARD, POLAR and PROMINENT) from a single
 * PaletteGenerator sized to the captured width and height. It hands the resulting map to a
 * ThumbnailApplier posted to the view. The generation and size travel with the result, so the
 * applier can drop it if the view changed while this ran.
 */
package app.bitmap;

import app.palette.PaletteGenerator;

import android.graphics.Bitmap;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Renders a map for each palette type, then posts the result back to the view.
public final class ThumbnailTask implements Runnable {
    public final int width;
    public final GlassView view;
    public final int generation;
    public final int height;

    public ThumbnailTask(int width, int height, GlassView view, int generation) {
        this.width = width;
        this.height = height;
        this.view = view;
        this.generation = generation;
    }

    @Override
    public final void run() {
        @SuppressWarnings("unchecked")
        Pair<PaletteType, Bitmap>[] entries = new Pair[3];
        int width = this.width;
        int height = this.height;
        PaletteGenerator generator = new PaletteGenerator();
        // Width and height are set before the first generate call and are shared by all three
        // bitmaps.
        generator.width = width;
        generator.height = height;
        PaletteType standard = PaletteType.STANDARD;
        Bitmap standardMap = generator.generate(standard);
        entries[0] = new Pair<>(standard, standardMap);
        PaletteType polar = PaletteType.POLAR;
        Bitmap polarMap = generator.generate(polar);
        entries[1] = new Pair<>(polar, polarMap);
        PaletteType prominent = PaletteType.PROMINENT;
        Bitmap prominentMap = generator.generate(prominent);
        entries[2] = new Pair<>(prominent, prominentMap);
        final Map<PaletteType, Bitmap> thumbnails = MapsKt.mapOf(entries);
        view.post(new ThumbnailApplier(generation, view, width, height, thumbnails));
    }
}
