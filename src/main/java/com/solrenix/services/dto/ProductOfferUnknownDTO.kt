/*
 * Holds a product offer read from JSON, with each field bound to a snake_case key. It serves the
 * ProductOfferDTO base by answering the base's abstract properties from its own fields. key and
 * type are non-null in Kotlin; every other field accepts null.
 */
package com.solrenix.services.dto

import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.productoffer.ProductOfferAvailability
import com.solrenix.services.dto.productoffer.RecurringPurchaseFlagsDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOfferUnknownDTO(
        @Json(name = "key")
        val key: String,

        @Json(name = "name")
        val name: String?,

        @Json(name = "recurring_purchase")
        val recurringPurchase: RecurringPurchaseFlagsDTO?,

        /**
         * Name of the random pick option for this product offer
         */
        @Json(name = "random_pick_name")
        val randomPickName: String?,

        @Json(name = "type")
        val type: ProductType,

        @Json(name = "url")
        val url: String?,

        /**
         * Whether this product offer is suspended, see [suspendedInfo]
         */
        @Json(name = "suspended")
        val suspended: Boolean?,

        @Json(name = "suspended_info")
        override val suspendedInfo: SuspendedProductOfferInfoDTO?,

        @Json(name = "availability")
        override val availability: ProductOfferAvailability?,

        @Json(name = "messages")
        val messages: List<MessageDTO>?
) : ProductOfferDTO() {

    override val title: String
        get() = key

    override val subtitle: String?
        get() = name

    override val recurringFlags: RecurringPurchaseFlagsDTO?
        get() = recurringPurchase

    /**
     * productType, like the overridden suspendedInfo and availability, returns the constructor
     * value unchanged. Renaming or retyping that parameter therefore changes what ProductOfferDTO
     * callers receive.
     */
    override val productType: ProductType
        get() = type

    override val recurringEnabled: Boolean?
        get() = suspended

    override val code: String?
        get() = url
}
