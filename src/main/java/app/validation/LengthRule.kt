/*
 * Accepts text whose length is within minLength to maxLength inclusive, trimming whitespace first
 * when trimInput is set. It fails with messageTooShort below the range and with message above it.
 */
package app.validation

internal class LengthRule(
    private val minLength: Int,
    private val maxLength: Int,
    private val trimInput: Boolean,
    private val message: ValidationMessage,
    private val messageTooShort: ValidationMessage = message
) : ValidationRule<CharSequence> {
    override fun check(input: CharSequence): ValidationResult {
        // With trimInput set, "  ab " becomes "ab", so a minLength of 3 fails as too short.
        val trimmed = (input.trim().takeIf { trimInput }) ?: input
        return if (trimmed.length < minLength) {
            ValidationResult.Failure(messageTooShort)
        } else if (trimmed.length > maxLength) {
            ValidationResult.Failure(message)
        } else {
            ValidationResult.Success
        }
    }
}
