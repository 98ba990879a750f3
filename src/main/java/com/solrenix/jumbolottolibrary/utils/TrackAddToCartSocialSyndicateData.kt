/*
 * Builds the string-to-string map of analytics parameters for adding a social syndicate offer to
 * the cart, filled once at construction.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.services.dto.MonetaryAmountDTO
import java.util.HashMap

/**
 * Custom data map for analytics social syndicate data.
 */
internal class TrackAddToCartSocialSyndicateData(
        offerKey: String?,
        drawNumber: String?,
        source: String,
        price: MonetaryAmountDTO?) : HashMap<String, String>() {
    init {
        // The offer name is a fixed constant and source is non-nullable, so both keys appear on
        // every instance. Offer key, draw number and price are added only when present.
        put(AnalyticsUtil.Parameter.OFFER_NAME.toString(), AnalyticsUtil.OFFER_NAME_SOCIAL)
        if (offerKey != null) {
            put(AnalyticsUtil.Parameter.OFFER_KEY.toString(), offerKey)
        }
        if (drawNumber != null) {
            put(AnalyticsUtil.Parameter.DRAW_NUMBER.toString(), drawNumber)
        }
        put(AnalyticsUtil.Parameter.SOURCE.toString(), source)
        if (price != null) {
            // The amount is stored as Double text, e.g. "5.0".
            put(AnalyticsUtil.Parameter.AMOUNT.toString(), price.amount.toDouble().toString())
        }
    }
}
