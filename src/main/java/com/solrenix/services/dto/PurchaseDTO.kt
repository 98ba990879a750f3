/*
 * Holds a purchase decoded from JSON keys; only the id is required, and isAllPurchased summarizes
 * order statuses.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.orders.OrderStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PurchaseDTO(
    /**
     * The order ID
     */
    @Json(name = "id")
    val orderId: String,
    @Json(name = "orders")
    val orders: List<BaseOrderDTO>?,
    @Json(name = "failed_purchases")
    val failedPurchases: List<BaseOrderDTO>?,
    @Json(name = "tracking_data")
    val trackingData: TrackingDataDTO?,
    @Json(name = "total")
    val total: MonetaryAmountDTO?,
    @Json(name = "promotions")
    val promotionItems: List<ReceiptPromotionItemDTO>?,
    @Json(name = "pending_poll")
    val pendingPoll: List<Int>?
) : Serializable {

    /**
     * True when orders is null, empty, or every status maps to Purchased; a null status counts as
     * not purchased, so one such order gives false.
     */
    val isAllPurchased: Boolean
        get() = orders?.find {
            it.status?.toOrderStatus() != OrderStatus.Purchased
        } == null
}
