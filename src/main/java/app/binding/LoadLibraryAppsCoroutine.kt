/*
 * Refreshes the settings fragment's category list. It shows the progress view, loads every
 * category with its apps through the fragment's prefs, then hides the progress view. It sorts the
 * categories and puts them into the fragment's items before telling the adapter that the whole
 * data set changed. The class wraps the same function as a suspend lambda that takes a
 * CoroutineScope.
 */
package app.binding

import android.view.View
import app.applibrary.ui.loadAllCategoryAppsCoroutine
import pool.FileComparator as SortComparator
import app.library.db.CategoryWithApps as LibraryAppDto
import com.android.launcher3.settings.ui.applibrary.AppLibrarySettingFragment
import kotlinx.coroutines.coroutineScope
import java.util.ArrayList
import java.util.Collections

suspend fun loadLibraryAppsCoroutine(fragment: AppLibrarySettingFragment) {
        fragment.getBinding().progressView.visibility = View.VISIBLE
        val context = fragment.prefs
        val categories = (if (context == null) null else coroutineScope { context.loadAllCategoryAppsCoroutine() }) as ArrayList<LibraryAppDto>
        fragment.getBinding().progressView.visibility = View.GONE
        Collections.sort(categories, SortComparator(11))
        val data = fragment.items
        // The same list object is kept and only its contents are swapped, so anything holding a
        // reference to fragment.items sees the new categories.
        data.clear()
        data.addAll(categories)
        fragment.adapter?.notifyDataSetChanged()
    }

/** loadLibraryAppsCoroutine as the settings screen launches it from Java (the completion is unused). */
class LoadLibraryAppsCoroutine(private val fragment: AppLibrarySettingFragment, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadLibraryAppsCoroutine(fragment)
}
