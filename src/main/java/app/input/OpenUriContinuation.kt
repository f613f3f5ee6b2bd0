/*
 * Passes the URI straight to the owner's delegate openUri call.
 */
package app.input

import android.net.Uri

suspend inline fun OpenUriContinuation(owner: EventViewHolder, uri: Uri) {
    owner.delegate.openUri(uri)
}
