/*
 * Maps one hourly entry of the parsed forecast onto fields through Gson @SerializedName keys;
 * OpenWeatherModel keeps them in its hourly list. The fields mirror Current's but lack sunrise,
 * sunset, rain and snow, and add "pop", while "dt" lands in hour. All values are boxed, so a key
 * missing from the JSON makes its getter return null, and there are no setters because Gson writes
 * the private fields reflectively.
 */
package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Hourly implements Serializable {

    @SerializedName("dt")
    private Integer hour;

    @SerializedName("temp")
    private Float temp;

    @SerializedName("feels_like")
    private Float feelsLike;

    @SerializedName("pressure")
    private Integer pressure;
    @SerializedName("humidity")
    private Integer humidity;
    @SerializedName("dew_point")
    private Float dewPoint;

    @SerializedName("uvi")
    private Float uvi;
    @SerializedName("clouds")
    private Integer clouds;
    @SerializedName("visibility")
    private Integer visibility;

    @SerializedName("wind_speed")
    private Float windSpeed;
    @SerializedName("wind_deg")
    private Integer windDeg;
    @SerializedName("wind_gust")
    private Float windGust;

    @SerializedName("pop")
    private Float pop;

    /**
     * Holds whatever array the JSON carries under "weather"; the getter returns this same list, so
     * changes made through it alter the model.
     */
    @SerializedName("weather")
    private List<Weather> weather;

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
