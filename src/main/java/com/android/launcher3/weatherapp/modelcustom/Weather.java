package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "weather" array of the One Call payload: the OpenWeather condition id
 * (2xx thunder ... 8xx clouds), its group name, its text and the icon code such as "01d".
 */
public class Weather implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("main")
    private String main;
    @SerializedName("description")
    private String description;
    @SerializedName("icon")
    private String icon;

    public Integer getId() {
        return id;
    }

    public String getMain() {
        return main;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }
}
