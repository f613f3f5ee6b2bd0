package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The "temp" object of a daily entry: the day's lowest and highest temperature, in the unit the
 * data was asked or converted in.
 */
public class DailyTemp implements Serializable {

    @SerializedName("min")
    private Float min;
    @SerializedName("max")
    private Float max;

    public Float getMin() {
        return min;
    }

    public Float getMax() {
        return max;
    }
}
