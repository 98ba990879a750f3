/*
 * Passes text whose number, parsed in the default locale's format, is at least minimum. Text that
 * cannot be parsed fails with the same message as a value that is too small.
 */
package app.validation

import java.text.NumberFormat

internal class MinimumValueRule(private val minimum: Double, private val message: ValidationMessage) :
    ValidationRule<CharSequence> {
    override fun check(input: CharSequence): ValidationResult {
        val format = NumberFormat.getInstance()

        return try {
            // Only the leading number is read, so "12abc" parses as 12.
            val value = format.parse(input.toString()).toDouble()
            if (value >= minimum) {
                ValidationResult.Success
            } else {
                ValidationResult.Failure(message)
            }
        } catch (ex: Exception) {
            ValidationResult.Failure(message)
        }
    }
}
