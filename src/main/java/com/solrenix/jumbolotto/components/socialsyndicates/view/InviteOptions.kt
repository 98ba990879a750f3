/*
 * Wraps a bitmask of invite options in a value class, so each option is read through a named flag
 * rather than raw bits. create always sets the base bit and adds one more bit for each true
 * argument. empty sets no bits, so hasBaseOption tells "no invite entry" apart from an invite with
 * no extra options. of and pack convert from and to raw values for callers holding plain numbers.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.view

import com.solrenix.util.misc.bitmask.BitmaskFlag
import com.solrenix.util.misc.bitmask.BitmaskFlags
import com.solrenix.util.misc.bitmask.BitmaskOps

@JvmInline
value class InviteOptions private constructor(private val bitmask: BitmaskFlags) {

    companion object {
        /** From a raw bitmask of the option bits. */
        fun of(ops: BitmaskOps): InviteOptions = InviteOptions(BitmaskFlags(ops.value))

        fun create(
            firstOption: Boolean,
            secondOption: Boolean,
            thirdOption: Boolean
        ): InviteOptions {
            // Example: create(true, false, true) gives the union of the base, first and third
            // flags, and the second flag stays clear.
            var bitmask = BitmaskFlags.zero
                .union(baseOption)
                .union(if (firstOption) InviteOptions.firstOption else BitmaskFlag.zero)
                .union(if (secondOption) InviteOptions.secondOption else BitmaskFlag.zero)
                .union(if (thirdOption) InviteOptions.thirdOption else BitmaskFlag.zero)
            return InviteOptions(bitmask)
        }

        /**
         * The getter builds a new instance on every read. It has no base bit, so all four has*
         * properties are false.
         */
        val empty: InviteOptions get() = InviteOptions(BitmaskFlags.zero)

        /** The raw bitmask of [create], for Java callers that pass it on as a Long. */
        fun pack(firstOption: Boolean, secondOption: Boolean, thirdOption: Boolean): Long =
            create(firstOption, secondOption, thirdOption).bitmask.value

        /** No invite entry, for lists that only show members. */
        fun defaultOptions(): InviteOptions = empty

        /**
         * Changing an index changes the Long that pack returns and how of reads values built with
         * the old layout.
         */
        val baseOption: BitmaskFlag = BitmaskFlag.bitOfIndex(1)
        val firstOption: BitmaskFlag = BitmaskFlag.bitOfIndex(2)
        val secondOption: BitmaskFlag = BitmaskFlag.bitOfIndex(3)
        val thirdOption: BitmaskFlag = BitmaskFlag.bitOfIndex(4)
    }

    val hasBaseOption: Boolean
        get() {
            // This is true for every result of create and false for empty.
            return bitmask.contains(baseOption)
        }

    val hasFirstOption: Boolean
        get() {
            return bitmask.contains(firstOption)
        }

    val hasSecondOption: Boolean
        get() {
            return bitmask.contains(secondOption)
        }

    val hasThirdOption: Boolean
        get() {
            return bitmask.contains(thirdOption)
        }
}
