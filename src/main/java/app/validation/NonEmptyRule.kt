/*
 * Passes any text of length one or more, so whitespace-only text passes; only empty text fails.
 */
package app.validation

internal class NonEmptyRule(private val message: ValidationMessage) : ValidationRule<CharSequence> {
    override fun check(input: CharSequence): ValidationResult {
        return ValidationResult.Success.takeIf { input.isNotEmpty() } ?: ValidationResult.Failure(message)
    }
}
