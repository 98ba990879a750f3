/*
 * Converts TransactionDTO.TransactionType to and from lower-case snake_case strings, so formatted
 * values parse back unchanged, and null or unrecognised input becomes Unknown. JvmName names the
 * Java-facing class TransactionTypeConverter.
 */
@file:JvmName("TransactionTypeConverter")

package com.solrenix.services.dto

import com.solrenix.services.dto.TransactionDTO.TransactionType
import java.util.Locale

private val defaultTransactionType = TransactionType.Unknown

fun parseTransactionType(value: String?): TransactionType? {
    // Only exact snake_case spellings match after lowercasing: "PURCHASE_TICKET" gives
    // PurchaseTicket, but "purchase-ticket" gives Unknown.
    return when (value?.lowercase(Locale.US)) {
        "deposit" -> TransactionType.Deposit
        "withdrawal" -> TransactionType.Withdrawal
        "purchase_ticket" -> TransactionType.PurchaseTicket
        "purchase_syndicate" -> TransactionType.PurchaseSyndicate
        "winning_ticket" -> TransactionType.WinningTicket
        "unknown" -> TransactionType.Unknown
        else -> defaultTransactionType
    }
}

fun formatTransactionType(type: TransactionType?): String? {
    // Each TransactionType needs a branch here because the when has no else.
    return when (type) {
        TransactionType.Deposit -> "deposit"
        TransactionType.Withdrawal -> "withdrawal"
        TransactionType.PurchaseTicket -> "purchase_ticket"
        TransactionType.PurchaseSyndicate -> "purchase_syndicate"
        TransactionType.WinningTicket -> "winning_ticket"
        TransactionType.Unknown -> "unknown"
        null -> null
    }
}
