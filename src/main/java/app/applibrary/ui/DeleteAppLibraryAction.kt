/*
 * Moves deleteAppLibraryCoroutine onto the IO dispatcher so that main-thread callers can wait for
 * a delete.
 */
package app.applibrary.ui

import app.suggestion.SuggestionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SuggestionSource.deleteAppLibraryAction(packageName: String) =
        withContext(Dispatchers.IO) { deleteAppLibraryCoroutine(packageName) }
