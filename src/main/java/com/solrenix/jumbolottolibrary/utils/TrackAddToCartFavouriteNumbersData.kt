/*
 * Builds the string-to-string map of favourite-number analytics parameters at construction, adding
 * each of the three values only when it is non-null.
 */
package com.solrenix.jumbolottolibrary.utils

import java.util.HashMap

/**
 * Custom data map for analytics favourite numbers data.
 */
internal class TrackAddToCartFavouriteNumbersData(
        favouriteNumbers: String?,
        numberCount: String?,
        gameCount: String?) : HashMap<String, String>() {
    init {
        // Values are stored exactly as passed, so the counts must already be strings.
        if (favouriteNumbers != null) {
            put(AnalyticsUtil.Parameter.PICKED_FAVOURITE_NUMBERS.toString(), favouriteNumbers)
        }
        if (numberCount != null) {
            put(AnalyticsUtil.Parameter.FAVOURITE_NUMBERS_COUNT.toString(), numberCount)
        }
        if (gameCount != null) {
            put(AnalyticsUtil.Parameter.NUMBER_OF_GAMES.toString(), gameCount)
        }
    }
}
