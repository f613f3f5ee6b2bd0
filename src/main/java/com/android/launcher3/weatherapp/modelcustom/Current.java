/*
 * Maps one JSON object of present conditions onto fields through Gson @SerializedName keys, so a
 * Java name may differ from its key, as time does for "dt". Gson fills the private fields by
 * reflection and there are no setters, so after parsing the object is only read through its
 * getters. Every number is a boxed type, which leaves a field null rather than zero when its key
 * is missing; unboxing such a getter result into a primitive throws NullPointerException.
 */
package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Current implements Serializable {

    @SerializedName("dt")
    private Integer time;

    @SerializedName("sunrise")
    private Long sunrise;
    @SerializedName("sunset")
    private Long sunset;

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

    /**
     * Rain and snow are nested JSON objects; when a key is absent the field stays null, so check
     * getRain() or getSnow() for null before reading the amount inside.
     */
    @SerializedName("rain")
    private Rain rain;
    @SerializedName("snow")
    private Snow snow;

    @SerializedName("weather")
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
     * Holds the single value found under the JSON key "1h"; Snow below has the same shape.
     */
    public class Rain implements Serializable {
        @SerializedName("1h")
        private Float rain1h = 0f;

        public Float getRain1h() {
            return rain1h;
        }
    }

    public class Snow implements Serializable {
        @SerializedName("1h")
        private Float snow1h = 0f;

        public Float getSnow1h() {
            return snow1h;
        }
    }
}
