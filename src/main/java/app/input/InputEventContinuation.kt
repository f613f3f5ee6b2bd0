/*
 * Passes the URI and input event straight to the owner's delegate.
 */
package app.input

import android.net.Uri
import android.view.InputEvent

suspend inline fun InputEventContinuation(owner: EventViewHolder, uri: Uri, event: InputEvent) {
    owner.delegate.handleInputEvent(uri, event)
}
