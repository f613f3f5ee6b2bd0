/*
 * Logs one category and stores it through the DAO; any Exception is printed and swallowed, so a
 * failed insert does not cancel its sibling inserts.
 */
package app.applibrary.ui

import android.util.Log
import app.library.db.AppCategory
import app.suggestion.SuggestionSource

suspend fun SuggestionSource.insertCategoryCoroutine(category: AppCategory) {
    Log.d("AppLibraryUpdate", "insertCategoryFromSystem: $category")
    try {
        database.appDao().insert(category)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
