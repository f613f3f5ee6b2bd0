/*
 * Renders a medium weather card in a RecyclerView from stored weather JSON and wires its click
 * actions. bind parses the JSON with Gson. It finds the hourly entry that matches the item's
 * current time and fills the current conditions, the day's high/low and six hourly forecast slots.
 * The title colours follow a theme flag from ThemeHelper, and a placeholder replaces the content
 * when location permission is missing. Any failure while parsing or filling views is caught and
 * printed, and click actions are attached after the try in every case. clearHourSlots blanks the
 * six slots when fewer than six forecast entries exist.
 */
package app.weather.widget

import android.util.Log
import android.view.View
import app.dispatch.ThemeUtils
import app.theme3.ThemeHelper
import app.ui5.ViewAnimations
import app.widget.model.WeatherMediumItem
import app.widget.model.WidgetModel
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.R
import com.android.launcher3.weatherapp.WeatherDetailActivity
import com.android.launcher3.weatherapp.WeatherYahooIconProvider
import com.android.launcher3.weatherapp.locationaddress.Constants
import com.android.launcher3.weatherapp.modelcustom.Hourly
import com.android.launcher3.weatherapp.modelcustom.LastWeatherData
import kotlin.Function2
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import ui.binding.WeatherDetailBinding

class WeatherMediumViewHolder(val binding: WeatherDetailBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder from the item view's context and reused by every later bind.
     */
    val iconProvider = WeatherYahooIconProvider(
        itemView.context
    )

    /**
     * The cast to WeatherMediumItem sits outside the try block, so a model carrying any other item
     * type makes bind throw. onAction is never called here; it is only handed to the two
     * WeatherAction instances.
     */
    fun bind(model: WidgetModel, onAction: Function2<Any?, Any?, Any?>) {
        val item: WeatherMediumItem = model.item as WeatherMediumItem
        val currentTime = item.currentTime
        Log.d("BANG", "Bind WeatherMediumViewHolder = $currentTime")
        // True only when theming is enabled and the saved theme has the bit with value 4 set. In
        // that case the title gets white text on a transparent background; otherwise it gets black
        // text on the default background.
        val isTheme3 =
            ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
        if (isTheme3) {
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.WHITE_A89
                )
            )
            binding.titleBackground.setBackgroundResource(R.drawable.weather_widget_title_background_transparent)
        } else {
            binding.titleBackground.setBackgroundResource(R.drawable.weather_widget_title_background)
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.BLACK_A89
                )
            )
        }

        binding.titleText.visibility = if (model.title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.titleText.text = model.title

        // The content view's visibility is derived from this one, so exactly one of the two is
        // shown. The weather data below is still parsed and bound while the placeholder is
        // visible.
        binding.placeholderView.visibility = if (ThemeUtils.hasLocationPermission(itemView.context)) View.GONE else View.VISIBLE
        binding.contentView.visibility = if (binding.placeholderView.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        try {
            val data = Gson().fromJson(item.getWeatherData(), LastWeatherData::class.java)
            val weatherModel = data.openWeatherModel

            // Index of the last hourly entry that is not after the current time
            var idx = 0
            // Hourly hour values are treated as seconds and scaled to milliseconds to compare with
            // currentTime. For example, with entries at t, t+3600 and t+7200 and currentTime =
            // (t+4000)*1000, the loop stops at i = 2 and leaves idx = 1. A current time before the
            // first entry also leaves idx at 0.
            for (i in 0 until weatherModel.hourly.size) {
                if (currentTime < (weatherModel.hourly[i].hour).toLong() * 1000) {
                    break
                }
                idx = i
            }

            val hours = ArrayList<Hourly>()
            // When idx is 0, the live current observation is shown instead of hourly[0], and the
            // forecast skips entry 0.
            if (idx == 0) {
                val description = weatherModel.current.weather!![0]!!.description
                val icon: Int = if (weatherModel.current.weather == null || weatherModel.current.weather!![0] == null) {
                    R.drawable.i_09d
                } else {
                    iconProvider.getIcon(weatherModel.current.weather!![0]!!.icon)
                }
                binding.currentIcon.setImageResource(icon)

                // The background comes from the icon code plus a night flag computed from the
                // current sunrise and sunset.
                binding.backgroundView.setBackgroundResource(
                    iconProvider.getWidgetBackground(weatherModel.current.weather!![0]!!.icon, WeatherDetailActivity.isNight(weatherModel.current.sunrise.toLong(), weatherModel.current.sunset.toLong()))
                )

                // Falls back to subLocation when the city name is empty.
                binding.cityText.text = if (data.city.isNotEmpty()) data.city else data.subLocation
                // %.0f rounds the temperature to a whole number, so 21.6 shows as 22 followed by
                // Constants.TEMP.
                binding.tempText.text = String.format("%.0f%s", weatherModel.current.temp, Constants.TEMP)
                binding.descriptionText.text = ThemeUtils.capitalize(description)
                binding.highLowText.text = String.format(
                    "H:%.0f%s L:%.0f%s",
                    weatherModel.daily.get(0).dailyTemp.max, Constants.TEMP,
                    weatherModel.daily.get(0).dailyTemp.min, Constants.TEMP
                )

                // Forecast starts from index 1 -> take up to the next 6 items
                val count = kotlin.math.min(6, weatherModel.hourly.size - 1)
                // If hourly has 4 entries, count is 3 and entries 1 to 3 are added. For an empty
                // list, count is -1 and the loop does not run.
                for (i in 0 until count) {
                    hours.add(weatherModel.hourly[i + 1])
                }
            } else {
                // Daily index 1 when the current time falls on another date than the first hourly entry
                val dailyIndex = if (ThemeUtils.formatDateKey(currentTime) != ThemeUtils.formatDateKey(weatherModel.hourly.get(0).hour * 1000L)) 1 else 0

                // hourly[idx] supplies the shown description, icon and temperature in this branch.
                val description = weatherModel.hourly[idx].weather[0].description
                val iconId = if (weatherModel.hourly != null && weatherModel.hourly[idx] != null && weatherModel.hourly[idx].weather != null && weatherModel.hourly[idx].weather[0] != null) {
                    iconProvider.getIcon(weatherModel.hourly[idx].weather[0].icon)
                } else {
                    R.drawable.i_09d
                }
                binding.currentIcon.setImageResource(iconId)

                // The night flag still uses the current sunrise and sunset, not the time of
                // hourly[idx].
                binding.backgroundView.setBackgroundResource(
                    iconProvider.getWidgetBackground(weatherModel.hourly[idx].weather[0].icon, WeatherDetailActivity.isNight(weatherModel.current.sunrise.toLong(), weatherModel.current.sunset.toLong()))
                )

                binding.cityText.text = if (data.city.isNotEmpty()) data.city else data.subLocation
                binding.tempText.text = String.format("%.0f%s", weatherModel.hourly[idx].temp, Constants.TEMP)
                binding.descriptionText.text = ThemeUtils.capitalize(description)
                binding.highLowText.text = String.format(
                    "H:%.0f%s L:%.0f%s",
                    weatherModel.daily.get(dailyIndex).dailyTemp.max, Constants.TEMP,
                    weatherModel.daily.get(dailyIndex).dailyTemp.min, Constants.TEMP
                )

                // Take up to the next 6 hourly entries after idx
                val count = kotlin.math.min(6, weatherModel.hourly.size - idx - 1)
                // For example, idx = 5 with 9 entries gives count = min(6, 3) = 3 and subList(6,
                // 9). When idx is the last entry, count is 0 and hours stays empty, so hours[0]
                // below throws.
                val sub = weatherModel.hourly.subList(idx + 1, idx + 1 + count)
                // addAll copies the elements out of the subList view into hours.
                hours.addAll(sub)
            }

            // Slots are cleared before the short list is written, so the slots that do get entries
            // are filled again. The exception at the first missing index then leaves the remaining
            // slots blank rather than stale.
            if (hours.size < 6) clearHourSlots()
            // Bind the six hourly slots; fewer entries end in the catch below
            binding.hourTime0.text = ThemeUtils.formatHour(hours[0].hour)
            binding.hourTemp0.text = String.format("%.0f%s", hours[0].temp, Constants.TEMP)
            binding.hourIcon0.setImageResource(iconProvider.getIcon(hours[0].weather[0].icon))

            binding.hourTime1.text = ThemeUtils.formatHour(hours[1].hour)
            binding.hourTemp1.text = String.format("%.0f%s", hours[1].temp, Constants.TEMP)
            binding.hourIcon1.setImageResource(iconProvider.getIcon(hours[1].weather[0].icon))

            binding.hourTime2.text = ThemeUtils.formatHour(hours[2].hour)
            binding.hourTemp2.text = String.format("%.0f%s", hours[2].temp, Constants.TEMP)
            binding.hourIcon2.setImageResource(iconProvider.getIcon(hours[2].weather[0].icon))

            binding.hourTime3.text = ThemeUtils.formatHour(hours[3].hour)
            binding.hourTemp3.text = String.format("%.0f%s", hours[3].temp, Constants.TEMP)
            binding.hourIcon3.setImageResource(iconProvider.getIcon(hours[3].weather[0].icon))

            binding.hourTime4.text = ThemeUtils.formatHour(hours[4].hour)
            binding.hourTemp4.text = String.format("%.0f%s", hours[4].temp, Constants.TEMP)
            binding.hourIcon4.setImageResource(iconProvider.getIcon(hours[4].weather[0].icon))

            // With six or more entries this last slot is filled and no exception occurs. Any
            // entries beyond six were never added to hours.
            binding.hourTime5.text = ThemeUtils.formatHour(hours[5].hour)
            binding.hourTemp5.text = String.format("%.0f%s", hours[5].temp, Constants.TEMP)
            binding.hourIcon5.setImageResource(iconProvider.getIcon(hours[5].weather[0].icon))

        }
        catch(e :Exception)
        {
            // Views set before the throw keep their new values. Hourly slots with no entry are
            // blank; other views after it keep whatever this recycled holder showed before.
            e.printStackTrace()
        }

        // Actions are attached after the try, so the card stays clickable even when parsing or
        // binding failed. The background and the action view each get their own WeatherAction
        // instance, built through two constructors that take their arguments in different orders.
        val carrierClickAction = WeatherAction(model, onAction,this)
        ViewAnimations.setOnClickAction(binding.backgroundView, carrierClickAction)
        // The action view is shown only in edit mode, but its click action is set in both modes.
        binding.actionView.visibility = if (model.isEditMode) View.VISIBLE else View.GONE
        ViewAnimations.setOnClickAction(binding.actionView, WeatherAction(onAction,this,model))

    }

    /**
     * Empties the time and temperature text and removes the icon drawable in all six hourly slots.
     * It is called only when fewer than six forecast entries are available.
     */
    private fun clearHourSlots() {
        binding.hourTime0.text = ""
        binding.hourTemp0.text = ""
        binding.hourIcon0.setImageDrawable(null)
        binding.hourTime1.text = ""
        binding.hourTemp1.text = ""
        binding.hourIcon1.setImageDrawable(null)
        binding.hourTime2.text = ""
        binding.hourTemp2.text = ""
        binding.hourIcon2.setImageDrawable(null)
        binding.hourTime3.text = ""
        binding.hourTemp3.text = ""
        binding.hourIcon3.setImageDrawable(null)
        binding.hourTime4.text = ""
        binding.hourTemp4.text = ""
        binding.hourIcon4.setImageDrawable(null)
        binding.hourTime5.text = ""
        binding.hourTemp5.text = ""
        binding.hourIcon5.setImageDrawable(null)
    }




}
