/*
 * Lists the ticket purchase states of a raffle. It derives whether tickets can be bought and
 * whether the state is recognised, and converts to and from strings through helper functions.
 */
package com.solrenix.services.dto.productoffer.raffle

import app.json.annotation.JsonAdapterConfig

@JsonAdapterConfig
enum class RaffleTicketPurchaseStatus {
    Unknown,
    PastDraw,
    SoldOut,
    Archived,
    Open;

    val isPurchasable
        get() = when (this) {
            // Archived counts as purchasable along with Open; Unknown, PastDraw and SoldOut do
            // not.
            Unknown,
            PastDraw,
            SoldOut -> false
            Archived,
            Open -> true
        }

    val isKnown
        get() = when (this) {
            Unknown -> false
            PastDraw,
            SoldOut,
            Archived,
            Open -> true
        }

    override fun toString(): String {
        // Falls back to an empty string when the helper returns no name.
        return toRaffleTicketPurchaseStatusName(this) ?: ""
    }

    companion object {

        fun fromString(name: String?) = parseRaffleTicketPurchaseStatus(name)
    }
}
