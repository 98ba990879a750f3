/*
 * Defines the set of product source values and hands conversion to and from their string codes to
 * ProductSourceLookup, so the codes are defined only there.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import app.json.annotation.JsonAdapterConfig

@JsonAdapterConfig(generateJsonAdapter = false)
enum class ProductSource {
    UNKNOWN,
    PRODUCT_CARD,
    RESULT_LIST_CARD,
    RESULT_LIST_CARD_JACKPOTTED,
    RESULT_PRODUCT_CARD,
    RESULT_DETAILS_PRODUCT_CARD,
    ABOUT_PRODUCT,
    CREATE_TAB,
    LOTTERY_CREATE_PICK_NUMBERS,
    LOTTERY_CREATE_PICK_NUMBERS_CLOSED,
    LOTTERY_CREATE_GAME_OFFER,
    LOTTERY_CREATE_GAME_OFFER_CLOSED,
    CART_PLACEMENT_CARD,
    RECEIPT_PLACEMENT_CARD,
    FAST_PLAY,
    RAFFLE_BOOK_CARD,
    RAFFLE_BOOK_CARD_CLOSED,
    RAFFLE_PRIZE_DETAILS_BUY_BUTTON,
    RAFFLE_YOUR_SUPPORT_BUY_BUTTON,
    RAFFLE_WINNERS_BUY_BUTTON,
    RAFFLE_RESULT_SUBSCRIPTION_LEARN_MORE,
    LOTTO_PARTY_GROUP_VIEW_JOIN,
    LOTTO_PARTY_SESSION_VIEW_JOIN,
    ACCOUNT_PAST_ORDERS,
    ACCOUNT_UPCOMING_ORDERS,
    RESULT_UPCOMING_DRAW_BANNER,
    RESULT_LIST_ORDER,
    ACCOUNT_ORDER,
    DEEP_LINK,
    SUSPENDED_INFO,
    PUSH_NOTIFICATION,
    HERD_ALERT;

    companion object {
        /**
         * Never returns null: a null or unmatched code gives UNKNOWN, and matching ignores case,
         * e.g. "Deep_Link" gives DEEP_LINK while "foo" gives UNKNOWN.
         */
        fun forValue(value: String?): ProductSource {
            return ProductSourceLookup.forCode(value)
        }
    }

    /**
     * Declared nullable to match toCode, though every constant maps to a non-null code.
     */
    fun toValue(): String? {
        return ProductSourceLookup.toCode(this)
    }
}
