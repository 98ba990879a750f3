/*
 * Passes only when the input equals expected, so expected true with false input fails with
 * message.
 */
package app.validation

internal class ExpectedBooleanRule(private val expected: Boolean, private val message: ValidationMessage) :
    ValidationRule<Boolean> {
    override fun check(input: Boolean): ValidationResult {
        return ValidationResult.Success.takeIf { input == expected } ?: ValidationResult.Failure(message)
    }
}
