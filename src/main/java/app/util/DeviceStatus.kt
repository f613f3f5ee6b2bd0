/*
 * Groups stateless helpers that read device state: battery level and charging source, whether
 * exact alarms may be scheduled, the current time, and whether two timestamps fall in different
 * clock hours or days. Each call queries system services through the caller's context.
 */
package app.util

import androidx.core.content.ContextCompat
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import java.util.Calendar
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DeviceStatus {

    @JvmField
    val INTERVAL_MILLIS = 2.toDuration(DurationUnit.MINUTES).toLong(DurationUnit.MILLISECONDS)
    const val UNSET = 0

    @JvmStatic
    fun getBatteryLevel(context: Context): Int =
        (context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    @JvmStatic
    fun currentTimeMillis(): Long = Calendar.getInstance().time.time

    @JvmStatic
    fun isCharging(context: Context): Boolean =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            ?.let { status ->
                status == BatteryManager.BATTERY_PLUGGED_AC ||
                        status == BatteryManager.BATTERY_PLUGGED_USB ||
                        status == BatteryManager.BATTERY_PLUGGED_WIRELESS
            }
            ?: false

    @JvmStatic
    fun canScheduleAlarms(context: Context): Boolean =
        ContextCompat.getSystemService(context, AlarmManager::class.java)?.let { alarmManager ->
            if (Build.VERSION.SDK_INT >= 31) {
                alarmManager.canScheduleExactAlarms()
            } else {
                true // Exact alarms not applicable, assume allowed
            }
        } ?: true // If AlarmManager is null, assume scheduling is possible


    @JvmStatic
    fun isDifferentHourOrDay(lastCheckTime: Long, currentTime: Long): Boolean {
        val lastCalendar = Calendar.getInstance().apply {
            timeInMillis = lastCheckTime
        }
        val currentCalendar = Calendar.getInstance().apply {
            timeInMillis = currentTime
        }

        val isDifferentHour = lastCalendar.get(Calendar.HOUR_OF_DAY) != currentCalendar.get(Calendar.HOUR_OF_DAY)
        val isDifferentDay = lastCalendar.get(Calendar.DAY_OF_YEAR) != currentCalendar.get(Calendar.DAY_OF_YEAR)

        return isDifferentHour || isDifferentDay
    }
}
