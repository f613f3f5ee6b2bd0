/*
 * Collects stateFlow into collector only while the fragment's view is RESUMED, cancelling on pause
 * and starting a fresh collect on each resume.
 */
package app.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun ResumedLifecycleCollector(
    fragment: BaseLayoutFragment,
    stateFlow: Flow<Any>,
    noinline collector: suspend (Any) -> Unit
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        stateFlow.collect { collector(it) }
    }
}
