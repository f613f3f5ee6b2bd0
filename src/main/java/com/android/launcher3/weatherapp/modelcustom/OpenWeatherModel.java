package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;
import java.util.List;

import s7.b_2;

/**
 * Root of the model graph; current, hourly and daily may each be null. Current, Hourly and Daily
 * implement Serializable so LastWeatherData can hold this object.
 */
public class OpenWeatherModel implements Serializable {

    @b_2("lat")
    private Float lat;
    @b_2("lon")
    private Float lon;
    @b_2("timezone")
    private String timezone;
    @b_2("current")
    private Current current;
    @b_2("hourly")
    private List<Hourly> hourly;
    @b_2("daily")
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
