package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;
import java.util.List;

import s7.b_2;

/**
 * Every field is a boxed type with no initializer, so any value may be null until set. Callers
 * that unbox a getter need a null check.
 */
public class Current implements Serializable {

    @b_2("dt")
    private Integer time;

    @b_2("sunrise")
    private Long sunrise;
    @b_2("sunset")
    private Long sunset;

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

    /**
     * rain and snow stay null when absent, so the 0f defaults inside Rain and Snow only apply once
     * an instance exists.
     */
    @b_2("rain")
    private Rain rain;
    @b_2("snow")
    private Snow snow;

    @b_2("weather")
    private List<Weather> weather;

    public Integer getTime() {
        return time;
    }

    public Long getSunrise() {
        return sunrise;
    }

    public Long getSunset() {
        return sunset;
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

    public List<Weather> getWeather() {
        return weather;
    }

    public Rain getRain() {
        return rain;
    }

    public Snow getSnow() {
        return snow;
    }

    /**
     * Rain and Snow are inner, not static, classes, so each instance holds its enclosing Current.
     * That Current is written too whenever one of them is serialized.
     */
    public class Rain implements Serializable {
        @b_2("1h")
        private Float rain1h = 0f;

        public Float getRain1h() {
            return rain1h;
        }
    }

    public class Snow implements Serializable {
        @b_2("1h")
        private Float snow1h = 0f;

        public Float getSnow1h() {
            return snow1h;
        }
    }
}
