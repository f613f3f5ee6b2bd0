/*
 * Suspends on the owner's delegate load and returns its result.
 */
package app.input

suspend inline fun LoadContinuation(owner: EventViewHolder) = owner.delegate.load()
