/*
 * Adapts a TextInputLayout for validation, reading text from its inner EditText. It enables the
 * error area before showing a message, and clearing the error disables the area again.
 */
package app.validation

import com.google.android.material.textfield.TextInputLayout

internal class TextInputLayoutTarget(
    val view: TextInputLayout,
    clearOnChange: Boolean
) :
    ValidationTarget<TextInputLayout, CharSequence> {

    init {
        if (clearOnChange) {
            view.addClearErrorOnChange()
        }
    }

    override val value: CharSequence
        get() = view.editText?.text ?: error("EditText required")

    override fun clearError() {
        view.clearError()
    }

    override fun showError(message: ValidationMessage) {
        view.isErrorEnabled = true
        view.error = view.resolveMessage(message)
    }
}
