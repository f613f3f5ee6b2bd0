/*
 * Bundles a parsed OpenWeatherModel with city, sub-location, unit and language strings and a long
 * time value, all set through plain setters rather than Gson keys. It implements Serializable like
 * the model classes it holds.
 */
package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;

public class LastWeatherData implements Serializable {
    private OpenWeatherModel openWeatherModel;
    private String city;
    private String subLocation;
    private String unit;
    private String lang;
    /**
     * Unlike the other fields this is a primitive, so it reads 0, not null, until setTime is
     * called.
     */
    private long time;

    public String getCity() {
        return city;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public OpenWeatherModel getOpenWeatherModel() {
        return openWeatherModel;
    }

    public void setOpenWeatherModel(OpenWeatherModel openWeatherModel) {
        this.openWeatherModel = openWeatherModel;
    }

    public String getSubLocation() {
        return subLocation;
    }

    public void setSubLocation(String subLocation) {
        this.subLocation = subLocation;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
