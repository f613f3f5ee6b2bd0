/*
 * Immutable value of weather text plus the time it was taken; WidgetModel maps it to view type 4.
 * Both fields take part in equality, so the same text stamped at different millis gives unequal
 * items.
 */
package app.widget.model;

import app.math.ContextUtils;

import app.util.DeviceStatus;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherMediumItem extends ContextUtils {
    public final long currentTime;
    public final String weatherData;

    public WeatherMediumItem(long currentTime, String weatherData) {
        this.weatherData = weatherData;
        this.currentTime = currentTime;
    }

    public final String getWeatherData() {
        return this.weatherData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeatherMediumItem)) {
            return false;
        }
        WeatherMediumItem otherItem = (WeatherMediumItem) other;
        if (!Intrinsics.areEqual(this.weatherData, otherItem.weatherData)) {
            return false;
        }
        return this.currentTime == otherItem.currentTime;
    }

    @Override
    public int hashCode() {
        // 31 × weatherData hash + Long.hashCode(currentTime). equals tolerates a null weatherData,
        // but this call does not.
        return Long.hashCode(this.currentTime) +
                this.weatherData.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "WeatherMediumItem(weatherData=" + this.weatherData + ", currentTime=" +
                this.currentTime + ")";
    }

    public WeatherMediumItem(String weatherData) {
        // Stamps the item with DeviceStatus.currentTimeMillis() at construction.
        this(DeviceStatus.currentTimeMillis(), weatherData);
    }
}
