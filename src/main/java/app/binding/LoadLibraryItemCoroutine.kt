/*
 * Moves one app to another category. It looks up the app's library record by the profileId string
 * through the app DAO and sets its categoryId to position. It then launches
 * applyAppLibraryCoroutine to save the record and reload the list.
 */
package app.binding

import androidx.lifecycle.lifecycleScope
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun loadLibraryItemCoroutine(fragment: AppLibrarySettingFragment, profileId: String, position: Int) {
        val context = fragment.prefs
        val item = if (context == null) null else coroutineScope { context.database.appDao().getAppLibraryByPackage(profileId) }
        // If prefs is null or no record matches, item stays null, and the launched apply call
        // returns at once without saving or reloading.
        item?.let {
            it.categoryId = position
        }
        fragment.lifecycleScope.launch { applyAppLibraryCoroutine(item, fragment) }
    }

/** loadLibraryItemCoroutine as the category picker launches it from Java (the completion is unused). */
class LoadLibraryItemCoroutine(private val fragment: AppLibrarySettingFragment, private val profileId: String, private val position: Int, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadLibraryItemCoroutine(fragment, profileId, position)
}
