/*
 * Immutable bundle of every value the glass lens shader needs, with value-based equals, hashCode
 * and toString. LensRenderer.buildEffect reads each field and writes it to a shader uniform,
 * converting some along the way: tint colors become 0..1 channels, saturation is divided by 100
 * and outward becomes +1 or -1. Six further shader inputs (a second shape, its radius and a blend
 * factor) are not stored but held at zero, and all three methods treat them as constants. A new
 * field must join equals, hashCode and toString together, or equal instances could hash
 * differently.
 */
package app.bitmap;

import app.ads2.StringUtils;

// Parameters for the glass lens shader.
public final class LensParams {
    /**
     * buildEffect chains a blur only when this exceeds 0.01, so 0, negative values and NaN all
     * give an unblurred result.
     */
    public final float blurRadius;
    // Shape 1: center, half size and per-corner radii.
    public final float shape1CX, shape1CY, shape1HW, shape1HH, radius1TL, radius1TR, radius1BR, radius1BL;
    // Lens 1: center and half size.
    public final float lens1CX, lens1CY, lens1HW, lens1HH;

    public final float rimSoft;
    public final float bevel;
    public final float refract;
    public final float falloff;
    // Bulge direction: true = outward, false = inward.
    public final boolean outward;
    public final float rimBandMax;
    // Per-channel refraction spread (chromatic dispersion).
    public final float dispersion;
    // Light direction and specular strength.
    public final float lightX, lightY, spec;

    /**
     * Packed ARGB color. buildEffect splits it per channel, so 0x80FF0000 becomes red 1.0, green
     * 0, blue 0 and alpha 128/255, about 0.502.
     */
    public final int tint;
    /**
     * Sent to the shader as 1.0 when true and 0.0 when false.
     */
    public final boolean adaptiveTint;
    /**
     * Packed ARGB color, split into 0..1 channels the same way as tint.
     */
    public final int glassTint;
    /**
     * saturation is in percent: buildEffect divides it by 100, so 100 passes 1.0 and 150 passes
     * 1.5.
     */
    public final float dim, saturation, press;

    // Press ripple from the current touch.
    public final float touchX, touchY, touchAmp;

    /**
     * Stores each argument as given, with no clamping or range checks.
     */
    public LensParams(
            float blurRadius,
            float shape1CX, float shape1CY, float shape1HW, float shape1HH, float radius1TL, float radius1TR, float radius1BR, float radius1BL,
            float lens1CX, float lens1CY, float lens1HW, float lens1HH,
            float rimSoft,
            float bevel, float refract, float falloff, boolean outward, float rimBandMax, float dispersion,
            float lightX, float lightY, float spec,
            int tint, boolean adaptiveTint, int glassTint, float dim, float saturation,
            float press,
            float touchX, float touchY, float touchAmp) {
        this.blurRadius = blurRadius;
        this.shape1CX = shape1CX; this.shape1CY = shape1CY; this.shape1HW = shape1HW; this.shape1HH = shape1HH;
        this.radius1TL = radius1TL; this.radius1TR = radius1TR; this.radius1BR = radius1BR; this.radius1BL = radius1BL;
        this.lens1CX = lens1CX; this.lens1CY = lens1CY; this.lens1HW = lens1HW; this.lens1HH = lens1HH;
        this.rimSoft = rimSoft;
        this.bevel = bevel; this.refract = refract; this.falloff = falloff; this.outward = outward;
        this.rimBandMax = rimBandMax;
        this.dispersion = dispersion;
        this.lightX = lightX; this.lightY = lightY; this.spec = spec;
        this.tint = tint; this.adaptiveTint = adaptiveTint; this.glassTint = glassTint;
        this.dim = dim; this.saturation = saturation;
        this.press = press;
        this.touchX = touchX; this.touchY = touchY; this.touchAmp = touchAmp;
    }

