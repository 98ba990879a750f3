/*
 * Maps ticket statuses between wire strings and TicketStatus values. parse lowercases its input
 * and matches the ticket_* forms, returning Unknown for null or unrecognised text. toWireValue
 * writes uppercase TICKET_* strings, which parse still accepts because of the lowercasing, while
 * Unknown is written in lowercase.
 */
package com.solrenix.services.dto

import java.util.Locale

object TicketStatusMapper {

    private val fallback = TicketStatus.Unknown

    @JvmStatic
    fun parse(value: String?): TicketStatus {
        // Example: "TICKET_PAID" lowercases to "ticket_paid" and yields Paid, while "paid" without
        // the prefix matches nothing and yields Unknown.
        return when (value?.lowercase(Locale.US)) {
            "unknown" -> TicketStatus.Unknown
            "ticket_limbo" -> TicketStatus.Limbo
            "ticket_creating" -> TicketStatus.Creating
            "ticket_pending" -> TicketStatus.Pending
            "ticket_buying" -> TicketStatus.Buying
            "ticket_purchased" -> TicketStatus.Purchased
            "ticket_paid" -> TicketStatus.Paid
            "ticket_cancelling" -> TicketStatus.Cancelling
            "ticket_cancelled" -> TicketStatus.Cancelled
            "ticket_failed" -> TicketStatus.Failed
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(status: TicketStatus?): String? {
        return when (status) {
            null -> null
            TicketStatus.Unknown -> "unknown"
            TicketStatus.Limbo -> "TICKET_LIMBO"
            TicketStatus.Creating -> "TICKET_CREATING"
            TicketStatus.Pending -> "TICKET_PENDING"
            TicketStatus.Buying -> "TICKET_BUYING"
            TicketStatus.Purchased -> "TICKET_PURCHASED"
            TicketStatus.Paid -> "TICKET_PAID"
            TicketStatus.Cancelling -> "TICKET_CANCELLING"
            TicketStatus.Cancelled -> "TICKET_CANCELLED"
            TicketStatus.Failed -> "TICKET_FAILED"
        }
    }
}
