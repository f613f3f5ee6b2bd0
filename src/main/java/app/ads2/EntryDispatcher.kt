/*
 * Launches one invalidation per map entry, but only when two size checks on the incoming info both
 * pass.
 */
package app.ads2

import dramerex.ey3
import dramerex.ub3
import dramerex.vu1
import app.invalidation.Invalidator
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EntryDispatcher(
    scope: CoroutineScope,
    map: Map<String, EntryValue>,
    config: ub3
) : Invalidator(scope, map, config), EntryHandler {

    override suspend fun dispatchEntries(info: ey3) {
        val width = info.d.width()
        val height = info.d.height()

        // Passes only if h is set and g matches d in both dimensions, e.g. d and g both 1080x1920.
        val intersectFill = info.h && (info.g.width() == width) && (info.g.height() == height)
        val intersectSurface = info.j && (info.i.width() == width) && (info.i.height() == height)

        if (intersectFill && intersectSurface) {
            map.entries.forEach { entry ->
                val kVal = entry.key
                val value = entry.value
                val task = vu1(kVal, value, null)
                // Launches are not awaited, so dispatchEntries returns before any invalidate
                // finishes.
                scope.launch(EmptyCoroutineContext) { invalidate(task) }
            }
        }
    }
}
