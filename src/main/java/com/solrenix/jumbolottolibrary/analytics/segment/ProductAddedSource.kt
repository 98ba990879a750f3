/*
 * Lists the places a product can be added from, and converts each constant to and from a string
 * code through ProductAddedSourceLookup.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import app.json.annotation.JsonAdapterConfig

@JsonAdapterConfig(generateJsonAdapter = false)
enum class ProductAddedSource constructor() {
    UNKNOWN,
    LOTTERY_PLAY,
    RAFFLE_BUY,
    PAST_ORDER_FOOTER_REPLAY,
    PAST_ORDER_PAPERTICKET_FOOTER_REPLAY,
    RESULT_DETAILS_ORDER_CARD_REPLAY,
    RESULT_LIST_ORDER_CARD_REPLAY,
    ACCOUNT_ORDER_CARD_REPLAY,
    PAST_ORDER_LIST_CARD_REPLAY,
    LOTTO_PARTY_GROUP_DETAILS_MODAL,
    LOTTO_PARTY_GROUP_DETAILS_LIST_MODAL,
    FAVOURITE_TICKETS_DETAILS_FOOTER_REPLAY,
    FAVOURITE_TICKETS_LIST_CARD_REPLAY,
    RECCOMENDO_QUICK_PLAY,
    BUY_DEEP_LINK,
    REPLAY_DEEP_LINK,
    FAVOURITE_NUMBER;

    companion object {
        /**
         * Exposes the lookup on the enum type, so callers can write
         * ProductAddedSource.forValue(code) instead of calling the lookup object.
         */
        fun forValue(`value`: String?) = ProductAddedSourceLookup.forCode(`value`)
    }

    fun toValue() = ProductAddedSourceLookup.toCode(this)
}
