package com.solrenix.util.async

import com.solrenix.util.misc.bitmask.BitmaskFlags
import com.solrenix.util.misc.bitmask.isSet
import com.solrenix.util.misc.bitmask.toDebugString

/**
 * Pagination request result
 * @property[data] The data relating to this result. This may be null to indicate an empty result (if successful), or
 * a loading/error state if data is not available.
 * @property[error] The reason for page failure. This may be non-null if and only if [isFailed] is true.
 */
class PagedResult<T : Any> internal constructor(
    val data: T?,
    val error: Exception?,
    val flags: Long,
    /** The literal offset into the result data that is currently loaded */
    val loadedToOffset: Int
) {

    /**
     * The two flags are separate bits, so a flags value of 3 reports both isLoading and isFailed.
     */
    companion object {
        private val LOADING_FLAG = BitmaskFlags.validate(1)
        val loadingFlag get() = LOADING_FLAG

        private val FAILED_FLAG = BitmaskFlags.validate(2)
        val failedFlag: Long get() = FAILED_FLAG

        private val HAS_NEXT_FLAG = BitmaskFlags.validate(4)
        val hasNextFlag: Long get() = HAS_NEXT_FLAG
    }

    /** Indicates whether this [PagedResult] is in a loading state (but has a previous valid [data] result available) */
    val isLoading: Boolean get() = flags.isSet(LOADING_FLAG)

    /** Indicates whether this [PagedResult] is in a failed state (but has a previous valid [data] result available) */
    val isFailed: Boolean get() = flags.isSet(FAILED_FLAG)

    /**
     * Equality covers all four fields. Exceptions usually compare by identity, so two failures
     * with equal messages are still unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagedResult<*>) return false

        if (data != other.data) return false
        if (error != other.error) return false
        if (flags != other.flags) return false
        if (loadedToOffset != other.loadedToOffset) return false

        return true
    }

    /**
     * Uses the same fields as equals with the usual 31 multiplier, so equal results always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + flags.hashCode()
        result = 31 * result + loadedToOffset
        return result
    }

    override fun toString(): String {
        // Flags are printed as named bits rather than a raw number.
        return "PagedResult(data=$data, error=$error, flags=${flags.toDebugString()}, loadedToOffset=$loadedToOffset)"
    }
}
