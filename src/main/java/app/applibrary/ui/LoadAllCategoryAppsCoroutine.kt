/*
 * Loads every stored category together with its apps. The category list is read on IO, and each
 * category is then loaded concurrently. The class exposes the same call as a suspend function
 * object.
 */
package app.applibrary.ui

import app.library.db.CategoryWithApps
import app.suggestion.SuggestionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun SuggestionSource.loadAllCategoryAppsCoroutine(): List<CategoryWithApps> =
        coroutineScope {
            // Results keep category order; filterNotNull drops categories whose load threw and
            // returned null.
            withContext(Dispatchers.IO) { getAllAppLibrariesCoroutine() }.map { category ->
                async(Dispatchers.IO) { loadCategoryAppsCoroutine(category) }
            }.awaitAll().filterNotNull()
        }

/** loadAllCategoryAppsCoroutine as the App Library page starts it from Java (the completion is unused). */
class LoadAllCategoryAppsCoroutine(private val source: SuggestionSource, completion: Continuation<*>?) : suspend () -> List<CategoryWithApps> {
    override suspend fun invoke() = source.loadAllCategoryAppsCoroutine()
}
