/*
 * Holds the display text for a recurring purchase, with the brand's id and name plus banner and
 * heading strings. Each field is nullable with no default, so any key may be absent or null in
 * JSON.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RecurringContentDTO internal constructor(
    @Json(name = "recurring_purchase_brand_id") val recurringPurchaseBrandId: String?,
    @Json(name = "brand_name") val brandName: String?,
    @Json(name = "banner_title") val bannerTitle: String?,
    @Json(name = "banner_text") val bannerText: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "sub_heading") val subHeading: String?
) : Serializable
