/*
 * Converts between availability strings and ProductOfferAvailability values in both directions;
 * parsing never fails, and formatting returns null only for a null receiver.
 */
package com.solrenix.services.dto.productoffer

import java.util.Locale

private val defaultAvailability = ProductOfferAvailability.UNKNOWN

/**
 * Creates a [ProductOfferAvailability] enum from a [String]
 */
fun String?.parseAvailability(): ProductOfferAvailability {
    // Lowercasing with Locale.US makes matching independent of the device locale, so "Available"
    // yields AVAILABLE, while null or "pending" falls to UNKNOWN.
    return when (this?.lowercase(Locale.US)) {
        "available" -> ProductOfferAvailability.AVAILABLE
        "unavailable" -> ProductOfferAvailability.UNAVAILABLE
        "unknown" -> ProductOfferAvailability.UNKNOWN
        else -> defaultAvailability
    }
}

fun ProductOfferAvailability?.asString(): String? {
    return when (this) {
        ProductOfferAvailability.AVAILABLE -> "available"
        ProductOfferAvailability.UNAVAILABLE -> "unavailable"
        ProductOfferAvailability.UNKNOWN -> "unknown"
        else -> null
    }
}
