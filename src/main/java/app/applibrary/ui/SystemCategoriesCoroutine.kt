/*
 * Builds the list of categories to insert from the system titles, or fallbackCategories when there
 * are none, and then categories, skipping entries already stored. Each entry is inserted in its
 * own IO child before the list is returned.
 */
package app.applibrary.ui

import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import app.library.db.AppCategory
import app.suggestion.SuggestionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SuggestionSource.systemCategoriesCoroutine(): ArrayList<AppCategory> =
        coroutineScope {
            val systemCategories = ArrayList<AppCategory>()
            Log.d("AppLibraryUpdate", "insertCategoryFromSystem")
            val existingCategories = withContext(Dispatchers.IO) { getAllCategoriesCoroutine() }
            // getCategoryTitle exists only from API 26; below that the list stays empty and the
            // fallback branch runs. The index range is 0..29: for example, titles for 0..7 and
            // null at 8 give eight entries. System titles are not checked against stored
            // categories.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    run loop@{
                        // System categories stop at the first index without a title
                        (0 until 30).forEach { i ->
                            ApplicationInfo.getCategoryTitle(context, i)?.let { title ->
                                systemCategories.add(AppCategory(i, title as String))
                            }
                                    ?: return@loop
                        }
                    }
            // Fallbacks are used only when the system gave no titles.
            if (systemCategories.size == 0) {
                fallbackCategories.forEach { category ->
                    if (!existingCategories.contains(category)) {
                        systemCategories.add(category)
                    }
                }
            }
            // categories are appended in every case, and only the ones not already stored are
            // added.
            categories.forEach { category ->
                if (!existingCategories.contains(category)) {
                    systemCategories.add(category)
                }
            }
            // The inserts run in parallel; coroutineScope waits until every launched insert
            // completes before it returns the list.
            systemCategories.forEach { category ->
                launch(Dispatchers.IO) { insertCategoryCoroutine(category) }
            }
            systemCategories
        }
