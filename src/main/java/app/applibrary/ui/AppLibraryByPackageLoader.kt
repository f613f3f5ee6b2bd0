/*
 * Looks up a library row by the given key, logging the request and returning null on any exception
 * as well as on no match.
 */
package app.applibrary.ui

import android.util.Log
import app.library.db.LibraryApp
import app.suggestion.SuggestionSource

internal suspend fun appLibraryByPackageLoader(packageName: String, cacheHolder: SuggestionSource): LibraryApp? =
    try {
        Log.d("AppLibraryUpdate","getAppLibraryByPackageName: $packageName")
        cacheHolder.database.appDao().getAppLibraryByPackage(packageName)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
