package app.applibrary.ui

import app.suggestion.SuggestionSource
import com.android.launcher3.AppInfo
import kotlinx.coroutines.coroutineScope

internal suspend fun updateAppCache(clearCache: Boolean = false, cacheHolder: SuggestionSource, apps: List<AppInfo>) {
    if (clearCache) cacheHolder.cache.clear()
    apps.forEach {
        cacheHolder.cache[it.m()] = it
    }
    // Each step finishes before the next starts, so inserting completes before removal begins.
    coroutineScope { insertCache(cacheHolder) }
    coroutineScope { removeAppsFromCacheAll(apps,cacheHolder) }
}
