/*
 * Immutable value pairing a battery percentage with a charging flag; instances are equal when both
 * fields match, and WidgetModel maps it to view type 1.
 */
package app.widget.model;

import app.math.ContextUtils;

public final class BatteryItem extends ContextUtils {
    public final int batteryPercent;
    public final boolean charging;

    public BatteryItem(int batteryPercent, boolean charging) {
        this.batteryPercent = batteryPercent;
        this.charging = charging;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatteryItem)) {
            return false;
        }
        BatteryItem other2 = (BatteryItem) other;
        if (this.batteryPercent != other2.batteryPercent) {
            return false;
        }
        return this.charging == other2.charging;
    }

    @Override
    public int hashCode() {
        // Equals 31 × percent + Boolean.hashCode(charging); 50 and true give 1550 + 1231 = 2781.
        return Boolean.hashCode(this.charging) + Integer.hashCode(this.batteryPercent) * 31;
    }

    @Override
    public String toString() {
        return "BatteryItem(batteryPercent=" + this.batteryPercent + ", isCharging=" + this.charging + ")";
    }
}
