package app.asset

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import com.google.gson.Gson
import androidx.preference.PreferenceManager
import app.widget.model.WidgetModel
import com.android.launcher3.widgetpage.WidgetPageContainerView
import java.io.Serializable
import o6.P_2
import o6.v_2

/**
 * Runs one deferred action chosen by kind; target and payload are cast to that kind's types, so a
 * mismatch throws ClassCastException.
 */
class TaskRunnable(val index: Int, val kind: Int, val target: Any, val payload: Any) : Runnable
{
    // Builds a kind 3 action that pairs the task with its future.
    constructor(task: v_2, future: P_2, index: Int) : this(index, 3, task, future)

    override fun run() {
        when (kind)
        {
            0 -> (target as AssetFileLoader).callback.onResult(index, payload as Serializable)
            1 -> {
                val registry: ActivityResultRegistry = target as ActivityResultRegistry
                val result = (payload as J1.d_2).b
                val key = registry.a.get(index)
                // With no key stored for this index, the result is dropped.
                if (key != null) {
                    val pendingResult = registry.e.get(key)
                    val callback = pendingResult?.a
                    // With no callback, the result is stored under the key for later delivery
                    // rather than lost.
                    if (callback == null) {
                        registry.g.remove(key)
                        registry.f.put(key, result)
                        return
                    }
                    // Delivery happens only while the key is still in this set; removing it makes
                    // delivery one-shot.
                    if (registry.d_3.remove(key)) {
                        callback.onActivityResult(result)
                        return
                    }
                    return
                }
                return
            }
            2 -> {
                val registry: ActivityResultRegistry = target as ActivityResultRegistry
                val e = payload as IntentSender.SendIntentException
                // Wraps the send failure in an intent so it returns through the normal result path
                // with result code 0.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                registry.dispatchResult(index, 0, intent)
            }
            3 -> {
                val future = payload as P_2
                val task = target as v_2
                try {
                    // A cancelled future cancels the task instead of passing the future on.
                    if (future.isCancelled) {
                        task.l = null
                        task.cancel(false)
                    } else {
                        task.s(index, future)
                    }
                } finally {
                    // Runs whether or not the step above throws.
                    task.t(null)
                }
            }
            else -> {
                val container = target as WidgetPageContainerView
                val itemToRemove = payload as WidgetModel
                val list = container.items
                // Matches by identity first; otherwise the index is used only if that row has the
                // same view type, else nothing changes.
                val pos = list.indexOfFirst { it === itemToRemove }
                val finalPos = if (pos >= 0) pos else {
                    if (index >= 0 && index < list.size && list[index].getViewType() == itemToRemove.getViewType()) {
                        index
                    } else {
                        return
                    }
                }
                
                list.removeAt(finalPos)
                // Notified after removal so the adapter sees the shorter list.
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

                // Entries of type -1 are not saved; types [2, -1, 5] store the list [2, 5].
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
                // apply() writes to disk asynchronously.
                pref2.edit().putString(key, json).apply()
            }
        }
    }
}
