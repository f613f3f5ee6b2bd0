/*
 * Removes one widget model from a page container's list, tells the container's adapter, then saves
 * the remaining view types as JSON under the widget item key. The when has only an else branch, so
 * every kind takes this path. If the item is matched neither by identity nor by index, it returns
 * before changing or writing anything.
 */
package app.asset

import com.google.gson.Gson
import androidx.preference.PreferenceManager
import app.widget.model.WidgetModel
import com.android.launcher3.widgetpage.WidgetPageContainerView

/**
 * Runs one deferred action chosen by kind; target and payload are cast to that kind's types, so a
 * mismatch throws ClassCastException. Kinds 0 to 3 (library internals) wait in TaskRunnableLibrary.
 */
class TaskRunnable(val index: Int, val kind: Int, val target: Any, val payload: Any) : Runnable
{
    override fun run() {
        when (kind)
        {
            else -> {
                val container = target as WidgetPageContainerView
                val itemToRemove = payload as WidgetModel
                val list = container.items
                // Matches by reference, not equals, so an equal but distinct model is not found
                // here.
                val pos = list.indexOfFirst { it === itemToRemove }
                // Index fallback applies only if index is in range and the entry there has the
                // same view type; e.g. index 2 in a list of 5 whose entry matches removes position
                // 2, while index 5 returns early.
                val finalPos = if (pos >= 0) pos else {
                    if (index >= 0 && index < list.size && list[index].getViewType() == itemToRemove.getViewType()) {
                        index
                    } else {
                        return
                    }
                }
                
                // The list shrinks before the adapter is notified, so the adapter sees the new
                // size.
                list.removeAt(finalPos)
                container.adapter.notifyItemRemoved(finalPos)

                // Reads the stored settings; the values themselves are not used here.
                val context = container.launcher
                val pref = PreferenceManager.getDefaultSharedPreferences(context)
                pref.getInt("com.android.launcher3.THEME", 0)
                pref.getInt("com.android.launcher3.FORCE_DAY_NIGHT", if ((context.resources.getConfiguration().uiMode and 0x30) == 0x20) 2 else 1)
                pref.getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true)
                pref.getBoolean("com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", true)
                pref.getBoolean("com.android.launcher3.SHOW_RATE", false)
                pref.getBoolean("com.android.launcher3.RATE_USER_DONE", false)
                pref.getLong("com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0L)
                pref.getString("com.android.launcher3.KEY_WIDGET_ITEM", null)

                // Only view types are saved, and -1 is dropped; types [3, -1, 5] become [3, 5],
                // stored as "[3,5]".
                val filteredItems = list.map { it.getViewType() }.filter { it != -1 }
                val jsonParser = Gson()
                
                val key = "com.android.launcher3.KEY_WIDGET_ITEM"
                val pref2 = PreferenceManager.getDefaultSharedPreferences(context)
                pref2.getInt("com.android.launcher3.THEME", 0)
                pref2.getInt("com.android.launcher3.FORCE_DAY_NIGHT", if ((context.resources.getConfiguration().uiMode and 0x30) == 0x20) 2 else 1)
                pref2.getBoolean("com.android.launcher3.SHOW_INTRO_COMPLETED", true)
                pref2.getBoolean("com.android.launcher3.SHOW_BLUR_EFFECT_WARNING", true)
                pref2.getBoolean("com.android.launcher3.SHOW_RATE", false)
                pref2.getBoolean("com.android.launcher3.RATE_USER_DONE", false)
                pref2.getLong("com.android.launcher3.RATE_USER_REMIND_LATER_TIME", 0L)
                pref2.getString(key, null)
                
                val json = jsonParser.toJson(filteredItems)
                // apply() writes in the background and replaces any earlier value under this key.
                pref2.edit().putString(key, json).apply()
            }
        }
    }
}
