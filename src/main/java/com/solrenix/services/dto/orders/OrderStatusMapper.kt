/*
 * Converts OrderStatus to its lowercase wire string and back. Parsing lowercases first, so "PAID"
 * and "Paid" both give Paid, and null or any unmatched string gives Unknown. Writing returns the
 * lowercase name, and null stays null.
 */
package com.solrenix.services.dto.orders

import java.util.Locale

object OrderStatusMapper {
    private val defaultValue = OrderStatus.Unknown

    @JvmStatic
    fun fromWireValue(value: String?): OrderStatus {
        // Locale.US makes the lowercasing independent of the device's default locale.
        return when (value?.lowercase(Locale.US)) {
            "pending" -> OrderStatus.Pending
            "purchased" -> OrderStatus.Purchased
            "paid" -> OrderStatus.Paid
            "cancelling" -> OrderStatus.Cancelling
            "cancelled" -> OrderStatus.Cancelled
            "failed" -> OrderStatus.Failed
            "migrating" -> OrderStatus.Migrating
            "emailed" -> OrderStatus.Emailed
            "unknown" -> OrderStatus.Unknown
            else -> defaultValue
        }
    }

    @JvmStatic
    fun toWireValue(status: OrderStatus?): String? {
        return when (status) {
            OrderStatus.Pending -> "pending"
            OrderStatus.Purchased -> "purchased"
            OrderStatus.Paid -> "paid"
            OrderStatus.Cancelling -> "cancelling"
            OrderStatus.Cancelled -> "cancelled"
            OrderStatus.Failed -> "failed"
            OrderStatus.Migrating -> "migrating"
            OrderStatus.Emailed -> "emailed"
            OrderStatus.Unknown -> "unknown"
            // Null passes through as null, unlike fromWireValue, which never returns null.
            null -> null
        }
    }

}
