/*
 * Adapts a CheckBox for validation, with the checked state as its value. An error is set on the
 * view and also shown as a short toast, and by default any check change clears it.
 */
package app.validation

import android.widget.CheckBox
import android.widget.Toast

internal class CheckBoxValidationTarget(val view: CheckBox, clearOnChange: Boolean = true) :
    ValidationTarget<CheckBox, Boolean> {

    init {
        if (clearOnChange) {
            // This replaces any checked-change listener already set on the box.
            view.setOnCheckedChangeListener { _, _ ->
                clearError()
            }
        }
    }

    override val value: Boolean
        get() = view.isChecked

    override fun clearError() {
        view.error = null
    }

    override fun showError(message: ValidationMessage) {
        val messageCharSequence = view.resolveMessage(message)
        view.error = messageCharSequence
        Toast.makeText(view.context, messageCharSequence, Toast.LENGTH_SHORT).show()
    }
}
