/*
 * Converts TransactionDetailsDTO.TransactionStatus to and from lower-case names, matching
 * case-insensitively and mapping null or unrecognised text to Unknown. The JvmName exposes these
 * functions to Java as statics of TransactionStatusConverter.
 */
@file:JvmName("TransactionStatusConverter")

package com.solrenix.services.dto

import com.solrenix.services.dto.TransactionDetailsDTO.TransactionStatus
import java.util.Locale

private val defaultTransactionStatus = TransactionStatus.Unknown

fun parseTransactionStatus(value: String?): TransactionStatus? {
    // For example, "FAILED" lowercases to "failed" and gives Failed, while "declined" gives
    // Unknown.
    return when (value?.lowercase(Locale.US)) {
        "successful" -> TransactionStatus.Successful
        "pending" -> TransactionStatus.Pending
        "failed" -> TransactionStatus.Failed
        "unknown" -> TransactionStatus.Unknown
        else -> defaultTransactionStatus
    }
}

fun formatTransactionStatus(status: TransactionStatus?): String? {
    return when (status) {
        TransactionStatus.Successful -> "successful"
        TransactionStatus.Pending -> "pending"
        TransactionStatus.Failed -> "failed"
        TransactionStatus.Unknown -> "unknown"
        null -> null
    }
}
