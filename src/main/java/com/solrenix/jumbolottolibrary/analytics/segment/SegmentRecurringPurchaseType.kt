/*
 * Maps recurring purchase kinds to the lowercase strings sent to Segment. forValue accepts only
 * the exact strings "autoplay" and "subscription" and throws IOException otherwise. forJumboType
 * returns null for anything outside the two known service types.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.solrenix.services.dto.RecurringPurchaseType

import java.io.IOException

enum class SegmentRecurringPurchaseType(val value: String) {
    AUTO_PLAY("autoplay"),
    SUBSCRIPTION("subscription");

    fun toValue(): String = value

    companion object {
        @Throws(IOException::class)
        fun forValue(value: String): SegmentRecurringPurchaseType =
            when(value){
                "autoplay" -> AUTO_PLAY
                "subscription" -> SUBSCRIPTION
                else -> throw IOException("Cannot deserialize SegmentRecurringPurchaseType")
            }

        fun forJumboType(value: RecurringPurchaseType?): SegmentRecurringPurchaseType? =
            when (value) {
                RecurringPurchaseType.Autoplay -> AUTO_PLAY
                RecurringPurchaseType.Subscription -> SUBSCRIPTION
                else -> null
            }
    }
}
