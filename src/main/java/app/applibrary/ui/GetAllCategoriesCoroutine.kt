/*
 * Returns all stored categories; systemCategoriesCoroutine checks candidate categories against it.
 */
package app.applibrary.ui

import app.suggestion.SuggestionSource

suspend fun SuggestionSource.getAllCategoriesCoroutine() = database.appDao().getAllCategories()
