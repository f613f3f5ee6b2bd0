package app.applibrary.ui

import app.suggestion.SuggestionSource
import com.android.launcher3.AppInfo
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

internal suspend fun updateAppCache(clearCache: Boolean = false, cacheHolder: SuggestionSource, apps: List<AppInfo>) {
    if (clearCache) cacheHolder.cache.clear()
    apps.forEach {
        cacheHolder.cache[it.componentName.flattenToString()] = it
    }
    // Each step finishes before the next starts, so inserting completes before removal begins.
    coroutineScope { cacheHolder.appInfoBatchCoroutine(cacheHolder.cache.values.toList()) }
    coroutineScope { removeAppsFromCacheAll(apps,cacheHolder) }
}

/** Deletes the rows of apps that are no longer in the cache (uninstalled or disabled). */
internal suspend fun removeAppsFromCacheAll(apps: List<AppInfo>, cacheHolder: SuggestionSource) {
    for (row in cacheHolder.database.appDao().getAllLibraryApps()) {
        if (!cacheHolder.cache.containsKey(row.packageName)) cacheHolder.deleteAppLibraryCoroutine(row.packageName)
    }
}

/**
 * The App Library page's update, as it starts it from Java with the launcher's apps: files the
 * categories, indexes the apps by component for the suggestions, then stores the apps' rows
 * (the completion is unused).
 */
class UpdateAppsCoroutine(private val refresh: Boolean, private val source: SuggestionSource, private val apps: List<AppInfo>, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        source.systemCategoriesCoroutine()
        if (refresh) source.appsByComponent.clear()
        apps.forEach { source.appsByComponent[it.componentName] = it }
        updateAppCache(refresh, source, apps)
    }
}
