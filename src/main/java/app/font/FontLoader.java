package app.font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads bundled font resources (res/font) as Typefaces.
 */
public final class FontLoader {

    private FontLoader() {
    }

    /**
     * The Typeface of the font resource id; throws Resources.NotFoundException when the id is not
     * a font.
     */
    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static Typeface load(Context context, int id) {
        return getFont(context, id);
    }
}
