package app.common.core.units

/**
 * Checks on pixel and unit values.
 */
object Units {

    /**
     * Returns [value], or throws when it is not above 0.
     */
    @JvmStatic
    fun checkGreaterThan0(value: Int): Int {
        require(value > 0) { "Value must be greater than 0, was $value" }
        return value
    }
}
