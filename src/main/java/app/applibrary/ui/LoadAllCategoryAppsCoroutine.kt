package app.applibrary.ui

import app.library.db.CategoryWithApps
import app.suggestion.SuggestionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads each category in parallel; failed loads are dropped, so fewer results may return.
 */
suspend fun SuggestionSource.loadAllCategoryAppsCoroutine(): List<CategoryWithApps> =
        coroutineScope {
            withContext(Dispatchers.IO) { getAllAppLibrariesCoroutine() }.map { category ->
                async(Dispatchers.IO) { loadCategoryAppsCoroutine(category) }
            }.awaitAll().filterNotNull()
        }
