/*
 * Lottie stroke that draws a shape outline with an animated color. The constructor maps the
 * model's cap and join to Paint values and passes the stroke settings to BaseStrokeContent. It
 * then registers the color animation with the layer, with itself as listener. draw sets the paint
 * color, and any color filter, before the base class draws, and addValueCallback lets callers
 * override the color or install a filter.
 */
package app.shape;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import app.ads2.StringUtils;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ShapeStroke;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public final class StrokeContent extends BaseStrokeContent {

    public final String name;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;
    public final BaseLayer layer;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public StrokeContent(LottieDrawable drawable, BaseLayer layer, ShapeStroke model) {
        // Cap ordinals 0 and 1 give BUTT and ROUND, and any other gives SQUARE; join ordinals 0 to
        // 2 give MITER, ROUND and BEVEL, and any other gives null.
        super(drawable, layer,
                (StringUtils.ordinal(model.capType) == 0
                        ? Paint.Cap.BUTT
                        : StringUtils.ordinal(model.capType) == 1
                        ? Paint.Cap.ROUND
                        : Paint.Cap.SQUARE),
                (StringUtils.ordinal(model.joinType) == 0
                        ? Paint.Join.MITER
                        : StringUtils.ordinal(model.joinType) == 1
                        ? Paint.Join.ROUND
                        : StringUtils.ordinal(model.joinType) == 2
                        ? Paint.Join.BEVEL
                        : null),
                model.miterLimit, model.opacity, model.width, model.dashPattern, model.dashOffset);
        this.layer = layer;
        this.name = model.name;
        this.hidden = model.hidden;
        BaseKeyframeAnimation animation = model.color.createAnimation();
        this.colorAnimation = (ColorKeyframeAnimation) animation;
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke skips everything, including the base draw.
        if (this.hidden) {
            return;
        }
        ColorKeyframeAnimation animation = this.colorAnimation;
        // The color is read fresh on each draw from the current keyframe at the animation's
        // progress, so no cached value can go stale.
        int color = animation.getIntValue(animation.keyframes.currentKeyframe(), animation.getProgress());
        Paint paint = this.paint;
        paint.setColor(color);
        ValueCallbackKeyframeAnimation filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            paint.setColorFilter((ColorFilter) filterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }


    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, LottieValueCallback holder) {
        super.addValueCallback(colorFilter, holder);
        PointF pointF = LottieProperty.ANCHOR_POINT;
        // Boxed 2 lies within the Integer cache range and so is one shared instance; a key
        // identical to it selects the stroke color, whose callback then replaces the keyframe
        // value.
        Integer valueOf = 2;
        BaseKeyframeAnimation animation = this.colorAnimation;
        // the property key is compared by identity
        if ((Object) colorFilter == valueOf) {
            animation.setValueCallback(holder);
            return;
        }
        BaseLayer layer = this.layer;
        if (colorFilter == LottieProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation filterAnimation = this.colorFilterAnimation;
            // Any earlier filter animation is taken off the layer before the new one is added, so
            // the layer never updates two filters for this stroke.
            if (filterAnimation != null) {
                layer.removeAnimation(filterAnimation);
            }
            ValueCallbackKeyframeAnimation newAnimation = new ValueCallbackKeyframeAnimation(holder, null);
            this.colorFilterAnimation = newAnimation;
            newAnimation.addUpdateListener(this);
            layer.addAnimation(newAnimation);
        }
    }
}
