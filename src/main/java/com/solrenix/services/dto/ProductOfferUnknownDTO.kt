package com.solrenix.services.dto

import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.productoffer.ProductOfferAvailability
import com.solrenix.services.dto.productoffer.RecurringPurchaseFlagsDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter. The non-null key and type must be present and non-null in
 * the JSON; the rest may be absent. randomPickName and messages are not overrides of
 * ProductOfferDTO members.
 */
@JsonClass(generateAdapter = true)
data class ProductOfferUnknownDTO(
        @Json(name = "key")
        override val key: String,

        @Json(name = "name")
        override val name: String?,

        @Json(name = "recurring_purchase")
        override val recurringPurchase: RecurringPurchaseFlagsDTO?,

        /**
         * Name of the random pick option for this product offer
         */
        @Json(name = "random_pick_name")
        val randomPickName: String?,

        @Json(name = "type")
        override val type: ProductType,

        @Json(name = "url")
        override val url: String?,

        /**
         * Whether this product offer is suspended, see [suspendedInfo]
         */
        @Json(name = "suspended")
        override val suspended: Boolean?,

        @Json(name = "suspended_info")
        override val suspendedInfo: SuspendedProductOfferInfoDTO?,

        @Json(name = "availability")
        override val availability: ProductOfferAvailability?,

        @Json(name = "messages")
        val messages: List<MessageDTO>?
) : ProductOfferDTO()
