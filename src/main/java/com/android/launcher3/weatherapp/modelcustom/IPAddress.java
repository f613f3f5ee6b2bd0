/*
 * Maps a JSON reply of place fields (country, region, city, coordinates and timezone) onto private
 * fields through Gson @SerializedName keys, read back only through getters. Coordinates are Double
 * here, while OpenWeatherModel stores its lat and lon as Float, so converting one to the other
 * narrows precision.
 */
package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class IPAddress implements Serializable {
    /**
     * Kept as the raw string from the reply; no value is checked here.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("country")
    private String country;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("region")
    private String region;
    @SerializedName("regionName")
    private String regionName;
    @SerializedName("city")
    private String city;
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lon")
    private Double lon;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("query")
    private String query;

    public String getStatus() {
        return status;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCity() {
        return city;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Builds a one-line dump of every field: string fields are wrapped in single quotes, lat and
     * lon are appended bare, and a null field prints as null rather than throwing, because string
     * concatenation turns null into "null".
     */
    @Override
    public String toString() {
        return "IPAddress{" +
                "status='" + status + '\'' +
                ", country='" + country + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", region='" + region + '\'' +
                ", regionName='" + regionName + '\'' +
                ", city='" + city + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", timezone='" + timezone + '\'' +
                ", query='" + query + '\'' +
                '}';
    }
}
