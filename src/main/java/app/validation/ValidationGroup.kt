package app.validation

class ValidationGroup(private var validations: List<Validation<*>> = emptyList()) {

    fun add(validation: Validation<*>) {
        this.validations = validations + validation
    }

    // Every validation runs so that each target shows its own error.
    fun isValid(): Boolean {
        return validations.fold(true) { validSoFar, validation ->
            (validation.validate() !is ValidationResult.Failure) && validSoFar
        }
    }
}
