package com.solrenix.util.misc.bitmask

/**
 * A bitmask held as a plain [Long], with the operations on such masks below.
 */
@JvmInline
value class BitmaskOps(val value: Long) {

    companion object {
        /**
         * The mask with no bit set.
         */
        const val empty: Long = 0L
    }
}

/**
 * Whether every bit of [flag] is set in this mask; the zero flag is never set.
 */
fun Long.isSet(flag: Long): Boolean = flag != 0L && (this and flag) == flag

/**
 * The indices of the bits set in this mask, e.g. "[0, 2]" for 5.
 */
fun Long.toDebugString(): String =
    (0 until Long.SIZE_BITS).filter { (this and (1L shl it)) != 0L }.joinToString(prefix = "[", postfix = "]")
