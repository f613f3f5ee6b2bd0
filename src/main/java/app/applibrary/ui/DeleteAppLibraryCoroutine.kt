/*
 * Deletes library rows by package name on the caller's dispatcher; any Exception, cancellation
 * included, is printed and not rethrown.
 */
package app.applibrary.ui

import android.util.Log
import app.suggestion.SuggestionSource

suspend fun SuggestionSource.deleteAppLibraryCoroutine(packageName: String) {
    try {
        Log.d("AppLibraryUpdate", "deleteAppLibrary $packageName")
        database.appDao().deleteByPackageName(packageName)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
