/*
 * Same data as BatteryItem but a separate class, so it never equals a BatteryItem with the same
 * values; WidgetModel maps it to view type 2.
 */
package app.widget.model;

import app.math.ContextUtils;

public final class BatterySquareItem extends ContextUtils {
    public final int batteryPercent;
    public final boolean charging;

    public BatterySquareItem(int batteryPercent, boolean charging) {
        this.batteryPercent = batteryPercent;
        this.charging = charging;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatterySquareItem)) {
            return false;
        }
        BatterySquareItem otherItem = (BatterySquareItem) other;
        if (this.batteryPercent != otherItem.batteryPercent) {
            return false;
        }
        return this.charging == otherItem.charging;
    }

    @Override
    public int hashCode() {
        // 31 × percent + Boolean.hashCode(charging); 100 and false give 3100 + 1237 = 4337.
        return Boolean.hashCode(this.charging) +
                Integer.hashCode(this.batteryPercent) * 31;
    }

    @Override
    public String toString() {
        return "BatterySquareItem(batteryPercent=" + this.batteryPercent +
                ", isCharging=" + this.charging + ")";
    }
}
