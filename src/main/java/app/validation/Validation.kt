/*
 * Checks a target's current value against its rules in order and stops at the first failure, which
 * it shows on the target and returns. When every rule passes, or there are no rules, it clears the
 * target's error and returns Success.
 */
package app.validation

class Validation<D>(private val target: ValidationTarget<*, D>, private var rules: List<ValidationRule<D>> = emptyList()) {
    fun validate(): ValidationResult {
        val value = target.value

        val failure = rules.asSequence().map { rule ->
            rule.check(value)
        }.firstOrNull { result ->
            result is ValidationResult.Failure
        }

        if (failure != null && failure is ValidationResult.Failure) {
            target.showError(failure.message)
            return failure
        } else {
            target.clearError()
            return ValidationResult.Success
        }
    }

    fun setRule(with: ValidationRule<D>) {
        this.rules = listOf(with)
    }

    fun setRules(with: List<ValidationRule<D>>) {
        this.rules = with
    }

}
