package com.android.launcher3.weatherapp.modelcustom;

import java.io.Serializable;

import s7.b_2;

/**
 * No setter or constructor assigns these fields, so any that are not filled remain null.
 */
public class IPAddress implements Serializable {
    @b_2("status")
    private String status;
    @b_2("country")
    private String country;
    @b_2("countryCode")
    private String countryCode;
    @b_2("region")
    private String region;
    @b_2("regionName")
    private String regionName;
    @b_2("city")
    private String city;
    /**
     * lat and lon are Double here but Float in OpenWeatherModel, so converting between them loses
     * precision.
     */
    @b_2("lat")
    private Double lat;
    @b_2("lon")
    private Double lon;
    @b_2("timezone")
    private String timezone;
    @b_2("query")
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
     * Prints every field, with null ones shown as "null". String fields are single-quoted; lat and
     * lon are not.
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
