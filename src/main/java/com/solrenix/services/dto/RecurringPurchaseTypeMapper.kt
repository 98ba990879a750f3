/*
 * Translates recurring purchase types between lowercase wire strings and RecurringPurchaseType
 * values; parse folds case, so "AutoPlay" gives Autoplay, and it returns Unknown for null or any
 * other text.
 */
package com.solrenix.services.dto

import java.util.Locale

object RecurringPurchaseTypeMapper {

    private val fallback = RecurringPurchaseType.Unknown

    @JvmStatic
    fun parse(value: String?): RecurringPurchaseType {
        return when (value?.lowercase(Locale.US)) {
            "unknown" -> RecurringPurchaseType.Unknown
            "subscription" -> RecurringPurchaseType.Subscription
            "autoplay" -> RecurringPurchaseType.Autoplay
            "favourite" -> RecurringPurchaseType.Favourite
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(type: RecurringPurchaseType?): String? {
        // Each string here must equal its parse branch; the when has no else, so a new constant
        // fails to compile until it is mapped.
        return when (type) {
            null -> null
            RecurringPurchaseType.Autoplay -> "autoplay"
            RecurringPurchaseType.Subscription -> "subscription"
            RecurringPurchaseType.Favourite -> "favourite"
            RecurringPurchaseType.Unknown -> "unknown"
        }
    }
}
