/*
 * Ranking entry that names a product offer by key and product type, and can find that offer in a
 * list.
 */
package com.solrenix.services.dto.productoffer

import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RankingDTO (
    @Json(name = "product_offer_key")
    val productOfferKey: String,
    @Json(name = "product_type")
    val productType: ProductType,
    @Json(name = "draw_no")
    val drawNo: String?
) : Serializable {
    /**
     * The title is compared to the key ignoring case, and the type must be equal. Returns the
     * first match, or null for a null, empty or unmatched list.
     */
    fun findMatchingOffer(offers: List<ProductOfferDTO>?): ProductOfferDTO? {
        return offers?.firstOrNull {
            it.title.equals(productOfferKey, ignoreCase = true) && it.productType == productType
        }
    }
}
