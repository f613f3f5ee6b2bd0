/*
 * A single click listener that routes each click by kind to an action on target, cast to the type
 * that kind expects. A kind with no branch does nothing, and a target of another type throws
 * ClassCastException. Kinds 21 and 23 act on the delegate's edit text and then refresh the
 * delegate's icon; they do nothing when the delegate has no edit text.
 */
package app.binding

import android.text.method.PasswordTransformationMethod
import android.view.View
import dramerex.bz1
import dramerex.ky
import dramerex.s93
import dramerex.yy0
import app.textfield.ClearTextIconDelegate
import app.textfield.MenuIconDelegate
import app.textfield.PasswordToggleIconDelegate

/**
 * Library cases of ViewClickHandler, moved out unchanged with the same kind numbers: the date
 * picker's (4), the ads SDK internals' (15, 16, 17) and the text field end icons' (21, 22, 23).
 */
class ViewClickHandlerLibrary(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> {
                (target as com.google.android.material.datepicker.h_2).m()
                throw NullPointerException()
            }
            15 -> {
                (target as bz1).a(true)
            }
            16 -> {
                (target as yy0).a(ky.CLOSE_BUTTON)
            }
            17 -> {
                (target as s93).g.set(true)
            }
            21 -> {
                (target as ClearTextIconDelegate).let { fragment ->
                    fragment.editText?.let {
                        // The text is emptied in place, and updateEndIcon runs only after the
                        // field has changed.
                        it.text?.clear()
                        fragment.updateEndIcon()
                    }
                }
            }
            // Kind 22 forwards the click to the delegate's own icon handler.
            22 -> {
                (target as MenuIconDelegate).onIconClick()
            }
            23 -> {
                (target as PasswordToggleIconDelegate).let { fragment ->
                    fragment.editText?.let {
                        // The cursor position is carried across the masking switch; -1 means no
                        // selection and is not restored.
                        val selectionEnd = it.selectionEnd
                        fragment.editText?.apply {
                            // Each click flips the masking: a PasswordTransformationMethod is
                            // removed, and anything else, including null, is replaced by one.
                            if (transformationMethod is PasswordTransformationMethod) {
                                transformationMethod = null
                            } else {
                                transformationMethod = PasswordTransformationMethod.getInstance()
                            }
                        }
                        if (selectionEnd >= 0) {
                            fragment.editText?.setSelection(selectionEnd)
                        }
                        // updateToggleIcon runs last, so it sees the masking state just set.
                        fragment.updateToggleIcon()
                    }
                }
            }
        }
    }
}
