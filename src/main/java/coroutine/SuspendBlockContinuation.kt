package coroutine

import kotlinx.coroutines.coroutineScope

/**
 * Runs [block] on this value inside a new coroutine scope.
 */
suspend fun <TResult, TInput> TInput.suspendBlock(block: suspend TInput.() -> TResult): TResult =
    coroutineScope { this@suspendBlock.block() }
