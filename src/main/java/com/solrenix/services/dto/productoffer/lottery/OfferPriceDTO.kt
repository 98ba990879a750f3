package com.solrenix.services.dto.productoffer.lottery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

/**
 * Represents a lottery offer for a price
 */
@JsonClass(generateAdapter = true)
data class OfferPriceDTO(
        /** Number of games for the offer */
        @Json(name = "games") val games: Int,

        /** Cost for the offer */
        @Json(name = "price") val price: BigDecimal) : Serializable {
}
