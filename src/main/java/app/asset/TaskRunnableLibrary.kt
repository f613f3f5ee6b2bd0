/*
 * Runnable whose kind picks one of four deliveries keyed by index. Kind 0 passes payload to the
 * callback of the AssetFileLoader in target. Kind 1 delivers the result held in payload through
 * the ActivityResultRegistry. Kind 2 turns an IntentSender failure into a cancelled result. Kind 3
 * settles v_2 from the P_2 future. The secondary constructor always builds kind 3.
 */
package app.asset

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import java.io.Serializable
import o6.P_2
import o6.v_2

/**
 * Kinds 0 to 3 of TaskRunnable (profileinstaller, androidx.activity's ActivityResultRegistry and a
 * future, under R8 names), moved out unchanged.
 */
class TaskRunnableLibrary(val index: Int, val kind: Int, val target: Any, val payload: Any) : Runnable
{
    constructor(task: v_2, future: P_2, index: Int) : this(index, 3, task, future)

    override fun run() {
        when (kind)
        {
            // payload has to be Serializable, or the cast throws ClassCastException.
            0 -> (target as AssetFileLoader).callback.onResult(index, payload as Serializable)
            1 -> {
                val registry: ActivityResultRegistry = target as ActivityResultRegistry
                val result = (payload as J1.d_2).b
                val key = registry.a.get(index)
                // A request code with no key drops the result silently.
                if (key != null) {
                    val pendingResult = registry.e.get(key)
                    val callback = pendingResult?.a
                    // With no callback for the key, the result is stored under the key in f
                    // instead of being delivered.
                    if (callback == null) {
                        registry.g.remove(key)
                        registry.f.put(key, result)
                        return
                    }
                    // The callback runs only if the key could still be removed from d_3, so a key
                    // is delivered at most once.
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
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                // Result code 0 is Activity.RESULT_CANCELED; the intent carries the exception as
                // the contract's extra.
                registry.dispatchResult(index, 0, intent)
            }
            3 -> {
                val future = payload as P_2
                val task = target as v_2
                try {
                    if (future.isCancelled) {
                        task.l = null
                        task.cancel(false)
                    } else {
                        task.s(index, future)
                    }
                } finally {
                    // Because this is in finally, t(null) runs whether the future was cancelled, s
                    // returned or s threw.
                    task.t(null)
                }
            }
        }
    }
}
