/*
 * Returns all stored categories, using the same query as getAllCategoriesCoroutine.
 */
package app.applibrary.ui

import app.suggestion.SuggestionSource

suspend fun SuggestionSource.getAllInfosCoroutine() = database.appDao().getAllCategories()
