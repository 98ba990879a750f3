package com.solrenix.util.misc.bitmask

/**
 * One flag bit, to be combined into [BitmaskFlags].
 */
@JvmInline
value class BitmaskFlag(val value: Long) {

    companion object {
        /** The flag with no bit; adding it leaves a mask unchanged. */
        val zero = BitmaskFlag(0L)

        // Index 3 gives 8.
        fun bitOfIndex(index: Int) = BitmaskFlag(1L shl index)
    }
}
