/*
 * Adapts an EditText for validation, reading its current text as the value and showing errors
 * through the view's own error field. With clearOnChange set, every text edit clears the error.
 */
package app.validation

import android.widget.EditText
import com.solrenix.util.text.TextChangeCallbacks

internal class EditTextValidationTarget(val view: EditText, clearOnChange: Boolean) :
    ValidationTarget<EditText, CharSequence> {

    init {
        if (clearOnChange) {
            // The watcher is added alongside existing ones, so other text watchers keep running.
            view.addTextChangedListener(object : TextChangeCallbacks {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    clearError()
                }
            })
        }
    }

    override val value: CharSequence
        get() = view.text

    override fun clearError() {
        view.error = null
    }

    override fun showError(message: ValidationMessage) {
        view.error = view.resolveMessage(message)
    }
}
