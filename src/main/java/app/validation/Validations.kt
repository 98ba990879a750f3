/*
 * Builder extensions each create a target for a widget, wrap it in a Validation with no rules,
 * register it with a ValidationGroup and return it so rules can be attached with setRule or
 * setRules. The group's isValid then runs them all. The file also holds the TextInputLayout error
 * helpers and the lengthBetween rule factory.
 */
package app.validation

import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.solrenix.util.text.TextChangeCallbacks

/**
 * Undoes both steps of showError in TextInputLayoutTarget, which enables the error area before
 * setting the text.
 */
fun TextInputLayout.clearError() {
    error = null
    isErrorEnabled = false
}

/**
 * Does nothing when the layout has no EditText yet. Otherwise every text change clears the error,
 * including changes made in code.
 */
fun TextInputLayout.addClearErrorOnChange() {
    editText?.addTextChangedListener(object : TextChangeCallbacks {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            clearError()
        }
    })
}

fun ValidationGroup.validates(edit: EditText, clearOnChange: Boolean = true): Validation<CharSequence> {
    val target = EditTextValidationTarget(edit, clearOnChange)
    val v = Validation(target)
    add(v)
    return v
}

fun ValidationGroup.validates(spinner: Spinner): Validation<CharSequence> {
    val target = SpinnerValidationTarget(spinner)
    val v = Validation(target)
    add(v)
    return v
}

fun ValidationGroup.validates(input: TextInputLayout, clearOnChange: Boolean = true): Validation<CharSequence> {
    val target = TextInputLayoutTarget(input, clearOnChange)
    val v = Validation(target)
    add(v)
    return v
}

/**
 * Unlike the other builders, this one takes no clearOnChange, so the checkbox always clears its
 * error when it changes.
 */
fun ValidationGroup.validatesChecked(checkbox: CheckBox): Validation<Boolean> {
    val target = CheckBoxValidationTarget(checkbox)
    val v = Validation(target)
    add(v)
    return v
}

/**
 * Same as [validates] for an [EditText].
 */
fun ValidationGroup.validateEditText(edit: EditText, clearOnChange: Boolean = true): Validation<CharSequence> =
    validates(edit, clearOnChange)

/**
 * Same as [validates] for a [Spinner].
 */
fun ValidationGroup.validateSpinner(spinner: Spinner): Validation<CharSequence> = validates(spinner)

/**
 * A rule passing text of [minLength] to [maxLength] characters, both inclusive, trimmed first when
 * [trimInput] is set; failures show [messageRes].
 */
fun lengthBetween(
    minLength: Int,
    maxLength: Int,
    trimInput: Boolean = true,
    @StringRes messageRes: Int
): ValidationRule<CharSequence> =
    LengthRule(minLength, maxLength, trimInput, ValidationMessage.StringResourceMessage(messageRes))
