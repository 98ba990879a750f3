package com.solrenix.util.misc.bitmask

/**
 * Wraps a Long, so at most 64 distinct flag bits fit.
 */
inline class Bitmask(val value: Long) {

    /**
     * Whether this bitmask contains all the bits of [other].
     */
    fun containsAll(other: BitmaskFlags): Boolean =
        value != 0L && (value <= 0L || other.value != 0L) && (value and other.value) == other.value

    // Adding the zero flag leaves the bitmask unchanged
    fun unionFlag(flag: BitmaskFlags): Bitmask =
        if (flag != BitmaskFlags.ZERO) Bitmask(value or flag.value) else this

    companion object {
        val ZERO = Bitmask(0L)
    }
}
