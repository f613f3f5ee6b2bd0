/*
 * Loads one category's apps like loadCategoryAppsCoroutine but never queries ids -2 or -3,
 * returning null for them, and also null on any Exception.
 */
package app.applibrary.ui

import app.library.db.AppCategory
import app.library.db.CategoryWithApps
import app.suggestion.SuggestionSource

suspend fun SuggestionSource.loadCategoryAppsOnceCoroutine(
    category: AppCategory
): CategoryWithApps? = try {
    if (category.categoryId != -2 && category.categoryId != -3) {

        val list = database.appDao().getLibraryAppsByCategory(category.categoryId)

        CategoryWithApps(
            category,
            convert(list)
        )
    } else null
} catch (e: Exception) {
    e.printStackTrace()

    null
}
