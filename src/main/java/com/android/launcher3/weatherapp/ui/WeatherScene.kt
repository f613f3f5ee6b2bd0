/*
 * Turns an OpenWeather condition id and icon code into a WeatherScene for an animation, holding a
 * SceneKind, a night flag, an intensity of 0..2 and cloud cover of 0..1. from() tries the numeric
 * id first. When the id is null or not listed, it falls back to fromIcon(), which reads only the
 * first two characters of the icon. The twilight weight is computed separately by twilight() from
 * timestamps; from() only clamps it and passes it through.
 */
package com.android.launcher3.weatherapp.ui
import androidx.core.math.MathUtils

/**
 * Дескриптор среды для анимации: тип осадков, интенсивность и облачность.
 * Строится по кодам OpenWeather API (сходятся с иконками: 01/02/03/04/09/10/11/13/50).
 */
data class WeatherScene(
    val kind: SceneKind,
    /** Ночное состояние */
    val night: Boolean,
    /** Интенсивность 0..2 (light / moderate / heavy) */
    val intensity: Int = 1,
    /** Доля неба, покрытая облаками, 0..1 */
    val cloudiness: Float = 0f,
    /** Плавный вес «близости к восходу/закату», 0..1 */
    val twilight: Float = 0f,
) {
    companion object {
        /** Известные коды OpenWeather API, сопоставленные с типом погоды */
        @JvmStatic
        @JvmOverloads
        fun from(conditionId: Int?, icon: String?, twilight: Float = 0f): WeatherScene {
            // Night means any n in the icon string, so "10n" is night and a null icon is day.
            val night = icon?.contains("n") == true
            val tw = MathUtils.clamp(twilight, 0f, 1f)

            // Branches are tested top to bottom, and a null id matches none of them, so it reaches
            // fromIcon. Ids missing from the list, such as 505, also reach fromIcon. Example:
            // from(502, "10n") gives RAIN, night true, intensity 2 and cloudiness 1.0.
            return when (conditionId) {
                // Thunderstorm 2xx
                in 200..299 -> WeatherScene(SceneKind.THUNDER, night, if (conditionId in HEAVY_THUNDER) 2 else 1, 1.0f, tw)
                // Drizzle 3xx
                in 300..399 -> WeatherScene(SceneKind.RAIN, night, 0, 0.8f, tw)
                // Rain 5xx
                500, 520 -> WeatherScene(SceneKind.RAIN, night, 0, 0.8f, tw)
                // Within the rain and snow groups, cloudiness rises with intensity; snow, for
                // example, goes 0.7, 0.8, 0.9 for intensities 0, 1, 2.
                501, 511, 521, 531 -> WeatherScene(SceneKind.RAIN, night, 1, 0.9f, tw)
                in 502..504, 522 -> WeatherScene(SceneKind.RAIN, night, 2, 1.0f, tw)
                // Snow 6xx
                600, 620 -> WeatherScene(SceneKind.SNOW, night, 0, 0.7f, tw)
                601, 621, in 611..616 -> WeatherScene(SceneKind.SNOW, night, 1, 0.8f, tw)
                602, 622 -> WeatherScene(SceneKind.SNOW, night, 2, 0.9f, tw)
                // Atmosphere 7xx (мгла, туман и пр.)
                701, 721 -> WeatherScene(SceneKind.FOG, night, 0, 0.5f, tw)
                741 -> WeatherScene(SceneKind.FOG, night, 1, 0.6f, tw)
                711, 731, 751, 761, 762 -> WeatherScene(SceneKind.FOG, night, 2, 0.6f, tw)
                // Ids 771 and 781 leave the fog kind and render as fully clouded scenes at
                // intensity 2.
                771, 781 -> WeatherScene(SceneKind.CLOUDS, night, 2, 1.0f, tw)
                // Clear 800
                800 -> WeatherScene(SceneKind.CLEAR, night, 1, 0.0f, tw)
                // Clouds 801..804
                801 -> WeatherScene(SceneKind.CLOUDS, night, 1, 0.25f, tw)
                802 -> WeatherScene(SceneKind.CLOUDS, night, 1, 0.45f, tw)
                803 -> WeatherScene(SceneKind.CLOUDS, night, 1, 0.75f, tw)
                804 -> WeatherScene(SceneKind.CLOUDS, night, 1, 1.0f, tw)
                else -> fromIcon(icon, night, tw)
            }
        }

        /**
         * Thunderstorm ids in this set get intensity 2; any other 2xx id, such as 201, gets 1.
         */
        private val HEAVY_THUNDER = setOf(202, 212, 221, 232)

        /**
         * Fallback by icon group in which every branch uses intensity 1. A null or unrecognised
         * prefix yields CLOUDS at 0.6 cover.
         */
        private fun fromIcon(icon: String?, night: Boolean, twilight: Float): WeatherScene {
            return when (icon?.take(2)) {
                "01" -> WeatherScene(SceneKind.CLEAR, night, 1, 0.0f, twilight)
                "02" -> WeatherScene(SceneKind.CLOUDS, night, 1, 0.3f, twilight)
                "03" -> WeatherScene(SceneKind.CLOUDS, night, 1, 0.55f, twilight)
                "04" -> WeatherScene(SceneKind.CLOUDS, night, 1, 0.9f, twilight)
                "09" -> WeatherScene(SceneKind.RAIN, night, 1, 0.9f, twilight)
                "10" -> WeatherScene(SceneKind.RAIN, night, 1, 0.9f, twilight)
                "11" -> WeatherScene(SceneKind.THUNDER, night, 1, 1.0f, twilight)
                "13" -> WeatherScene(SceneKind.SNOW, night, 1, 0.8f, twilight)
                "50" -> WeatherScene(SceneKind.FOG, night, 1, 0.6f, twilight)
                else -> WeatherScene(SceneKind.CLOUDS, night, 1, 0.6f, twilight)
            }
        }

        /** Близость к восходу/закату, 0..1: 1 в момент события, 0 через 45 минут и дальше */
        @JvmStatic
        fun twilight(time: Long, sunrise: Long, sunset: Long): Float {
            // The window is 2700, matching 45 minutes, so time, sunrise and sunset must all be
            // seconds on the same clock.
            val window = 45f * 60f
            // Only the closer of sunrise and sunset counts, measured in either direction.
            val dClose = minOf(kotlin.math.abs(time - sunrise), kotlin.math.abs(time - sunset))
            // Long divided by Float gives float division. For example, 1800 s from sunset gives 1
            // - 1800/2700 ≈ 0.33, while anything beyond 2700 s goes negative and is clamped to 0.
            return MathUtils.clamp(1f - dClose / window, 0f, 1f)
        }
    }
}
