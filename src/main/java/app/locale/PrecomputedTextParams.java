/*
 * Value object holding the paint, text direction, break strategy and hyphenation frequency used to
 * measure text. Equality is defined over the paint's measurement attributes rather than paint
 * identity. One constructor takes the parts directly and, on API 29 and later, also passes them
 * through the platform Params builder; the other copies them from an existing platform Params.
 * equals, hashCode and toString all dereference paint, so it must be non-null.
 */
package app.locale;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class PrecomputedTextParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public PrecomputedTextParams(
            TextPaint paint,
            TextDirectionHeuristic textDirection,
            int breakStrategy,
            int hyphenationFrequency) {
        // The platform builder only runs on API 29 and later, and its result is discarded. The
        // fields below keep the arguments exactly as given on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            PlatformApi.buildParams(
                    PlatformApi.newParamsBuilder(paint)
                            .setBreakStrategy(breakStrategy)
                            .setHyphenationFrequency(hyphenationFrequency)
                            .setTextDirection(textDirection));
        }
        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PrecomputedTextParams)) return false;
        PrecomputedTextParams other = (PrecomputedTextParams) obj;
        // Cheap int comparisons come first, then paint attributes one by one. Font feature
        // settings go through TextUtils.equals so two nulls match, the typeface is compared with a
        // null check, and the direction heuristic is compared by reference.
        return breakStrategy != other.breakStrategy
                ? false
                : hyphenationFrequency != other.hyphenationFrequency
                ? false
                : paint.getTextSize() == other.paint.getTextSize()
                    && paint.getTextScaleX() == other.paint.getTextScaleX()
                    && paint.getTextSkewX() == other.paint.getTextSkewX()
                    && paint.getLetterSpacing() == other.paint.getLetterSpacing()
                    && paint.isElegantTextHeight() == other.paint.isElegantTextHeight()
                    && TextUtils.equals(
                        paint.getFontFeatureSettings(),
                        other.paint.getFontFeatureSettings())
                    && paint.getFlags() == other.paint.getFlags()
                    && paint.getTextLocales().equals(other.paint.getTextLocales())
                    && (paint.getTypeface() == null
                        ? other.paint.getTypeface() == null
                        : paint.getTypeface().equals(other.paint.getTypeface()))
                    && textDirection == other.textDirection;
    }

    @Override
    public final int hashCode() {
        // Hashes a subset of what equals compares, leaving out font feature settings, so equal
        // objects still get equal hashes. Objects.hash accepts a null typeface.
        return Objects.hash(
                paint.getTextSize(),
                paint.getTextScaleX(),
                paint.getTextSkewX(),
                paint.getLetterSpacing(),
                paint.getFlags(),
                paint.getTextLocales(),
                paint.getTypeface(),
                paint.isElegantTextHeight(),
                textDirection,
                breakStrategy,
                hyphenationFrequency
        );
    }

    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder("{");
        buffer.append("textSize=" + this.paint.getTextSize());
        buffer.append(", textScaleX=" + this.paint.getTextScaleX());
        buffer.append(", textSkewX=" + this.paint.getTextSkewX());
        int version = Build.VERSION.SDK_INT;
        buffer.append(", letterSpacing=" + this.paint.getLetterSpacing());
        buffer.append(", elegantTextHeight=" + this.paint.isElegantTextHeight());
        buffer.append(", textLocale=" + this.paint.getTextLocales());
        buffer.append(", typeface=" + this.paint.getTypeface());
        // Font variation settings are appended only on API 26 and later.
        if (version >= 26) {
            buffer.append(", variationSettings=" + this.paint.getFontVariationSettings());
        }
        buffer.append(", textDir=" + this.textDirection);
        buffer.append(", breakStrategy=" + this.breakStrategy);
        buffer.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * Copies the four values out of a platform Params with no SDK check and no validation.
     */
    public PrecomputedTextParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
