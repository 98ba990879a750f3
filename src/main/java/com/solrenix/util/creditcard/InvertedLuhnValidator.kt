package com.solrenix.util.creditcard

import app.validation.ValidationMessage
import app.validation.ValidationResult
import app.validation.ValidationRule

/**
 * Implementation of [Validator] which checks credit card numbers does **NOT** pass the Luhn algorithm
 */
internal class InvertedLuhnValidator(private val errorMessage: ValidationMessage) : ValidationRule<CharSequence> {
    /**
     * Passes exactly the inputs that LuhnValidator rejects, including empty or too-short ones.
     */
    override fun check(input: CharSequence): ValidationResult {
        return if (CardNumberUtils.isValidLuhn(input.toString())) {
            // Fails numbers that would be accepted as real, valid card numbers.
            ValidationResult.Failure(errorMessage)
        } else {
            ValidationResult.Success
        }
    }
}
