package com.solrenix.services.dto.limit

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * @property amountSpent The amount this user has spent for the given [period]
 * @property durationNullable The number of time units (from [period]) that this limit applies to
 * @property limit The currently set limit in the given [period]
 * @property pending The pending [PendingSpendLimitDTO] if one has been set up
 * @property period The time unit associated with this limit's [durationNullable]
 */
@JsonClass(generateAdapter = true)
data class SpendLimitDTO(
        @Json(name = "amount_spent") val amountSpent: MonetaryAmountDTO?,
        @Json(name = "duration") val durationNullable: Int?,
        @Json(name = "limit") val limit: MonetaryAmountDTO?,
        @Json(name = "pending") val pending: PendingSpendLimitDTO?,
        @Json(name = "period") val period: SpendLimitPeriodDTO?
) : Serializable {

    /**
     * Computed as limit.subtract(amountSpent), e.g. a limit of 100 with 30 spent gives 70. With no
     * limit set it reports ZERO.
     */
    val remainingAmount: MonetaryAmountDTO
        get() = this.limit?.subtract2(this.amountSpent) ?: MonetaryAmountDTO.ZERO
}
