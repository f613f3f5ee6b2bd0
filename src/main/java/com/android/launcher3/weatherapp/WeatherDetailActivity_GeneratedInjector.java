/*
 * Declares the single method through which WeatherDetailActivity receives its injected
 * dependencies.
 */
package com.android.launcher3.weatherapp;

public interface WeatherDetailActivity_GeneratedInjector {
    void injectWeatherDetailActivity(WeatherDetailActivity weatherDetailActivity);
}
