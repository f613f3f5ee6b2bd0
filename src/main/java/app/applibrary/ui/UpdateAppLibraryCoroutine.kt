/*
 * Logs one changed LibraryApp and writes it through updateApp; any Exception is printed and
 * swallowed, so the caller cannot detect a failure.
 */
package app.applibrary.ui

import android.util.Log
import app.library.db.LibraryApp
import app.suggestion.SuggestionSource

suspend fun SuggestionSource.updateAppLibraryCoroutine(appLibrary: LibraryApp) {
    try {
        Log.d("AppLibraryUpdate", "updateAppLibrary: $appLibrary")
        database.appDao().updateApp(appLibrary)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
