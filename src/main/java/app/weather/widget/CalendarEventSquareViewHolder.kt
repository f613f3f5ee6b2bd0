/*
 * Binds a compact calendar cell with the same content rules as the medium calendar holder but
 * without the month grid. It draws into a NativeAdBinding whose generic fields are cast to the
 * concrete views used here. It shows the day number, the uppercase weekday, the first event or an
 * empty message, and the widget title. Clicks go through listener objects carrying the model,
 * onAction and distinct codes: 4 for the cell, event index 1, and 5 for the edit overlay.
 */
package app.weather.widget

import app.ads.AdAction
import app.model.CacheRecord
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ItemClickListener
import app.dispatch.ThemeUtils
import app.theme3.ThemeHelper
import app.widget.model.CalendarEventSquareItem
import app.widget.model.WidgetModel
import kotlin.Function2
import compat.ContextColorHelper
import com.android.launcher3.util.textview.TvRobotoBold
import com.android.launcher3.util.textview.TvRobotoLight
import com.android.launcher3.util.textview.TvRobotoMedium
import com.android.launcher3.util.textview.TvRobotoRegular
import java.time.LocalDate
import java.time.format.TextStyle
import app.locale.LocaleUtils
import ui.binding.ActionRowBinding
import ui.binding.NativeAdBinding
import app.ui5.ViewAnimations.setOnClickAction

/**
 * The root must be a LinearLayout; each binding field is cast to a fixed view type, so a layout
 * holding a different type throws ClassCastException on bind.
 */
class CalendarEventSquareViewHolder(val binding: NativeAdBinding) :
    RecyclerView.ViewHolder(binding.rootView as LinearLayout)  {
    fun bind(model: WidgetModel, onAction : Function2<Any?, Any?, Any?>) {
        val item = model.item as CalendarEventSquareItem
        Log.d("BANG", "Bind CalendarEventSquareItem")
        // Themed when themeEnabled and savedTheme has the 4 bit set; the branch picks the accent
        // colour, the backgrounds of ratingBar and advertiserView, and the bodyText colour.
        val isUserTheme = ThemeHelper.themeEnabled && (ThemeHelper.savedTheme and 4) != 0
        val accent: Int
        if (isUserTheme) {
            accent = ContextColorHelper.getColor(itemView.context, 2131099678)
            (binding.ratingBar as ConstraintLayout).setBackgroundColor(ContextColorHelper.getColor(itemView.context, 2131099861))
            (binding.advertiserView as ImageView).setBackgroundResource(2131230934)
            (binding.bodyText as TvRobotoRegular).setTextColor( ContextColorHelper.getColor(itemView.context, 2131099678))
        } else  {
            accent = ContextColorHelper.getColor(itemView.context, 2131099839)
            (binding.ratingBar as ConstraintLayout).setBackgroundColor(ContextColorHelper.getColor(itemView.context, 2131100668))
            (binding.advertiserView as ImageView).setBackgroundResource(2131230933)
            (binding.bodyText as TvRobotoRegular).setTextColor( ContextColorHelper.getColor(itemView.context, 2131099862))
        }

        (binding.ratingBar as ConstraintLayout).setOnClickListener(ItemClickListener(4, model, onAction, this))
        (binding.bodyText as TvRobotoRegular).text = String.format(LocaleUtils.getLocale(itemView.context), "%d", item.day)
        // API 26 and above formats the weekday with java.time, earlier versions with Joda; both
        // uppercase in the same locale.
        val weekdayLocale = LocaleUtils.getLocale(itemView.context)
        (binding.mediaView as TvRobotoBold).text = if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.O
            ) LocalDate.of(
                item.year, item.month, item.day
            ).dayOfWeek.getDisplayName(
                TextStyle.FULL, weekdayLocale
            ).uppercase(weekdayLocale) else org.joda.time.LocalDate(item.year, item.month, item.day).dayOfWeek().getAsText(
            weekdayLocale
        )
            .uppercase(weekdayLocale)
        val events = item.events
        // An empty event list shows priceText as the empty message and hides secondaryView.
        if (events.isEmpty())  {
            (binding.priceText as TvRobotoRegular).visibility = View.VISIBLE
            (binding.secondaryView as LinearLayout).visibility = View.GONE
        } else  {
            (binding.priceText as TvRobotoRegular).visibility = View.GONE
            (binding.secondaryView as LinearLayout).visibility = View.VISIBLE
            // Only events[0] is bound; a non-CacheRecord element throws on the cast.
            val event = events[0] as CacheRecord
            val row = (binding.extraView as ActionRowBinding)
            (row.titleText as TvRobotoMedium).text = if (event.summary.isEmpty()) itemView.context.getString(2132017591) else event.summary
            val folderHref = event.path
            // path carries the event colour as a decimal int; null, empty or "null" use one fixed
            // colour resource for the bar and the three texts.
            if (folderHref == null || folderHref == "null" || folderHref.isEmpty())  {
                row.colorBar.setBackgroundColor(ContextColorHelper.getColor(itemView.context, 2131099794))
                (row.timeText as TvRobotoLight).setTextColor(ContextColorHelper.getColor(itemView.context, 2131099794))
                (row.locationText as TvRobotoLight).setTextColor(ContextColorHelper.getColor(itemView.context, 2131099794))
                (row.titleText as TvRobotoMedium).setTextColor(ContextColorHelper.getColor(itemView.context, 2131099794))
            }  else  {
                // Each toInt reparses the same string and throws NumberFormatException if it is
                // not an integer.
                row.colorBar.setBackgroundColor(folderHref.toInt())
                (row.timeText as TvRobotoLight).setTextColor(folderHref.toInt())
                (row.locationText as TvRobotoLight).setTextColor(folderHref.toInt())
                (row.titleText as TvRobotoMedium).setTextColor(folderHref.toInt())
            }
            val location = event.url
            // url supplies the location line, which is hidden under the same three empty tests.
            if (location == null || location == "null" || location.isEmpty())  {
                (row.locationText as TvRobotoLight).visibility = View.GONE
            }  else  {
                (row.locationText as TvRobotoLight).visibility = View.VISIBLE
                (row.locationText as TvRobotoLight).text = location
            }
            // A count of 1 shows a fixed string; any other count shows lastModified and size
            // formatted and joined as "a - b".
            if (event.count == 1)  {
                (row.timeText as TvRobotoLight).text = itemView.context.getString(2132017210)
            }  else  {
                (row.timeText as TvRobotoLight).text = String.format(
                    "%s - %s",
                    ThemeUtils.formatValue(itemView.context, event.lastModified),
                    ThemeUtils.formatValue(itemView.context, event.size)
                )
            }

            (binding.secondaryView as LinearLayout).setOnClickListener(EventClickListener(model, onAction, this, event, 1))
        }
        (binding.iconView as TvRobotoRegular).setTextColor(accent)
        (binding.iconView as TvRobotoRegular).setVisibility(if (model.title.length > 0) View.VISIBLE else View.GONE)
        (binding.iconView as TvRobotoRegular).text = model.title
        // headlineView serves as the edit overlay, visible only in edit mode.
        val editOverlay = binding.headlineView as FrameLayout
        editOverlay.setVisibility(if(model.editMode) View.VISIBLE else View.GONE)
        // Its click action carries code 5 with the model, unlike the 4 used by the cell listener.
        setOnClickAction(editOverlay, AdAction(5, onAction, this, model))
    }
}
