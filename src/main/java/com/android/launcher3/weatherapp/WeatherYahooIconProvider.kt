/*
 * Maps weather icon codes such as "01d" or "10n" to drawable resource ids: getIcon returns a small
 * condition icon and getWidgetBackground returns a widget background. Both use resourceMap, filled
 * once in init, as the list of known codes. An unknown code does not throw; it is logged under TAG
 * and gets a fixed fallback drawable.
 */
package com.android.launcher3.weatherapp

import android.content.Context
import android.util.Log
import com.android.launcher3.R
import java.util.HashMap

class WeatherYahooIconProvider(private val context: Context) {

    /**
     * Keys are two-digit condition groups with a d or n suffix. Day and night codes share the same
     * drawable except in groups 01 and 02.
     */
    private val resourceMap = HashMap<String, Int>()
    init {
        resourceMap["01d"] = R.drawable.ic_sun_small
        resourceMap["01n"] = R.drawable.ic_moon_small
        resourceMap["02d"] = R.drawable.ic_few_clouds_sun
        resourceMap["02n"] = R.drawable.ic_few_clouds_moon
        resourceMap["03d"] = R.drawable.ic_clouds_small
        resourceMap["03n"] = R.drawable.ic_clouds_small
        resourceMap["04d"] = R.drawable.ic_clouds_broken
        resourceMap["04n"] = R.drawable.ic_clouds_broken
        resourceMap["09d"] = R.drawable.ic_rain_small
        resourceMap["09n"] = R.drawable.ic_rain_small
        resourceMap["10d"] = R.drawable.ic_sun_rain
        resourceMap["10n"] = R.drawable.ic_sun_rain
        resourceMap["11d"] = R.drawable.ic_thunder_small
        resourceMap["11n"] = R.drawable.ic_thunder_small
        resourceMap["13d"] = R.drawable.ic_snow_small
        resourceMap["13n"] = R.drawable.ic_snow_small
        resourceMap["50d"] = R.drawable.ic_mist_small
        resourceMap["50n"] = R.drawable.ic_mist_small
    }

    /**
     * Returns the small icon for a code. Any code absent from resourceMap logs an error and yields
     * ic_clouds_small.
     */
    fun getIcon(iconID: String): Int {
        if (!this.resourceMap.containsKey(iconID)) {
            Log.e(TAG, "No weather icon exists for condition: $iconID")
            return R.drawable.ic_clouds_small
        }
        // The key is known to exist at this point, so the elvis fallback only narrows the nullable
        // lookup result to Int.
        val resID = this.resourceMap[iconID]
        return resID ?: R.drawable.ic_clouds_small
    }

    /**
     * The background depends on both the code's suffix and the night flag. An n code always
     * returns a dark drawable whatever night says, while a d code returns the dark variant only
     * when night is true. For example, ("10d", false) gives rain_and_snow_rain, ("10d", true)
     * gives clear_sky_at_dark and ("01d", true) gives few_clouds_at_dark.
     */
    fun getWidgetBackground(iconID: String, night: Boolean = false): Int {
        // Unknown codes still get a usable background: clear sky, or its dark variant when night
        // is true.
        if (!this.resourceMap.containsKey(iconID)) {
            Log.e(TAG, "No weather icon exists for condition: $iconID")
            return if (night) {
                R.drawable.test_background_1_clear_sky_at_dark
            } else {
                R.drawable.test_background_1_clear_sky
            }
        }

        // Groups share art: 01 and 02 use few-clouds, 03 and 04 use clear-sky, 09 to 11 use rain
        // by day, and 13 and 50 use snow by day.
        return when (iconID) {
            "01d", "02d" -> {
                if (night) R.drawable.test_background_1_few_clouds_at_dark else R.drawable.test_background_1_few_clouds
            }
            "01n", "02n" -> {
                R.drawable.test_background_1_few_clouds_at_dark
            }
            "03d", "04d" -> {
                if (night) R.drawable.test_background_1_clear_sky_at_dark else R.drawable.test_background_1_clear_sky
            }
            "03n", "04n" -> {
                R.drawable.test_background_1_clear_sky_at_dark
            }
            "09d", "10d", "11d" -> {
                if (night) R.drawable.test_background_1_clear_sky_at_dark else R.drawable.test_background_1_rain_and_snow_rain
            }
            "09n", "10n", "11n" -> {
                R.drawable.test_background_1_clear_sky_at_dark
            }
            "13d", "50d" -> {
                if (night) R.drawable.test_background_1_clear_sky_at_dark else R.drawable.test_background_1_rain_and_snow_snow
            }
            "13n", "50n" -> {
                R.drawable.test_background_1_clear_sky_at_dark
            }
            else -> {
                if (night) R.drawable.test_background_1_clear_sky_at_dark else R.drawable.test_background_1_clear_sky
            }
        }
    }

    companion object {
        private const val TAG = "WeatherIconProvider"
    }
}
