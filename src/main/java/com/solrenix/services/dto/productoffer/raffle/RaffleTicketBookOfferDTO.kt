/*
 * Holds one raffle ticket book offer as read from JSON. Name, key, ticket count and both prices
 * are required; the ribbon, bonus prize and featured flag are optional. Two of the raw fields are
 * read through derived properties.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RaffleTicketBookOfferDTO internal constructor(
    @Json(name = "name") val name: String,
    @Json(name = "key") val key: String,
    @Json(name = "num_tickets") val numTickets: Int,
    @Json(name = "price") val price: MonetaryAmountDTO,
    @Json(name = "price_per_ticket") val pricePerTicket: MonetaryAmountDTO,
    @Json(name = "ribbon") val ribbonRaw: String?,
    @Json(name = "bonus_prize") val bonusPrize: RaffleBonusPrizeDTO?,
    @Json(name = "is_featured") val isFeaturedInternal: Boolean?
) : Serializable {

    /**
     * Parsed again on each access rather than stored, so ribbonRaw stays the exact value that is
     * written back out.
     */
    val ribbon
        get() = RaffleRibbon.fromString(ribbonRaw)

    /**
     * A missing or null is_featured reads as false.
     */
    val isFeatured
        get() = isFeaturedInternal ?: false
}
