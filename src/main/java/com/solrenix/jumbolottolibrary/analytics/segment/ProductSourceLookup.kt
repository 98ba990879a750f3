/*
 * Maps ProductSource constants to lowercase string codes and back through two hand-written when
 * tables that must agree with each other. Parsing lowercases the input with a fixed locale, then
 * looks for an exact code. Serializing is an exhaustive when over the enum, so a new constant will
 * not compile until toCode has a branch for it. forCode has no such check and returns UNKNOWN for
 * the new code until a branch is added there too.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import java.util.Locale

object ProductSourceLookup {
    /**
     * Fallback for null and unmatched codes, so forCode returns a value instead of throwing.
     */
    private val UNKNOWN_VALUE = ProductSource.UNKNOWN
    /**
     * JvmStatic lets Java callers write ProductSourceLookup.forCode without going through
     * INSTANCE.
     */
    @JvmStatic
    fun forCode(code: String?): ProductSource {
        val value = code?.lowercase(Locale.US) ?: return UNKNOWN_VALUE
        // Branch order does not matter because every code is distinct. Some codes differ from the
        // enum names: "create_fast_play" gives FAST_PLAY, "past_order" gives ACCOUNT_PAST_ORDERS,
        // and "results_list_card" gives RESULT_LIST_CARD. Whitespace is not trimmed, so "
        // deep_link" falls through to UNKNOWN.
        return when (value) {
            "upcoming_order" -> ProductSource.ACCOUNT_UPCOMING_ORDERS
            "deep_link" -> ProductSource.DEEP_LINK
            "raffle_your_support_buy_button" -> ProductSource.RAFFLE_YOUR_SUPPORT_BUY_BUTTON
            "create_fast_play" -> ProductSource.FAST_PLAY
            "result_details_product_card" -> ProductSource.RESULT_DETAILS_PRODUCT_CARD
            "raffle_book_card" -> ProductSource.RAFFLE_BOOK_CARD
            "raffle_prize_details_buy_button" -> ProductSource.RAFFLE_PRIZE_DETAILS_BUY_BUTTON
            "create_pick_numbers" -> ProductSource.LOTTERY_CREATE_PICK_NUMBERS
            "results_list_card_jackpot" -> ProductSource.RESULT_LIST_CARD_JACKPOTTED
            "results_list_card" -> ProductSource.RESULT_LIST_CARD
            "account_order" -> ProductSource.ACCOUNT_ORDER
            "unknown" -> ProductSource.UNKNOWN
            "raffle_result_subscription_learn_more" -> ProductSource.RAFFLE_RESULT_SUBSCRIPTION_LEARN_MORE
            "receipt_placement_card" -> ProductSource.RECEIPT_PLACEMENT_CARD
            "lotto_party_group_view_join" -> ProductSource.LOTTO_PARTY_GROUP_VIEW_JOIN
            "result_list_order" -> ProductSource.RESULT_LIST_ORDER
            "result_upcoming_draw_banner" -> ProductSource.RESULT_UPCOMING_DRAW_BANNER
            "lotto_party_session_view_join" -> ProductSource.LOTTO_PARTY_SESSION_VIEW_JOIN
            "create_pick_numbers_closed" -> ProductSource.LOTTERY_CREATE_PICK_NUMBERS_CLOSED
            "push_notification" -> ProductSource.PUSH_NOTIFICATION
            "about_product" -> ProductSource.ABOUT_PRODUCT
            "product_card" -> ProductSource.PRODUCT_CARD
            "raffle_winners_buy_button" -> ProductSource.RAFFLE_WINNERS_BUY_BUTTON
            "create_game_offer_closed" -> ProductSource.LOTTERY_CREATE_GAME_OFFER_CLOSED
            "create_game_offer" -> ProductSource.LOTTERY_CREATE_GAME_OFFER
            "suspended_info" -> ProductSource.SUSPENDED_INFO
            "herd_alert" -> ProductSource.HERD_ALERT
            "create_tab" -> ProductSource.CREATE_TAB
            "past_order" -> ProductSource.ACCOUNT_PAST_ORDERS
            "raffle_book_card_closed" -> ProductSource.RAFFLE_BOOK_CARD_CLOSED
            "cart_placement_card" -> ProductSource.CART_PLACEMENT_CARD
            "result_product_card" -> ProductSource.RESULT_PRODUCT_CARD
            else -> UNKNOWN_VALUE
        }
    }

    /**
     * Inverse of forCode: each code below also appears in forCode's table in lowercase, so
     * forCode(toCode(x)) returns x for every constant.
     */
    @JvmStatic
    fun toCode(value: ProductSource?): String? {
        return when (value) {
            // Null stays null rather than becoming "unknown", which keeps a missing source
            // distinct from UNKNOWN.
            null -> null
            // forCode("unknown") returns UNKNOWN, the same result any unmatched code gives.
            ProductSource.UNKNOWN -> "unknown"
            ProductSource.PRODUCT_CARD -> "product_card"
            // The code says "results" where the enum says RESULT; forCode expects this exact
            // spelling.
            ProductSource.RESULT_LIST_CARD -> "results_list_card"
            ProductSource.RESULT_LIST_CARD_JACKPOTTED -> "results_list_card_jackpot"
            ProductSource.RESULT_PRODUCT_CARD -> "result_product_card"
            ProductSource.RESULT_DETAILS_PRODUCT_CARD -> "result_details_product_card"
            ProductSource.ABOUT_PRODUCT -> "about_product"
            ProductSource.CREATE_TAB -> "create_tab"
            ProductSource.LOTTERY_CREATE_PICK_NUMBERS -> "create_pick_numbers"
            ProductSource.LOTTERY_CREATE_PICK_NUMBERS_CLOSED -> "create_pick_numbers_closed"
            ProductSource.LOTTERY_CREATE_GAME_OFFER -> "create_game_offer"
            ProductSource.LOTTERY_CREATE_GAME_OFFER_CLOSED -> "create_game_offer_closed"
            ProductSource.CART_PLACEMENT_CARD -> "cart_placement_card"
            ProductSource.RECEIPT_PLACEMENT_CARD -> "receipt_placement_card"
            // The code carries a create_ prefix that the enum name lacks.
            ProductSource.FAST_PLAY -> "create_fast_play"
            ProductSource.RAFFLE_BOOK_CARD -> "raffle_book_card"
            ProductSource.RAFFLE_BOOK_CARD_CLOSED -> "raffle_book_card_closed"
            ProductSource.RAFFLE_PRIZE_DETAILS_BUY_BUTTON -> "raffle_prize_details_buy_button"
            ProductSource.RAFFLE_YOUR_SUPPORT_BUY_BUTTON -> "raffle_your_support_buy_button"
            ProductSource.RAFFLE_WINNERS_BUY_BUTTON -> "raffle_winners_buy_button"
            ProductSource.RAFFLE_RESULT_SUBSCRIPTION_LEARN_MORE -> "raffle_result_subscription_learn_more"
            ProductSource.LOTTO_PARTY_GROUP_VIEW_JOIN -> "lotto_party_group_view_join"
            ProductSource.LOTTO_PARTY_SESSION_VIEW_JOIN -> "lotto_party_session_view_join"
            // Singular order codes map to plural ACCOUNT_ constants here and on the next line.
            ProductSource.ACCOUNT_PAST_ORDERS -> "past_order"
            ProductSource.ACCOUNT_UPCOMING_ORDERS -> "upcoming_order"
            ProductSource.RESULT_UPCOMING_DRAW_BANNER -> "result_upcoming_draw_banner"
            ProductSource.RESULT_LIST_ORDER -> "result_list_order"
            ProductSource.ACCOUNT_ORDER -> "account_order"
            ProductSource.DEEP_LINK -> "deep_link"
            ProductSource.SUSPENDED_INFO -> "suspended_info"
            ProductSource.PUSH_NOTIFICATION -> "push_notification"
            ProductSource.HERD_ALERT -> "herd_alert"
        }
    }
}
