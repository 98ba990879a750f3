/*
 * Holds a pre-commitment's limit, last update time, nested pending pre-commitment and
 * needs-setting flag, each nullable as read from JSON.
 */
package com.solrenix.services.dto.limit

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class PreCommitmentDTO(

    @Json(name = "limit")
    val limit: MonetaryAmountDTO?,

    @Json(name = "last_updated")
    val lastUpdated: Date?,

    @Json(name = "pending")
    val pending: PendingPreCommitmentDTO?,

    @Json(name = "needs_setting")
    val needsSettingNullable: Boolean?

) : Serializable {

    /**
     * Reports false when needs_setting was absent or null, so callers get a plain Boolean.
     */
    val isNeedsSetting get() = needsSettingNullable ?: false
}
