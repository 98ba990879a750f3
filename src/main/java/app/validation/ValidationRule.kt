package app.validation

/**
 * One check on a value of type [D]; the first failing rule of a [Validation] gives its message.
 */
interface ValidationRule<D> {
    fun check(input: D): ValidationResult
}
