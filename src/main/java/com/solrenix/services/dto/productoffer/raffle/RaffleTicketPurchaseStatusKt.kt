/*
 * Converts raffle ticket purchase statuses to and from lowercase names in both directions, so
 * parsing the name of any non-null status gives that status back. Parsing ignores case and turns
 * null or unrecognized names into the default status.
 */
package com.solrenix.services.dto.productoffer.raffle

import java.util.Locale

/**
 * For example "Sold_Out" lowercases to "sold_out" and yields SoldOut, while "closed" falls through
 * to defaultStatus.
 */
fun parseRaffleTicketPurchaseStatus(name: String?) = when(name?.lowercase(Locale.US)) {
    "archived" -> RaffleTicketPurchaseStatus.Archived
    "past_draw" -> RaffleTicketPurchaseStatus.PastDraw
    "unknown" -> RaffleTicketPurchaseStatus.Unknown
    "open" -> RaffleTicketPurchaseStatus.Open
    "sold_out" -> RaffleTicketPurchaseStatus.SoldOut
    else -> defaultStatus
}

fun toRaffleTicketPurchaseStatusName(status: RaffleTicketPurchaseStatus?) = when(status) {
    null -> null
    RaffleTicketPurchaseStatus.Archived -> "archived"
    RaffleTicketPurchaseStatus.PastDraw -> "past_draw"
    RaffleTicketPurchaseStatus.Unknown -> "unknown"
    RaffleTicketPurchaseStatus.Open -> "open"
    RaffleTicketPurchaseStatus.SoldOut -> "sold_out"
}

private val defaultStatus = RaffleTicketPurchaseStatus.Unknown
