/*
 * Helpers for the home-screen calendar and clock widgets. They build an intent that opens the
 * clock app's alarms and render the current month into a bitmap. They decide from a stored
 * per-widget colour whether a widget counts as dark, and turn widget option bundles into pixel
 * sizes. Calendar rendering goes through createLocalizedContext, so month names and the first
 * weekday follow the locale from LocaleUtils rather than the system configuration.
 */
@file:JvmName("WidgetUtils")

package app.icon

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.provider.AlarmClock
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import app.calendar.CalendarUtils
import app.dispatch.ThemeUtils
import androidx.core.graphics.ColorUtils
import app.locale.LocaleUtils
import app.prefs.LauncherPrefs
import app.theme3.ThemeHelper
import com.android.launcher3.R
import com.android.launcher3.widget.HomeCalendarWidgetProvider
import com.android.launcher3.widget.HomeClockWidgetProvider
import com.android.launcher3.widgetpage.view.SmallMonthView
import java.text.DateFormatSymbols
import kotlin.math.max
import kotlin.math.min
import org.joda.time.DateTime

/**
 * Prefers the full launch intent of whichever package handles ACTION_SHOW_ALARMS; if nothing
 * resolves or that package has no launch intent, returns a bare ACTION_SHOW_ALARMS intent instead.
 */
fun getAlarmIntent(context: Context): Intent {
    val pm = context.packageManager
    val info = pm.resolveActivity(Intent(AlarmClock.ACTION_SHOW_ALARMS),
        0 /* no flags */
    )
    val clockPackage = info?.activityInfo?.packageName
    if (clockPackage != null) {
        val intent = pm.getLaunchIntentForPackage(clockPackage)
        if (intent != null) {
            return intent
        }
    }
    return Intent(AlarmClock.ACTION_SHOW_ALARMS)
}

/**
 * Renders the small calendar view into a bitmap and returns the bitmap.
 */
fun renderCalendarBitmap(context: Context, w: Int, h: Int, dark: Boolean): Bitmap {
    val locContext = createLocalizedContext(context)
    val density = locContext.resources.displayMetrics.density
    // The month view is laid out smaller than the widget by the dp insets, then shifted by the
    // translate below so it sits inside the full w by h area.
    val canvasW = w - (CALENDAR_OFFSET_WIDTH_DP * density).toInt()
    val canvasH = h - (CALENDAR_OFFSET_HEIGHT_DP * density).toInt()
    val monthView = LayoutInflater.from(locContext).inflate(R.layout.widget_small_month_view, null) as SmallMonthView
    val now = DateTime()
    // Moving to 12:00 keeps the same calendar day while the time of day no longer depends on when
    // this runs.
    val today = now.withMillis(now.chronology.hourOfDay().set(now.millis, 12))
    // The first weekday is computed for the first day of the month, which positions day 1 in the
    // grid.
    monthView.setFirstDay(CalendarUtils.getFirstDayOfWeek(locContext, today.withMillis(
        today.chronology.dayOfMonth().set(today.millis, 1))))
    monthView.setTodaysId(today.chronology.dayOfMonth().get(today.millis))
    val monthOfYear = today.chronology.monthOfYear().get(today.millis)
    val locale = LocaleUtils.getLocale(locContext)
    val symbols = DateFormatSymbols.getInstance(locale)
    // monthOfYear is 1-based and the months array is 0-based, so March (3) reads index 2.
    monthView.setCurrentMonth(symbols.months[monthOfYear - 1].uppercase(locale))
    val dayOfMonth = today.dayOfMonth()
    // The maximum of this date's dayOfMonth field is the length of the current month, for example
    // 29 in a leap-year February.
    monthView.setDays(dayOfMonth.maximumValue)
    monthView.setDark(dark)
    monthView.setTextScale(1.12f)
    monthView.measure(MeasureSpec.makeMeasureSpec(canvasW, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(canvasH, MeasureSpec.EXACTLY))
    monthView.layout(0, 0, canvasW, canvasH)
    // Caps the bitmap's longer side at 480 px; w=960, h=600 gives scale 0.5 and a 480x300 bitmap,
    // and the canvas scale maps layout coordinates onto it.
    val targetScale = min(1f, 480f / max(w, max(h, 1)))
    val bw = max(1, (w * targetScale).toInt())
    val bh = max(1, (h * targetScale).toInt())
    val bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.scale(bw / w.toFloat(), bh / h.toFloat())
    canvas.translate(CALENDAR_OFFSET_WIDTH_DP / 2 * density, 4 * density)
    monthView.draw(canvas)
    return bitmap
}

fun isWidgetDark(context: Context, cls: Class<*>): Boolean {
    val key = ComponentName(context, cls).flattenToShortString()

    // A colour string that Color.parseColor rejects makes the result follow the theme flag.
    val color = try {
        val colorStr = (ThemeUtils.getInstance(context) as LauncherPrefs).getThemeColor(key)
        Color.parseColor(colorStr)
    } catch (e: IllegalArgumentException) {
        return ThemeHelper.themeEnabled
    }

    if (Color.alpha(color) < 96) {
        // Mostly transparent (alpha below 96): fall back to the theme
        return ThemeHelper.themeEnabled
    }

    // OR-ing with BLACK forces full alpha so only RGB counts; mid-grey #808080 has luminance about
    // 0.22, so it is dark.
    val luminance = ColorUtils.calculateLuminance(color or Color.BLACK)
    return luminance < 0.5
}

fun isCalendarOrClockWidget(provider: ComponentName): Boolean {
    return provider.className == HomeCalendarWidgetProvider::class.java.getName() ||
            provider.className == HomeClockWidgetProvider::class.java.getName()
}

/**
 * Creates a context whose configuration uses the locale from [LocaleUtils].
 */
fun createLocalizedContext(context: Context): Context {
    val loc = LocaleUtils.getLocale(context)
    val config = Configuration(context.resources.configuration)
    config.setLocale(loc)
    return context.createConfigurationContext(config)
}

fun getWidgetSize(context: Context, options: Bundle?): Pair<Int, Int> {
    val density = context.resources.displayMetrics.density
    val minWidth = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) ?: 0
    val maxHeight = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) ?: 0

    // Missing or non-positive sizes fall back to 146 dp; at density 2.0 that gives 292x292 px.
    val w = ((if (minWidth <= 0) 146 else minWidth) * density).toInt()
    val h = ((if (maxHeight <= 0) 146 else maxHeight) * density).toInt()

    return Pair(w, h)
}

/**
 * Insets in dp taken off the widget size before the month view is laid out.
 */
private const val CALENDAR_OFFSET_WIDTH_DP = 12
private const val CALENDAR_OFFSET_HEIGHT_DP = 15