    /**
     * Float.compare makes NaN equal itself and 0.0 differ from -0.0, which agrees with the
     * Float.hashCode-based hashing below; booleans and ints compare directly.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LensParams)) {
            return false;
        }
        LensParams other = (LensParams) o;
        // The shape 2 values are always zero and compare equal.
        return Float.compare(blurRadius, other.blurRadius) == 0
                && Float.compare(shape1CX, other.shape1CX) == 0 && Float.compare(shape1CY, other.shape1CY) == 0
                && Float.compare(shape1HW, other.shape1HW) == 0 && Float.compare(shape1HH, other.shape1HH) == 0
                && Float.compare(radius1TL, other.radius1TL) == 0 && Float.compare(radius1TR, other.radius1TR) == 0
                && Float.compare(radius1BR, other.radius1BR) == 0 && Float.compare(radius1BL, other.radius1BL) == 0
                && Float.compare(lens1CX, other.lens1CX) == 0 && Float.compare(lens1CY, other.lens1CY) == 0
                && Float.compare(lens1HW, other.lens1HW) == 0 && Float.compare(lens1HH, other.lens1HH) == 0
                && Float.compare(rimSoft, other.rimSoft) == 0
                && Float.compare(0.0F, 0.0F) == 0 && Float.compare(0.0F, 0.0F) == 0
                && Float.compare(0.0F, 0.0F) == 0 && Float.compare(0.0F, 0.0F) == 0
                && Float.compare(0.0F, 0.0F) == 0 && Float.compare(0.0F, 0.0F) == 0
                && Float.compare(bevel, other.bevel) == 0 && Float.compare(refract, other.refract) == 0
                && Float.compare(falloff, other.falloff) == 0 && outward == other.outward
                && Float.compare(rimBandMax, other.rimBandMax) == 0 && Float.compare(dispersion, other.dispersion) == 0
                && Float.compare(lightX, other.lightX) == 0 && Float.compare(lightY, other.lightY) == 0
                && Float.compare(spec, other.spec) == 0 && tint == other.tint && adaptiveTint == other.adaptiveTint
                && glassTint == other.glassTint && Float.compare(dim, other.dim) == 0
                && Float.compare(saturation, other.saturation) == 0 && Float.compare(press, other.press) == 0
                && Float.compare(touchX, other.touchX) == 0 && Float.compare(touchY, other.touchY) == 0
                && Float.compare(touchAmp, other.touchAmp) == 0;
    }

    /**
     * Starts from blurRadius times 31 and folds in each later field, in the same order that equals
     * uses, through StringUtils.mixFloat or mixInt with 31. Booleans are added inline and then
     * multiplied by 31, and touchAmp is added last without a multiply.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(blurRadius) * 31;
        result = StringUtils.mixFloat(result, shape1CX, 31);
        result = StringUtils.mixFloat(result, shape1CY, 31);
        result = StringUtils.mixFloat(result, shape1HW, 31);
        result = StringUtils.mixFloat(result, shape1HH, 31);
        result = StringUtils.mixFloat(result, radius1TL, 31);
        result = StringUtils.mixFloat(result, radius1TR, 31);
        result = StringUtils.mixFloat(result, radius1BR, 31);
        result = StringUtils.mixFloat(result, radius1BL, 31);
        result = StringUtils.mixFloat(result, lens1CX, 31);
        result = StringUtils.mixFloat(result, lens1CY, 31);
        result = StringUtils.mixFloat(result, lens1HW, 31);
        result = StringUtils.mixFloat(result, lens1HH, 31);
        result = StringUtils.mixFloat(result, rimSoft, 31);
        // Shape 2 values are always zero.
        result = StringUtils.mixFloat(result, 0.0F, 31);
        result = StringUtils.mixFloat(result, 0.0F, 31);
        result = StringUtils.mixFloat(result, 0.0F, 31);
        result = StringUtils.mixFloat(result, 0.0F, 31);
        result = StringUtils.mixFloat(result, 0.0F, 31);
        result = StringUtils.mixFloat(result, 0.0F, 31);
        result = StringUtils.mixFloat(result, bevel, 31);
        result = StringUtils.mixFloat(result, refract, 31);
        result = StringUtils.mixFloat(result, falloff, 31);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so outward still moves the
        // hash.
        result = (Boolean.hashCode(outward) + result) * 31;
        result = StringUtils.mixFloat(result, rimBandMax, 31);
        result = StringUtils.mixFloat(result, dispersion, 31);
        result = StringUtils.mixFloat(result, lightX, 31);
        result = StringUtils.mixFloat(result, lightY, 31);
        result = StringUtils.mixFloat(result, spec, 31);
        result = StringUtils.mixInt(tint, result, 31);
        result = (Boolean.hashCode(adaptiveTint) + result) * 31;
        result = StringUtils.mixInt(glassTint, result, 31);
        result = StringUtils.mixFloat(result, dim, 31);
        result = StringUtils.mixFloat(result, saturation, 31);
        result = StringUtils.mixFloat(result, press, 31);
        result = StringUtils.mixFloat(result, touchX, 31);
        result = StringUtils.mixFloat(result, touchY, 31);
        return Float.hashCode(touchAmp) + result;
    }

    /**
     * Prints the fixed second-shape inputs as 0.0 literals between rimSoft and bevel, in the same
     * order that equals compares fields.
     */
    @Override
    public final String toString() {
        return "LensParams(blurRadius=" + blurRadius + ", shape1CX=" + shape1CX + ", shape1CY=" + shape1CY + ", shape1HW=" + shape1HW
                + ", shape1HH=" + shape1HH + ", radius1TL=" + radius1TL + ", radius1TR=" + radius1TR + ", radius1BR=" + radius1BR + ", radius1BL=" + radius1BL
                + ", lens1CX=" + lens1CX + ", lens1CY=" + lens1CY + ", lens1HW=" + lens1HW + ", lens1HH=" + lens1HH + ", rimSoft=" + rimSoft
                + ", shape2CX=0.0, shape2CY=0.0, shape2HW=0.0, shape2HH=0.0, radius2=0.0, blendK=0.0, bevel=" + bevel
                + ", refract=" + refract + ", falloff=" + falloff + ", outward=" + outward + ", rimBandMax=" + rimBandMax + ", dispersion=" + dispersion
                + ", lightX=" + lightX + ", lightY=" + lightY + ", spec=" + spec + ", tint=" + tint + ", adaptiveTint=" + adaptiveTint
                + ", glassTint=" + glassTint + ", dim=" + dim + ", saturation=" + saturation + ", press=" + press + ", touchX=" + touchX
                + ", touchY=" + touchY + ", touchAmp=" + touchAmp + ")";
    }
}
