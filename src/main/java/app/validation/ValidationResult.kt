/*
 * Outcome of a rule or a validation: the shared Success, or a Failure carrying its message.
 */
package app.validation

sealed class ValidationResult {
    object Success : ValidationResult()
    data class Failure(val message: ValidationMessage) : ValidationResult()
}
