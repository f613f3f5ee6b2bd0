/*
 * Collects stateFlow into collector while the fragment's view lifecycle is at least CREATED, and
 * suspends until that lifecycle is DESTROYED.
 */
package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CreatedLifecycleCollector(
    fragment: BaseLayoutFragment,
    stateFlow: Flow<Any>,
    noinline collector: suspend (Any) -> Unit
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        stateFlow.collect { collector(it) }
    }
}
