/*
 * Adapts a Spinner for validation, using the selected view's text as the value. On failure it sets
 * an error through the setError extension and shows a short toast.
 */
package app.validation

import android.widget.Spinner
import android.widget.Toast
import app.errors.setError
import app.widgets.getSpinnerSelectedViewValue

internal class SpinnerValidationTarget(val view: Spinner) : ValidationTarget<Spinner, CharSequence> {

    override val value: CharSequence
        get() = view.getSpinnerSelectedViewValue() ?: ""

    override fun clearError() {
        view.setError(null)
    }

    override fun showError(message: ValidationMessage) {
        val messageCharSequence = view.resolveMessage(message)
        view.setError(messageCharSequence)
        Toast.makeText(view.context, messageCharSequence, Toast.LENGTH_SHORT).show()
    }
}
