/*
 * Translates message codes between lowercase wire strings and MessageCode constants; parse ignores
 * case and never throws, returning UNKNOWN for null, empty or unrecognised text, and toWireValue
 * produces exactly the strings parse matches, so a round trip keeps every constant.
 */
package com.solrenix.services.dto

import java.util.Locale

object MessageCodeMapper {

    private val fallback = MessageCode.UNKNOWN

    @JvmStatic
    fun parse(value: String?): MessageCode {
        return when (value?.lowercase(Locale.US)) {
            "unknown" -> MessageCode.UNKNOWN
            "promotion_added" -> MessageCode.PROMOTION_ADDED
            "limit" -> MessageCode.LIMIT
            "invalid_fund" -> MessageCode.INVALID_FUND
            "unsuccessful_deposit" -> MessageCode.UNSUCCESSFUL_DEPOSIT
            "unsuccessful_withdraw" -> MessageCode.UNSUCCESSFUL_WITHDRAW
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(code: MessageCode?): String? {
        // Null maps to null rather than to "unknown", so callers can tell an absent code from
        // UNKNOWN.
        return when (code) {
            null -> null
            MessageCode.UNKNOWN -> "unknown"
            MessageCode.PROMOTION_ADDED -> "promotion_added"
            MessageCode.LIMIT -> "limit"
            MessageCode.INVALID_FUND -> "invalid_fund"
            MessageCode.UNSUCCESSFUL_DEPOSIT -> "unsuccessful_deposit"
            MessageCode.UNSUCCESSFUL_WITHDRAW -> "unsuccessful_withdraw"
        }
    }
}
