package app.binding

import androidx.lifecycle.lifecycleScope
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Looks up the app for profileId, sets its position, then applies it on the lifecycle scope; with
 * no DAO, null is passed and nothing is saved.
 */
suspend fun loadLibraryItemCoroutine(fragment: AppLibrarySettingFragment, profileId: String, position: Int) {
        val context = fragment.prefs
        val item = if (context == null) null else coroutineScope { context.database.appDao().getAppLibraryByPackage(profileId) }
        item?.let {
            it.categoryId = position
        }
        fragment.lifecycleScope.launch { applyAppLibraryCoroutine(item, fragment) }
    }
