/*
 * Builds a Handler whose messages are asynchronous, exempt from Looper sync barriers. On API 28
 * and above it uses the createAsync factory found by reflection; below that it uses the hidden
 * (Looper, Callback, boolean) constructor, or else a plain Handler. The companion's init wraps one
 * for the main looper, and runCatching discards the result and any error.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            runCatching {
                HandlerWrapper(
                    createAsyncHandler(Looper.getMainLooper()),
                    false
                )
            }.getOrNull()
        }

        // Builds an asynchronous Handler through reflection
        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    val c = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // Only NoSuchMethodException falls back; other reflection errors propagate.
                    c.newInstance(looper, null, true)
                } catch (ignore: NoSuchMethodException) {
                    // fall back to a plain Handler
                    Handler(looper)
                }
            }
        }
    }
}
