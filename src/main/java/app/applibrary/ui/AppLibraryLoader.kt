/*
 * Loads every category with its apps for the library page: all category infos are read on the IO
 * dispatcher, then each category's apps load concurrently. A small class wraps this as a
 * suspending function value.
 */
package app.applibrary.ui

import app.library.db.CategoryWithApps
import app.suggestion.SuggestionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun CoroutineScope.appLibraryLoader(cacheHolder: SuggestionSource): List<CategoryWithApps>
{
    val allDBInfos = withContext(Dispatchers.IO) { cacheHolder.getAllInfosCoroutine() }
    val categoriesOnce = allDBInfos.map { appCategory ->
        async(Dispatchers.IO) {
            cacheHolder.loadCategoryAppsOnceCoroutine(appCategory)
        }
    }.awaitAll()

    // awaitAll keeps the input order, and categories whose load returned null are dropped rather
    // than failing the whole list.
    return categoriesOnce.filterNotNull()
}

/** appLibraryLoader as the App Library page starts it from Java (the completion is unused). */
class AppLibraryLoader(private val cacheHolder: SuggestionSource, completion: Continuation<*>?) : suspend () -> List<CategoryWithApps> {
    override suspend fun invoke() = coroutineScope { appLibraryLoader(cacheHolder) }
}
