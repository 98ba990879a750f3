/*
 * Converts LimitType to and from its API strings. Parsing ignores case and turns null or
 * unrecognised input into NONE, so the round trip can change the value.
 */
@file:JvmName("LimitTypeConverter")

package com.solrenix.services.dto.limit

import java.util.Locale

fun parseLimitType(input: String?): LimitType {
    val mappedInput: LimitType? =
            when (input?.lowercase(Locale.US)) {
                "none" -> LimitType.NONE
                "spend_limit" -> LimitType.SPEND
                "deposit_limit" -> LimitType.DEPOSIT
                else -> null
            }
    // For example, "SPEND_LIMIT" gives SPEND, but "spend" gives NONE.
    return mappedInput ?: defaultLimitType
}

fun toApiValue(limitType: LimitType?): String? =
        when (limitType) {
            LimitType.NONE -> "none"
            LimitType.SPEND -> "spend_limit"
            LimitType.DEPOSIT -> "deposit_limit"
            null -> null
        }

private val defaultLimitType: LimitType = LimitType.NONE
