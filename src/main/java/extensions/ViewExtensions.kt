package extensions

import android.view.View
import app.ui5.ViewAnimations

/** Kotlin form of ViewAnimations.setOnClickAction: a guarded click that runs the action. */
fun View.setOnClickAction(action: () -> Unit) = ViewAnimations.setOnClickAction(this, action)
