package com.solrenix.util.misc.bitmask

inline class BitmaskFlags(val value: Long) {

    fun union(that: BitmaskFlags): Bitmask = Bitmask(value).unionFlag(that)

    fun wrap(): Bitmask = Bitmask(value)

    fun union(flag: BitmaskFlag): BitmaskFlags = BitmaskFlags(value or flag.value)

    /** Whether the bit of [flag] is set; the zero flag is never contained. */
    operator fun contains(flag: BitmaskFlag): Boolean = flag.value != 0L && (value and flag.value) == flag.value

    companion object {

        // Index 3 gives 8; the shift count is masked to 0..63, so index 64 gives bit 0 again.
        fun bitOfIndex(index: Int) = BitmaskFlags(1L shl index)

        fun fromIndex(index: Int): BitmaskFlags = bitOfIndex(index)

        val ZERO = BitmaskFlags(0L)

        val zero: BitmaskFlags get() = ZERO

        /**
         * The plain mask with no flag set.
         */
        val none: Long get() = 0L

        /**
         * Returns [flag] after checking that it is a single bit.
         */
        fun validate(flag: Long): Long {
            require(flag != 0L && (flag and (flag - 1)) == 0L) { "A flag must be a single bit: $flag" }
            return flag
        }
    }

}
