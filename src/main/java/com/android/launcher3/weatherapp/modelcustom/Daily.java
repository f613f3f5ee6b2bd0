package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;
import java.util.List;

import s7.b_2;

/**
 * All fields are boxed and uninitialised, so every getter may return null, including the weather
 * list and dailyTemp.
 */
public class Daily implements Serializable {

    @b_2("dt")
    private Integer day;

    @b_2("sunrise")
    private Long sunrise;
    @b_2("sunset")
    private Long sunset;
    @b_2("moon_phase")
    private Float moonPhase;
    /**
     * Here "temp" holds a nested DailyTemp object, whereas Current and Hourly keep a single Float
     * under the same key.
     */
    @b_2("temp")
    private DailyTemp dailyTemp;

    @b_2("humidity")
    private Integer humidity;

    @b_2("wind_speed")
    private Float windSpeed;
    @b_2("wind_deg")
    private Integer windDeg;
    @b_2("wind_gust")
    private Float windGust;

    @b_2("dew_point")
    private Float dewPoint;
    @b_2("uvi")
    private Float uvi;

    @b_2("weather")
    private List<Weather> weather;

    @b_2("pop")
    private Float pop;

    /**
     * Returns the "dt" value under the name day; Current exposes the same key as getTime.
     */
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
