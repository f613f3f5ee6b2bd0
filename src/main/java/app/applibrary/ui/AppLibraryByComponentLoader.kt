/*
 * Looks up one component's stored library row by its "package/class" key, the form
 * insertAppLibrary writes.
 */
package app.applibrary.ui

import app.library.db.LibraryApp
import app.suggestion.SuggestionSource

internal suspend fun appLibraryByComponentLoader(cacheHolder: SuggestionSource, packageName: String, className: String): LibraryApp? {
    return cacheHolder.database.appDao().getAppLibraryByPackage("$packageName/$className")
}
