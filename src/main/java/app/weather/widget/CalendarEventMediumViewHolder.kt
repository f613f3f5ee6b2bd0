/*
 * Binds a calendar widget cell showing a day number and weekday, the first event of the day, and a
 * month grid. The theme check sets colours first. Text and visibility are then filled from the
 * CalendarEventMediumItem. Click listeners forward the model and the onAction callback to listener
 * objects tagged with fixed codes. All locale-dependent text uses the locale from LocaleUtils.
 */
package app.weather.widget

import app.ads.AdAction
import app.model.CacheRecord
import android.os.Build
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ItemClickListener
import app.dispatch.ThemeUtils
import app.theme3.ThemeHelper
import app.widget.model.CalendarEventMediumItem
import app.widget.model.WidgetModel
import app.calendar.CalendarUtils
import kotlin.Function2
import compat.ContextColorHelper
import com.android.launcher3.util.textview.TvRobotoLight
import com.android.launcher3.util.textview.TvRobotoMedium
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.format.TextStyle
import app.locale.LocaleUtils
import org.joda.time.DateTime
import ui.binding.CalendarItemBinding
import app.ui5.ViewAnimations.setOnClickAction

class CalendarEventMediumViewHolder(val binding: CalendarItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(model: WidgetModel, onAction : Function2<Any?, Any?, Any?>) {
        val item = model.item as CalendarEventMediumItem
        Log.d("BANG", "Bind CalendarEventSquareItem")
        // User theme needs themeEnabled and the 4 bit of savedTheme: savedTheme 6 gives 6 and 4 =
        // 4, so it is themed, while savedTheme 3 gives 0, so default colours apply.
        val isUserTheme = ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
        val accent: Int
        if (isUserTheme) {
            accent = ContextColorHelper.getColor(itemView.context, 2131099678)
            binding.container.setBackgroundColor(ContextColorHelper.getColor(itemView.context, 2131099861))
            binding.dateBackground.setBackgroundResource(2131230934)
            binding.dayText.setTextColor( ContextColorHelper.getColor(itemView.context, 2131099678))
        } else  {
            accent = ContextColorHelper.getColor(itemView.context, 2131099839)
            binding.container.setBackgroundColor(ContextColorHelper.getColor(itemView.context, 2131100668))
            binding.dateBackground.setBackgroundResource(2131230933)
            binding.dayText.setTextColor( ContextColorHelper.getColor(itemView.context, 2131099862))
        }

        binding.container.setOnClickListener(ItemClickListener(3, model, onAction, this))
        binding.dayText.text = String.format(LocaleUtils.getLocale(itemView.context), "%d", item.day)
        val weekdayLocale = LocaleUtils.getLocale(itemView.context)
        // java.time needs API 26, so older devices use Joda; both yield the full weekday name
        // uppercased in the same locale, so the text matches across versions.
        binding.weekdayText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.of(item.year, item.month, item.day).dayOfWeek
                .getDisplayName(TextStyle.FULL, weekdayLocale)
                .uppercase(weekdayLocale)
        } else {
            org.joda.time.LocalDate(item.year, item.month, item.day).dayOfWeek()
                .getAsText(weekdayLocale)
                .uppercase(weekdayLocale)
        }
        val events = item.events
        if (events.isEmpty())  {
            binding.emptyText.visibility = View.VISIBLE
            binding.eventContainer.visibility = View.GONE
        } else  {
            binding.emptyText.visibility = View.GONE
            binding.eventContainer.visibility = View.VISIBLE
            // Only the first event is shown, and it must be a CacheRecord or the cast throws.
            val event = events[0] as CacheRecord
            val row = binding.eventRow
            (row.titleText as TvRobotoMedium).text = if (event.summary.isEmpty()) itemView.context.getString(2132017591) else event.summary
            val folderHref = event.path
            // The path field holds a colour as a decimal int string; null, empty or the literal
            // text "null" fall back to one fixed colour resource for the bar and all three texts.
            if (folderHref == null || folderHref == "null" || folderHref.isEmpty())  {
                row.colorBar.setBackgroundColor(ContextColorHelper.getColor(itemView.context, 2131099794))
                (row.timeText as TvRobotoLight).setTextColor(ContextColorHelper.getColor(itemView.context, 2131099794))
                (row.locationText as TvRobotoLight).setTextColor(ContextColorHelper.getColor(itemView.context, 2131099794))
                (row.titleText as TvRobotoMedium).setTextColor(ContextColorHelper.getColor(itemView.context, 2131099794))
            }  else  {
                // toInt parses a signed decimal, so an opaque ARGB colour arrives negative, e.g.
                // "-16777216" for alpha FF with zero RGB; non-numeric text throws
                // NumberFormatException.
                row.colorBar.setBackgroundColor(folderHref.toInt())
                (row.timeText as TvRobotoLight).setTextColor(folderHref.toInt())
                (row.locationText as TvRobotoLight).setTextColor(folderHref.toInt())
                (row.titleText as TvRobotoMedium).setTextColor(folderHref.toInt())
            }
            // The url field is shown as the location line and hidden under the same three empty
            // tests.
            val location = event.url
            if (location == null || location == "null" || location.isEmpty())  {
                (row.locationText as TvRobotoLight).visibility = View.GONE
            }  else  {
                (row.locationText as TvRobotoLight).visibility = View.VISIBLE
                (row.locationText as TvRobotoLight).text = location
            }
            // A count of exactly 1 shows a fixed string instead of a range; any other count
            // formats lastModified and size and joins them as "a - b".
            if (event.count == 1)  {
                (row.timeText as TvRobotoLight).text = itemView.context.getString(2132017210)
            }  else  {
                (row.timeText as TvRobotoLight).text = String.format(
                    "%s - %s",
                    ThemeUtils.formatValue(itemView.context, event.lastModified),
                    ThemeUtils.formatValue(itemView.context, event.size)
                )
            }

            binding.eventContainer.setOnClickListener(EventClickListener(model, onAction, this, event, 0))
        }
        binding.headerText.setTextColor(accent)
        binding.headerText.setVisibility(if (model.title.length > 0) View.VISIBLE else View.GONE)
        binding.headerText.text = model.title
        // Only year and hour are replaced, so month, day and minutes still come from the current
        // date and time.
        val noon = DateTime()
            .withYear(item.year)
            .withHourOfDay(12)
        val firstOfMonth = noon
            .withMonthOfYear(item.month)
            .withDayOfMonth(1)
        binding.monthView.setFirstDay(CalendarUtils.getFirstDayOfWeek(itemView.context, firstOfMonth))
        // maximumValue gives the month's length in item.year, e.g. month 2 of a leap year gives
        // 29.
        val monthDays = noon.withMonthOfYear(item.month).dayOfMonth().maximumValue
        // Today's id is the current day of month carried in noon, not item.day.
        binding.monthView.setTodaysId(noon.dayOfMonth)
        val monthLocale = LocaleUtils.getLocale(itemView.context)
        // The months array is zero-based, so month 1 reads index 0.
        binding.monthView.setCurrentMonth(
            DateFormatSymbols
                .getInstance(monthLocale)
                .months[item.month - 1]
                .uppercase(monthLocale)
        )
        binding.monthView.setDays(monthDays)
        val editOverlay = binding.editOverlay
        // The edit overlay shows only in edit mode, and its click action is tagged 4.
        editOverlay.setVisibility(if (model.editMode) View.VISIBLE else View.GONE)
        setOnClickAction(editOverlay, AdAction(4, onAction, this, model))
    }

}
