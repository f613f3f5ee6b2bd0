/*
 * Builds and stores the library row for one launcher app, keyed "package/class" and carrying its
 * first install time. The category starts at -1 and is then taken from the matching stored row or
 * from the system's application category. Any failure, such as a package that is not installed, is
 * printed and nothing is stored.
 */
package app.applibrary.ui

import android.os.Build
import android.util.Log
import app.dispatch.ThemeUtils
import app.suggestion.SuggestionSource
import com.android.launcher3.AppInfo
import app.library.db.LibraryApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun insertAppLibrary(info: AppInfo, cacheHolder: SuggestionSource) {
    try {
        val packageName = info.componentName.packageName
        val className = info.componentName.className
        // getApplicationInfo and getPackageInfo throw for a package that is not installed, so
        // control jumps to the catch below.
        val applicationInfo = cacheHolder.packageManager.getApplicationInfo(
            packageName,
            0
        )
        val name = "$packageName/$className"
        val installDate = cacheHolder.packageManager.getPackageInfo(packageName,0).firstInstallTime

        val appDB = LibraryApp(
            0L,
            -1,
            name,
            installDate
        )

        val dbCache = withContext(Dispatchers.IO) { appLibraryByComponentLoader(cacheHolder, packageName, className) }

        // When the stored row equals the new one, its category is kept instead of being worked out
        // again.
        if (dbCache == appDB){
            appDB.categoryId = dbCache.categoryId
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Example: a special package that reports category -1 gets 99, and any other
                // package keeps its reported category, -1 included.
                appDB.categoryId =
                    if (ThemeUtils.isSpecialPackage(
                            cacheHolder.context,
                            packageName
                        ) && applicationInfo.category == -1
                    )
                        99
                    else
                        applicationInfo.category
            } else {
                // below O the category stays -1 unless the package is special
                if (ThemeUtils.isSpecialPackage(
                        cacheHolder.context,
                        packageName
                    )
                )
                    appDB.categoryId = 99
            }
        }

        Log.d("AppLibraryUpdate", "insertAppLibrary: $appDB")
        cacheHolder.database.appDao().insert(appDB)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
