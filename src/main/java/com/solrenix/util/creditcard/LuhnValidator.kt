package com.solrenix.util.creditcard

import app.validation.ValidationMessage
import app.validation.ValidationResult
import app.validation.ValidationRule

/**
 * Implementation of [Validator] which checks credit card numbers against the Luhn algorithm
 */
internal class LuhnValidator(private val errorMessage: ValidationMessage) : ValidationRule<CharSequence> {
    /**
     * Strips non-digits before checking, so spaced input like "4111 1111 1111 1111" passes.
     */
    override fun check(input: CharSequence): ValidationResult {
        return if (CardNumberUtils.isValidLuhn(input.toString())) {
            ValidationResult.Success
        } else {
            // Any string that fails the Luhn check or the length range reports this one message.
            ValidationResult.Failure(errorMessage)
        }
    }
}
