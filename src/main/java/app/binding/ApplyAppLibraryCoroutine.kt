/*
 * Saves one changed library app through the settings fragment's prefs, then starts a reload of the
 * fragment's category list and marks the launcher's app library dirty.
 */
package app.binding

import androidx.lifecycle.lifecycleScope
import app.applibrary.ui.updateAppLibraryCoroutine
import app.library.db.LibraryApp
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun applyAppLibraryCoroutine(libraryApp: LibraryApp?, fragment: AppLibrarySettingFragment) {
        if (libraryApp == null) {
            return
        }
        val context = fragment.prefs
        if (context != null) {
            coroutineScope { context.updateAppLibraryCoroutine(libraryApp) }
        }
        // The reload runs in its own coroutine and is not awaited, so the dirty flag below is set
        // without waiting for the list to refresh.
        fragment.lifecycleScope.launch { loadLibraryAppsCoroutine(fragment) }
        fragment.launcher?.isAppLibraryDirty = true
    }
