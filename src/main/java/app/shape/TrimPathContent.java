/*
 * Lottie trim-path content holding start, end and offset animations, which the constructor
 * registers on the layer and listens to. A change in any of the three is forwarded to every
 * listener added through addListener.
 */
package app.shape;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, AnimationListener {
    public final boolean hidden;
    /**
     * Filled only by addListener, so every entry is an AnimationListener.
     */
    public final ArrayList listeners = new ArrayList();
    public final FloatKeyframeAnimation startAnimation, endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;
    public final int type;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath model) {
        this.hidden = model.hidden;
        this.type = model.type;
        FloatKeyframeAnimation start = (FloatKeyframeAnimation) model.start.createAnimation();
        this.startAnimation = start;
        FloatKeyframeAnimation end = (FloatKeyframeAnimation) model.end.createAnimation();
        this.endAnimation = end;
        FloatKeyframeAnimation offset = (FloatKeyframeAnimation) model.offset.createAnimation();
        this.offsetAnimation = offset;
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public final void onValuesChanged() {
        // Listeners are called by index in the order they were added; the size is read again on
        // each pass, so a listener added during a callback is also called.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValuesChanged();
        }
    }

    @Override
    public final void setContents(List list, List list2) {
    }

    public final void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }
}
