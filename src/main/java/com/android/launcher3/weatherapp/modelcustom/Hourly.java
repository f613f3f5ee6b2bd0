package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;
import java.util.List;

import s7.b_2;

/**
 * Same boxed fields as Current minus sunrise, sunset, rain and snow, plus pop. Every getter may
 * return null.
 */
public class Hourly implements Serializable {

    @b_2("dt")
    private Integer hour;

    @b_2("temp")
    private Float temp;

    @b_2("feels_like")
    private Float feelsLike;

    @b_2("pressure")
    private Integer pressure;
    @b_2("humidity")
    private Integer humidity;
    @b_2("dew_point")
    private Float dewPoint;

    @b_2("uvi")
    private Float uvi;
    @b_2("clouds")
    private Integer clouds;
    @b_2("visibility")
    private Integer visibility;

    @b_2("wind_speed")
    private Float windSpeed;
    @b_2("wind_deg")
    private Integer windDeg;
    @b_2("wind_gust")
    private Float windGust;

    @b_2("pop")
    private Float pop;

    /**
     * The list itself may be null, not just empty, so check it before indexing.
     */
    @b_2("weather")
    private List<Weather> weather;

    /**
     * Returns the "dt" value under the name hour; the same key is getTime in Current and getDay in
     * Daily.
     */
    public Integer getHour() {
        return hour;
    }

    public Float getTemp() {
        return temp;
    }

    public Float getFeelsLike() {
        return feelsLike;
    }

    public Integer getPressure() {
        return pressure;
    }

    public Integer getHumidity() {
        return humidity;
    }

    public Float getDewPoint() {
        return dewPoint;
    }

    public Float getUvi() {
        return uvi;
    }

    public Integer getClouds() {
        return clouds;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public Float getWindSpeed() {
        return windSpeed;
    }

    public Integer getWindDeg() {
        return windDeg;
    }

    public Float getWindGust() {
        return windGust;
    }

    public Float getPop() {
        return pop;
    }

    public List<Weather> getWeather() {
        return weather;
    }
}
