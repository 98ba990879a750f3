/*
 * Holds the offers, ranking and restrictions lists as parsed from JSON, each of which may be null.
 * The OrEmpty getters give callers an empty list instead; they are computed on each access and
 * never stored.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.productoffer.RankingDTO
import com.solrenix.services.dto.productoffer.RestrictionsDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductOffersDTO(
    @Json(name = "offers")
    val offersNullable: List<ProductOfferDTO>?,
    @Json(name = "ranking")
    val rankingNullable: List<RankingDTO>?,
    @Json(name = "restrictions")
    val restrictionsNullable: List<RestrictionsDTO>?
) : Serializable {

    val offersOrEmpty: List<ProductOfferDTO>
        get() = offersNullable ?: emptyList()

    val rankingOrEmpty: List<RankingDTO>
        get() = rankingNullable ?: emptyList()

    val restrictionsOrEmpty: List<RestrictionsDTO>
        get() = restrictionsNullable ?: emptyList()
}
