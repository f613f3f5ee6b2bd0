/*
 * Immutable value of weather text plus the time it was taken; WidgetModel maps it to view type 3.
 * Both fields take part in equality, so the same text stamped at different millis gives unequal
 * items.
 */
package app.widget.model;

import app.math.ContextUtils;

import app.util.DeviceStatus;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherSquareItem extends ContextUtils {
    public final long currentTime;
    public final String weatherData;

    public WeatherSquareItem(long currentTime, String weatherData) {
        this.weatherData = weatherData;
        this.currentTime = currentTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherSquareItem)) {
            return false;
        }
        WeatherSquareItem otherItem = (WeatherSquareItem) other;
        if (!Intrinsics.areEqual(this.weatherData, otherItem.weatherData)) {
            return false;
        }
        return this.currentTime == otherItem.currentTime;
    }

    @Override
    public int hashCode() {
        // 31 × weatherData hash + Long.hashCode(currentTime); weatherData must be non-null for
        // this call.
        return Long.hashCode(this.currentTime) +
                this.weatherData.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "WeatherSquareItem(weatherData=" + this.weatherData + ", currentTime=" +
                this.currentTime + ")";
    }

    public WeatherSquareItem(String weatherData) {
        this(DeviceStatus.currentTimeMillis(), weatherData);
    }
}
