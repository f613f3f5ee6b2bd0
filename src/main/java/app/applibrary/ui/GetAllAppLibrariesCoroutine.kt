/*
 * Returns every stored category; loadAllCategoryAppsCoroutine maps over this list.
 */
package app.applibrary.ui

import app.suggestion.SuggestionSource

suspend fun SuggestionSource.getAllAppLibrariesCoroutine() = database.appDao().getAllCategories()
