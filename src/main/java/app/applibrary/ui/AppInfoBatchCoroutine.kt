/*
 * Inserts each given app into the library concurrently through insertAppLibrary, with one IO task
 * per app.
 */
package app.applibrary.ui

import app.suggestion.SuggestionSource
import com.android.launcher3.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Results keep input order; if one insert throws, the others are cancelled and the exception is
 * rethrown.
 */
suspend fun SuggestionSource.appInfoBatchCoroutine(appInfos: List<AppInfo>) =
        coroutineScope { appInfos.map { async(Dispatchers.IO) { insertAppLibrary(it, this@appInfoBatchCoroutine) } }.awaitAll() }
