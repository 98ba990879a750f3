/*
 * Keeps type and availability as raw JSON strings and converts them through the fromValue methods
 * on every read, so no enum conversion happens during parsing.
 */
package com.solrenix.services.dto.productoffer

import com.solrenix.services.dto.RecurringAvailability
import com.solrenix.services.dto.RecurringPurchaseType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RecurringPurchaseFlagsDTO(
        @Json(name = "type") val typeString: String?,
        @Json(name = "availability") val availabilityString: String?): Serializable {

    val availability: RecurringAvailability
        get() =  RecurringAvailability.fromValue(availabilityString)

    val type: RecurringPurchaseType
        get() = RecurringPurchaseType.fromValue(typeString)

    /**
     * True only for Never and Unknown. Any other availability counts as available.
     */
    val isUnavailable: Boolean
        get() = availability.let { it == RecurringAvailability.Never || it == RecurringAvailability.Unknown }
}
