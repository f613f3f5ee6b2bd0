package app.applibrary.ui

import app.library.db.LibraryApp
import app.suggestion.SuggestionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.appLibraryLoader(cacheHolder: SuggestionSource): List<LibraryApp>
{
    val allDBInfos = withContext(Dispatchers.IO) { getAllInfos(cacheHolder) }
    // Categories load concurrently on IO; awaitAll keeps input order, so results stay grouped by
    // category in getAllInfos order.
    val categoriesOnce = allDBInfos.map { appCategory ->
        async(Dispatchers.IO) {
            loadCategoryAppsOnce(appCategory,cacheHolder)
        }
    }.awaitAll()

    return categoriesOnce.flatten()
}
