/*
 * Pairs a category with its library apps after convert() runs; on any Exception it prints the
 * trace and returns null, which loadAllCategoryAppsCoroutine filters out.
 */
package app.applibrary.ui

import app.library.db.AppCategory
import app.library.db.CategoryWithApps
import app.suggestion.SuggestionSource

suspend fun SuggestionSource.loadCategoryAppsCoroutine(category: AppCategory): CategoryWithApps? {

    return try {
        val id =category.categoryId
        // Category id -2 loads every library app instead of a single category
        val result = when (id) {
            -2 -> database.appDao().getAllLibraryApps()
            else -> database.appDao().getLibraryAppsByCategory(category.categoryId)
        }
        val convert = convert(result)
        CategoryWithApps(category, convert)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
