/*
 * Holds one running flag, so every running item equals every other running one; WidgetModel uses
 * the flag itself in the key and maps it to view type 10.
 */
package app.widget.model;

import app.math.ContextUtils;

public final class ClockSquareItem extends ContextUtils {
    public final boolean running;

    public ClockSquareItem(boolean running) {
        this.running = running;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClockSquareItem)) {
            return false;
        }
        ClockSquareItem otherItem = (ClockSquareItem) other;
        return this.running == otherItem.running;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.running);
    }

    @Override
    public String toString() {
        return "ClockSquareItem(isRunning=" + this.running + ")";
    }
}
