/*
 * Root of the parsed weather JSON: Gson fills the coordinates and timezone and nests one Current
 * plus lists of Hourly and Daily under the "current", "hourly" and "daily" keys. Getters return
 * the stored lists themselves, and a list whose key is absent stays null.
 */
package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OpenWeatherModel implements Serializable {

    @SerializedName("lat")
    private Float lat;
    @SerializedName("lon")
    private Float lon;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("current")
    private Current current;
    @SerializedName("hourly")
    private List<Hourly> hourly;
    @SerializedName("daily")
    private List<Daily> daily;

    public Float getLat() {
        return lat;
    }

    public Float getLon() {
        return lon;
    }

    public String getTimezone() {
        return timezone;
    }

    public Current getCurrent() {
        return current;
    }

    public List<Hourly> getHourly() {
        return hourly;
    }

    public List<Daily> getDaily() {
        return daily;
    }
}
