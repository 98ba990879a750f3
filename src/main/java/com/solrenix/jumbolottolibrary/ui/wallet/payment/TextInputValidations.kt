package com.solrenix.jumbolottolibrary.ui.wallet.payment

import app.validation.NonEmptyRule
import app.validation.Validation
import app.validation.ValidationGroup
import app.validation.ValidationMessage
import app.validation.validates
import com.google.android.material.textfield.TextInputLayout

/**
 * Adds a validation of [input] to [group]; errors show on the layout.
 */
internal fun validateTextInput(
    group: ValidationGroup,
    input: TextInputLayout,
    clearOnChange: Boolean
): Validation<CharSequence> = group.validates(input, clearOnChange)

/**
 * The input must not be empty; otherwise [message] is shown.
 */
internal fun Validation<CharSequence>.withMessage(message: ValidationMessage) =
    setRule(NonEmptyRule(message))
