package app.validation

/**
 * The view a [Validation] reads its value of type [D] from and shows its error on.
 */
interface ValidationTarget<V, D> {
    val value: D

    fun showError(message: ValidationMessage)

    fun clearError()
}
