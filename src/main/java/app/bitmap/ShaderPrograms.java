/*
 * Builds runtime color filters and blend modes from inline AGSL programs. Each program divides
 * color by alpha before its math and multiplies the result back by alpha. The saturation filter
 * reads its strength from the satFactor uniform set through setSaturation; both blend modes take
 * no uniforms.
 */
package app.bitmap;

import android.graphics.RuntimeColorFilter;
import android.graphics.RuntimeXfermode;

// AGSL sources for the glass saturation filter and blend modes.
public abstract class ShaderPrograms {

    // Saturation filter driven by the `satFactor` uniform.
    public static RuntimeColorFilter createSaturationFilter() {
        // Alpha at or below 0.0001 skips the division to avoid dividing by zero, and luminance
        // uses Rec. 709 weights. A satFactor of 0 gives grayscale and 1 leaves the color
        // unchanged. Above 1, the boost is damped for colors that are already saturated or very
        // bright: satFactor 1.5 on a color whose channel spread is above 0.85 gets amount 1 + 0.5
        // × 0.3 = 1.15.
        return new RuntimeColorFilter("\n"
            + "        uniform half satFactor;\n"
            + "\n"
            + "        half4 main(half4 inColor) {\n"
            + "            half a = inColor.a;\n"
            + "            half3 c = inColor.rgb;\n"
            + "            if (a > 0.0001) {\n"
            + "                c = clamp(c / a, 0.0, 1.0);\n"
            + "            }\n"
            + "            half lum = dot(c, half3(0.2126, 0.7152, 0.0722));\n"
            + "            half3 outC;\n"
            + "            if (satFactor <= 1.0) {\n"
            + "                outC = mix(half3(lum), c, satFactor);\n"
            + "            } else {\n"
            + "                half satNow = max(c.r, max(c.g, c.b)) - min(c.r, min(c.g, c.b));\n"
            + "                half room = 1.0 - smoothstep(0.2, 0.85, satNow);\n"
            + "                half hl = 1.0 - smoothstep(0.75, 0.98, lum);\n"
            + "                half amount = 1.0 + (satFactor - 1.0) * mix(0.3, 1.0, room * hl);\n"
            + "                outC = clamp(mix(half3(lum), c, amount), 0.0, 1.0);\n"
            + "            }\n"
            + "            return half4(outC * a, a);\n"
            + "        }\n"
            + "    ");
    }

    // Screen/overlay blend of the source over the destination, damped on bright destinations.
    public static RuntimeXfermode createBlendXfermode() {
        // Sources with alpha below 0.002 leave the destination untouched. Otherwise the result
        // takes a tenth of a screen blend, then an overlay weighted by source alpha. On
        // destinations with luminance from 0.72 to 0.95 it fades toward the destination dimmed by
        // up to 22 percent. Output alpha follows source-over, and mixing by destination alpha
        // shows the plain source over transparent areas.
        return new RuntimeXfermode("\n"
            + "        half4 main(half4 src, half4 dst) {\n"
            + "            half sa = src.a;\n"
            + "            half da = dst.a;\n"
            + "            if (sa < 0.002) {\n"
            + "                return dst;\n"
            + "            }\n"
            + "            half3 s = src.rgb;\n"
            + "            if (sa > 0.0001) {\n"
            + "                s = clamp(s / sa, 0.0, 1.0);\n"
            + "            }\n"
            + "            half3 d = dst.rgb;\n"
            + "            if (da > 0.0001) {\n"
            + "                d = clamp(d / da, 0.0, 1.0);\n"
            + "            }\n"
            + "\n"
            + "            half3 sc = 1.0 - (1.0 - s) * (1.0 - d);\n"
            + "            half3 ov = mix(2.0 * s * d, 1.0 - 2.0 * (1.0 - s) * (1.0 - d), step(0.5, d));\n"
            + "\n"
            + "            half3 res = mix(d, sc, sa * 0.1);\n"
            + "            res = mix(res, ov, sa);\n"
            + "\n"
            + "            half lum = dot(d, half3(0.2126, 0.7152, 0.0722));\n"
            + "            half bright = smoothstep(0.72, 0.95, lum);\n"
            + "            res = mix(res, d * (1.0 - 0.22 * sa), bright);\n"
            + "\n"
            + "            half outA = sa + da * (1.0 - sa);\n"
            + "            half3 blended = mix(s, res, da);\n"
            + "            return half4(blended * outA, outA);\n"
            + "        }\n"
            + "    ");
    }

    public static void releaseBlend() {}

    public static void setSaturation(RuntimeColorFilter filter, float f) {
        filter.setFloatUniform("satFactor", f);
    }

    // Tints the destination toward white when dark and toward black when bright.
    public static RuntimeXfermode createBrightenXfermode() {
        // Source color is ignored and only its alpha scales the effect. Luminance below 0.35 gives
        // e = 0, a 14 percent pull toward white; above 0.75 it gives e = 1, a 22 percent pull
        // toward black. Both are multiplied by source alpha, and destination alpha is kept.
        return new RuntimeXfermode("\n"
            + "        half4 main(half4 src, half4 dst) {\n"
            + "            half da = dst.a;\n"
            + "            half3 d = dst.rgb;\n"
            + "            if (da > 0.0001) {\n"
            + "                d = clamp(d / da, 0.0, 1.0);\n"
            + "            }\n"
            + "            half lum = dot(d, half3(0.2126, 0.7152, 0.0722));\n"
            + "            half e = smoothstep(0.35, 0.75, lum);\n"
            + "            half ta = (0.14 + 0.08 * e) * src.a;\n"
            + "            half3 res = mix(d, half3(1.0 - e), ta);\n"
            + "            return half4(res * da, da);\n"
            + "        }\n"
            + "    ");
    }

    public static void release() {}
}
