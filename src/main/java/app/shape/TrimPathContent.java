package app.shape;

import app.keyframe.AnimationListener;
import app.keyframe.FloatAnimation;
import app.layer.BaseLayer;
import app.model.TrimPathModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the start, end and offset animations of a trim. Any change in one of them is forwarded to
 * every registered listener.
 */
public final class TrimPathContent implements Content, AnimationListener {
    public final boolean hidden;
    public final ArrayList listeners = new ArrayList();
    public final FloatAnimation startAnimation, endAnimation;
    public final FloatAnimation offsetAnimation;
    public final int type;

    public TrimPathContent(BaseLayer layer, TrimPathModel model) {
        this.hidden = model.hidden;
        this.type = model.type;
        FloatAnimation start = (FloatAnimation) model.start.createAnimation();
        this.startAnimation = start;
        FloatAnimation end = (FloatAnimation) model.end.createAnimation();
        this.endAnimation = end;
        FloatAnimation offset = (FloatAnimation) model.offset.createAnimation();
        this.offsetAnimation = offset;
        // All three animations are driven by the layer. A change in any one of them triggers a
        // single onValuesChanged.
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public final void onValuesChanged() {
        // The size is re-read on each pass, so listeners added during dispatch are also called.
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
