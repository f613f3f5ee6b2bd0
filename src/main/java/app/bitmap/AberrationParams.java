/*
 * Immutable value holding a displacement bitmap, its scale and three per-channel offsets, with
 * value equality so two instances built from the same inputs compare equal. equals, hashCode and
 * toString cover the five fields in the same order, so any new field has to join all three.
 */
package app.bitmap;

import app.ads2.StringUtils;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

// Inputs of the aberration pass: displacement map, its scale and per-channel offsets.
public final class AberrationParams {
    public final Bitmap displacementMap;
    public final float displacementScale;
    public final float redOffset;
    public final float greenOffset;
    public final float blueOffset;

    public AberrationParams(Bitmap displacementMap, float displacementScale, float redOffset, float greenOffset, float blueOffset) {
        this.displacementMap = displacementMap;
        this.displacementScale = displacementScale;
        this.redOffset = redOffset;
        this.greenOffset = greenOffset;
        this.blueOffset = blueOffset;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AberrationParams)) {
            return false;
        }
        AberrationParams params = (AberrationParams) o;
        // The bitmap is compared with Intrinsics.areEqual, which accepts null on either side;
        // floats go through Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with Float.hashCode.
        if (!Intrinsics.areEqual(displacementMap, params.displacementMap)
                || Float.compare(displacementScale, params.displacementScale) != 0
                || Float.compare(redOffset, params.redOffset) != 0
                || Float.compare(greenOffset, params.greenOffset) != 0
                || Float.compare(blueOffset, params.blueOffset) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the bitmap's hash times 31 and folds in each float through
        // StringUtils.mixFloat with 31; blueOffset is added last without a further multiply.
        int result = StringUtils.mixFloat(StringUtils.mixFloat(StringUtils.mixFloat(displacementMap.hashCode() * 31, displacementScale, 31), redOffset, 31), greenOffset, 31);
        return Float.hashCode(blueOffset) + result;
    }

    @Override
    public final String toString() {
        return "AberrationParams(displacementMap=" + displacementMap + ", displacementScale=" + displacementScale + ", redOffset=" + redOffset + ", greenOffset=" + greenOffset + ", blueOffset=" + blueOffset + ")";
    }
}
