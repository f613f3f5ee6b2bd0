/*
 * Maps one day entry of the parsed forecast onto fields through Gson @SerializedName keys;
 * OpenWeatherModel keeps these in its daily list. As in Current, all numbers are boxed and stay
 * null when their key is absent, and only Gson reflection sets the fields. The "dt" key lands in
 * day, and "temp" is a nested object parsed into DailyTemp rather than one number as in Current
 * and Hourly.
 */
package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Daily implements Serializable {

    @SerializedName("dt")
    private Integer day;

    @SerializedName("sunrise")
    private Long sunrise;
    @SerializedName("sunset")
    private Long sunset;
    @SerializedName("moon_phase")
    private Float moonPhase;
    @SerializedName("temp")
    private DailyTemp dailyTemp;

    @SerializedName("humidity")
    private Integer humidity;

    @SerializedName("wind_speed")
    private Float windSpeed;
    @SerializedName("wind_deg")
    private Integer windDeg;
    @SerializedName("wind_gust")
    private Float windGust;

    @SerializedName("dew_point")
    private Float dewPoint;
    @SerializedName("uvi")
    private Float uvi;

    @SerializedName("weather")
    private List<Weather> weather;

    /**
     * Read straight from the "pop" key, with no conversion or range check here.
     */
    @SerializedName("pop")
    private Float pop;

    public Integer getDay() {
        return day;
    }

    public Long getSunrise() {
        return sunrise;
    }

    public Long getSunset() {
        return sunset;
    }

    public Float getMoonPhase() {
        return moonPhase;
    }

    public DailyTemp getDailyTemp() {
        return dailyTemp;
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

    public List<Weather> getWeather() {
        return weather;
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
}
