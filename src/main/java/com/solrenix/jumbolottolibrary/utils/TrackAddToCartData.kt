/*
 * Builds the string-to-string map of add-to-cart analytics parameters from optional offer, draw,
 * syndicate, source and price values, filling it once at construction.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.services.dto.MonetaryAmountDTO
import java.util.HashMap

/**
 * Custom data map for analytics add offer to cart data.
 */
internal class TrackAddToCartData(
        productOfferKey: String?,
        offerName: String?,
        drawNumber: String?,
        syndicateKey: String?,
        source: String?,
        price: MonetaryAmountDTO?) : HashMap<String, String>() {
    init {
        // Each argument is added only when non-null, so a missing value leaves its key absent
        // rather than storing null.
        if (productOfferKey != null) {
            put(AnalyticsUtil.Parameter.LOTTERY_ID.toString(), productOfferKey)
        }
        if (offerName != null) {
            put(AnalyticsUtil.Parameter.OFFER_NAME.toString(), offerName)
        }
        if (drawNumber != null) {
            put(AnalyticsUtil.Parameter.DRAW_NUMBER.toString(), drawNumber)
        }
        if (syndicateKey != null) {
            put(AnalyticsUtil.Parameter.SYNDICATE_KEY.toString(), syndicateKey)
        }
        if (source != null) {
            put(AnalyticsUtil.Parameter.SOURCE.toString(), source)
        }
        if (price != null) {
            // The price is stored as the text of its amount converted to Double, so an amount of
            // five becomes "5.0".
            put(AnalyticsUtil.Parameter.AMOUNT.toString(), price.amount.toDouble().toString())
        }
    }
}
