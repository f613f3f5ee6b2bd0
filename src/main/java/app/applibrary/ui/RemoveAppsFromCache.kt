/*
 * Drops each given app from the in-memory component cache and deletes its library rows, one app at
 * a time.
 */
package app.applibrary.ui

import app.suggestion.SuggestionSource
import app.ads2.StringUtils
import com.android.launcher3.AppInfo
import java.util.ArrayList
import kotlinx.coroutines.coroutineScope

internal suspend fun removeAppsFromCache(apps: ArrayList<AppInfo>, cacheHolder: SuggestionSource) {

    // remove from cache
    for (app in apps){
        cacheHolder.cache.remove(app.componentName.flattenToString())
        // The package name plus a trailing slash is the prefix of every "package/class" row key
        // for that app.
        val packageName = StringUtils.concat(app.componentName.packageName,"/")
        coroutineScope { cacheHolder.deleteAppLibraryCoroutine(packageName) }
    }
}
