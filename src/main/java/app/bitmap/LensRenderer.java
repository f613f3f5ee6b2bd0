/*
 * Keeps the per-view render state for the glass effect: a content node holding the recorded
 * backdrop, a glass node, the current shader and params, and the size, offset and scroll of the
 * last layout. drawBackdrop fills contentNode by replaying the child into it. buildEffect turns a
 * LensParams and the stored offset and scroll into a RenderEffect, blurring first when asked.
 * offsetX, offsetY, scrollX and scrollY must be set before buildEffect, which reads them rather
 * than params.
 */
package app.bitmap;

import app.dispatch.WidgetCompat;
import app.multiplex.TaggedHolder;
import app.render.RenderNodes;
import app.shader.LensUniforms;

import android.graphics.Color;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.view.View;

// Records the backdrop into a RenderNode and builds the glass shader effect for it.
public final class LensRenderer {
    public RuntimeShader shader;
    public final RenderNode contentNode = RenderNodes.createContentNode();
    public final RenderNode glassNode;
    public int lastKey;
    public final int[] positionBuffer;
    public final int[] sizeBuffer;
    public final TaggedHolder scratchBuffer;
    public LensParams params;
    public boolean ready;
    public int width;
    public int height;
    public float offsetX;
    public float offsetY;
    public float scrollX;
    public float scrollY;

    public LensRenderer() {
        RenderNode node = RenderNodes.createGlassNode();
        RenderNodes.configureGlassNode(node);
        glassNode = node;
        lastKey = -1;
        positionBuffer = new int[2];
        sizeBuffer = new int[2];
        scratchBuffer = new TaggedHolder(3);
    }

    // Sets all shader uniforms from `params` and returns the shader effect, chained with a blur when needed.
    public final RenderEffect buildEffect(RuntimeShader shader, LensParams params, int inputIndex, int width, int height) {
        LensUniforms.setInputIndex(shader, inputIndex);
        LensUniforms.setSize(shader, width, height);
        LensUniforms.setShape1(shader, params.shape1CX, params.shape1CY, params.shape1HW, params.shape1HH);
        {
            LensUniforms.setRadius1(shader, params.radius1TL, params.radius1TR, params.radius1BR, params.radius1BL);
        }
        LensUniforms.setLens1(shader, params.lens1CX, params.lens1CY, params.lens1HW, params.lens1HH);
        ItemViewHolder.setRimSoft(shader, params.rimSoft);
        // The second-shape, radius and blend inputs are cleared rather than read from params,
        // matching the zeros LensParams reports.
        ItemViewHolder.clearShape2(shader);
        ItemViewHolder.clearRadius2(shader);
        ItemViewHolder.clearBlendK(shader);
        ItemViewHolder.setBevel(shader, params.bevel);
        LensUniforms.setRefract(shader, params.refract);
        LensUniforms.setFalloff(shader, params.falloff);
        // The shader gets a sign rather than a boolean: +1 for outward, -1 for inward.
        LensUniforms.setOutward(shader, params.outward ? 1.0f : -1.0f);
        LensUniforms.setOffset(shader, offsetX, offsetY);
        LensUniforms.setScroll(shader, scrollX, scrollY);
        LensUniforms.setDispersion(shader, params.dispersion);
        LensUniforms.setLight(shader, params.lightX, params.lightY);
        LensUniforms.setSpec(shader, params.spec);
        LensUniforms.setRimBandMax(shader, params.rimBandMax);
        {
            int tc = params.tint;
            // Color.red and the other accessors return 0..255; dividing by 255f gives 0..1, so a
            // channel of 51 becomes 0.2.
            LensUniforms.setTint(shader,
                    Color.red(tc) / 255f, Color.green(tc) / 255f, Color.blue(tc) / 255f, Color.alpha(tc) / 255f);
        }
        LensUniforms.setAdaptiveTint(shader, params.adaptiveTint ? 1.0f : 0.0f);
        {
            int gc = params.glassTint;
            LensUniforms.setGlassTint(shader,
                    Color.red(gc) / 255f, Color.green(gc) / 255f, Color.blue(gc) / 255f, Color.alpha(gc) / 255f);
        }
        LensUniforms.setDim(shader, params.dim);
        LensUniforms.setSaturation(shader, params.saturation / 100f);
        LensUniforms.setPress(shader, params.press);
        LensUniforms.setTouch(shader, params.touchX, params.touchY);
        LensUniforms.setTouchAmp(shader, params.touchAmp);
        RenderEffect shaderEffect = LensUniforms.createEffect(shader);
        float blurRadius = params.blurRadius;
        // The negated test also returns the bare shader effect when blurRadius is NaN, since NaN >
        // 0.01 is false; radii of 0.01 and below count as no blur.
        if (!(blurRadius > 0.01f)) {
            return shaderEffect;
        }
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        RenderEffect createBlurEffect = WidgetCompat.createBlurEffect(blurRadius, blurRadius);
        // createChainEffect applies its second argument first, so the backdrop is blurred and the
        // glass shader then runs on the blurred image.
        RenderEffect chainedEffect = RenderEffect.createChainEffect(shaderEffect, createBlurEffect);
        return chainedEffect;
    }

    // Records the backdrop into `contentNode` at a width x height size, shifted by (offset - local position).
    public final void drawBackdrop(View child, GlassView view, float localDX, float localDY, int offset, int width, int height) {
        RecordingCanvas canvas = contentNode.beginRecording(width, height);
        try {
            // Example: offset 16 and localDX 100 give a shift of -84, so the child point at local
            // x 100 lands at x 16 inside the node.
            float posDX = offset - localDX;
            float posDY = offset - localDY;
            canvas.translate(posDX, posDY);
            view.setCapturingBackdrop$liquidglass_release(true);
            try {
                scratchBuffer.drawWithOverlay(canvas, child, view);
            } finally {
                view.setCapturingBackdrop$liquidglass_release(false);
            }
        } finally {
            contentNode.endRecording();
        }
    }
}
