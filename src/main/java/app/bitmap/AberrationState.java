/*
 * Mutable holder for one aberration pass: its render node, shader and color filter, current
 * params, a dirty flag and the last size and position seen.
 */
package app.bitmap;

import app.multiplex.TaggedHolder;
import app.render.RenderNodes;

import android.graphics.RenderNode;
import android.graphics.RuntimeColorFilter;
import android.graphics.RuntimeShader;

// State of the chromatic aberration pass.
public final class AberrationState {
    public final RenderNode node = RenderNodes.createAberrationNode();
    /**
     * These start at MAX_VALUE and NaN, values no real size or position takes; NaN compares
     * unequal even to itself.
     */
    public int lastWidth = Integer.MAX_VALUE;
    public int lastHeight = Integer.MAX_VALUE;
    public float lastX = Float.NaN;
    public float lastY = Float.NaN;
    public final int[] location = new int[2];
    public final int[] size = new int[2];
    public final TaggedHolder scratchBuffer = new TaggedHolder(3);
    public RuntimeShader shader;
    public RuntimeColorFilter colorFilter;
    public AberrationParams aberrationParams;
    public boolean dirty;
    public int frameWidth;
    public int frameHeight;
}
