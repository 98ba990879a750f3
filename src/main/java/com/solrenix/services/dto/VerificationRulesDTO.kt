/*
 * Lock rules read from JSON: a lock delta number and a human-readable lock interval string.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VerificationRulesDTO(

    @Json(name = "lock_delta")
    val lockDeltaNullable: Long?,
    @Json(name = "lock_interval")
    val humanReadableLock: String?
) : Serializable {

    /**
     * This is worked out on each access, and a missing or null lock_delta reads as 0.
     */
    val lockDelta: Long
        get() = lockDeltaNullable ?: 0L

}
