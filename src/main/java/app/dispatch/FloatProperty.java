package app.dispatch;

import android.util.Property;

import com.android.launcher3.pageindicators.PageIndicatorDotsAndSearch;

/**
 * A float property for animators, whose field is selected by {@code kind}: 19 is the current
 * position of a PageIndicatorDotsAndSearch. (FocusHighlighter's kinds 16 and 17, its alpha and
 * shift progress, join here once that class is in the build.)
 */
public final class FloatProperty extends Property<Object, Float> {
    public final int kind;

    public FloatProperty(String name, int kind, Class<Float> type) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Float get(Object object) {
        return ((PageIndicatorDotsAndSearch) object).currentPosition;
    }

    @Override
    public void set(Object object, Float value) {
        PageIndicatorDotsAndSearch indicator = (PageIndicatorDotsAndSearch) object;
        indicator.currentPosition = value;
        // The active marker and the outline both follow the position.
        indicator.invalidate();
        indicator.invalidateOutline();
    }
}
