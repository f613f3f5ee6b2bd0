package app.suggestion

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.library.db.AppCategory
import app.library.db.LibraryApp
import com.android.launcher3.AppInfo
import com.android.launcher3.R
import com.android.launcher3.applibrary.model.AppLibraryDatabase
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The App Library repository: the Room database of categories and app rows, and the installed
 * apps it shows, keyed by "package/class" (the package_name the rows store). One instance is
 * shared by the App Library page and its settings screen.
 */
class SuggestionSource(context: Context) {
    @JvmField
    val context: Context = context

    @JvmField
    val packageManager: PackageManager = context.packageManager

    @JvmField
    val database: AppLibraryDatabase = AppLibraryDatabase.getInstance(context)

    /** The installed apps by "package/class". */
    @JvmField
    val cache: MutableMap<String, AppInfo> = ConcurrentHashMap()

    /** The installed apps by component, for the predicted apps. */
    @JvmField
    val appsByComponent: HashMap<ComponentName, AppInfo> = HashMap()

    /**
     * The App Library's own categories: the suggestions (-3, first), recently added (-2), apps with no
     * category (-1, CATEGORY_UNDEFINED) and other apps (99).
     */
    @JvmField
    val categories: ArrayList<AppCategory> = arrayListOf(
        AppCategory(-3, context.getString(R.string.app_library_suggestions)),
        AppCategory(-2, context.getString(R.string.app_library_recently_added)),
        AppCategory(-1, context.getString(R.string.app_library_category_utilities)),
        AppCategory(99, context.getString(R.string.app_library_other))
    )

    /** The ApplicationInfo categories, for systems that give no category titles. */
    @JvmField
    val fallbackCategories: ArrayList<AppCategory> = arrayListOf(
        AppCategory(0, "Games"), AppCategory(1, "Audio"), AppCategory(2, "Video"), AppCategory(3, "Images"),
        AppCategory(4, "Social"), AppCategory(5, "News"), AppCategory(6, "Maps"), AppCategory(7, "Productivity"),
        AppCategory(8, "Accessibility")
    )

    /** The installed apps of the rows, in row order; rows of apps no longer installed are left out. */
    fun convert(rows: List<LibraryApp>): ArrayList<AppInfo> {
        val apps = ArrayList<AppInfo>()
        for (row in rows) {
            cache[row.packageName]?.let { apps.add(it) }
        }
        return apps
    }

    companion object {
        @JvmField
        var instance: SuggestionSource? = null
    }
}
