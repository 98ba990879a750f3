/*
 * Translates between lowercase string codes and ProductAddedSource constants in both directions.
 * forCode lowercases its input and falls back to UNKNOWN when nothing matches. toCode returns the
 * code for each constant and passes null through. Each code produced by toCode maps back to the
 * same constant through forCode.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import java.util.Locale

object ProductAddedSourceLookup {
    /**
     * Returned by forCode for null or unrecognised codes, so it is the same constant that the
     * explicit "unknown" code yields.
     */
    private val UNKNOWN_VALUE = ProductAddedSource.UNKNOWN

    /**
     * Lowercasing with Locale.US keeps matching independent of the device locale, so "RAFFLE_BUY"
     * still resolves to RAFFLE_BUY on a Turkish-locale device. A null code stays null through the
     * safe call, matches no branch and ends in the else case.
     */
    @JvmStatic
    fun forCode(code: String?): ProductAddedSource = when (code?.lowercase(Locale.US)) {
        "account_order_card_replay" -> ProductAddedSource.ACCOUNT_ORDER_CARD_REPLAY
        "cart_query_params" -> ProductAddedSource.BUY_DEEP_LINK
        "favourite_numbers" -> ProductAddedSource.FAVOURITE_NUMBER
        "favourite_tickets_details_replay_widget" -> ProductAddedSource.FAVOURITE_TICKETS_DETAILS_FOOTER_REPLAY
        "favourite_tickets_list_card_replay" -> ProductAddedSource.FAVOURITE_TICKETS_LIST_CARD_REPLAY
        "lotto_party_group_details_list_modal" -> ProductAddedSource.LOTTO_PARTY_GROUP_DETAILS_LIST_MODAL
        "lotto_party_group_details_modal" -> ProductAddedSource.LOTTO_PARTY_GROUP_DETAILS_MODAL
        "lottery_play" -> ProductAddedSource.LOTTERY_PLAY
        "past_order_footer_replay" -> ProductAddedSource.PAST_ORDER_FOOTER_REPLAY
        "past_order_list_card_replay" -> ProductAddedSource.PAST_ORDER_LIST_CARD_REPLAY
        "past_order_paperticket_footer_replay" -> ProductAddedSource.PAST_ORDER_PAPERTICKET_FOOTER_REPLAY
        "quick_play_tile" -> ProductAddedSource.RECCOMENDO_QUICK_PLAY
        "raffle_buy" -> ProductAddedSource.RAFFLE_BUY
        "replay_deep_link" -> ProductAddedSource.REPLAY_DEEP_LINK
        "result_details_order_card_replay" -> ProductAddedSource.RESULT_DETAILS_ORDER_CARD_REPLAY
        "result_list_order_card_replay" -> ProductAddedSource.RESULT_LIST_ORDER_CARD_REPLAY
        "unknown" -> ProductAddedSource.UNKNOWN
        else -> UNKNOWN_VALUE
    }

    /**
     * This when has no else branch, so it must cover every ProductAddedSource constant. Adding a
     * constant therefore means adding its code here, and in forCode for the reverse lookup.
     */
    @JvmStatic
    fun toCode(value: ProductAddedSource?): String? = when (value) {
        ProductAddedSource.ACCOUNT_ORDER_CARD_REPLAY -> "account_order_card_replay"
        // Codes do not always follow constant names: BUY_DEEP_LINK writes "cart_query_params" and
        // RECCOMENDO_QUICK_PLAY writes "quick_play_tile".
        ProductAddedSource.BUY_DEEP_LINK -> "cart_query_params"
        ProductAddedSource.FAVOURITE_NUMBER -> "favourite_numbers"
        ProductAddedSource.FAVOURITE_TICKETS_DETAILS_FOOTER_REPLAY -> "favourite_tickets_details_replay_widget"
        ProductAddedSource.FAVOURITE_TICKETS_LIST_CARD_REPLAY -> "favourite_tickets_list_card_replay"
        ProductAddedSource.LOTTO_PARTY_GROUP_DETAILS_LIST_MODAL -> "lotto_party_group_details_list_modal"
        ProductAddedSource.LOTTO_PARTY_GROUP_DETAILS_MODAL -> "lotto_party_group_details_modal"
        ProductAddedSource.LOTTERY_PLAY -> "lottery_play"
        ProductAddedSource.PAST_ORDER_FOOTER_REPLAY -> "past_order_footer_replay"
        ProductAddedSource.PAST_ORDER_LIST_CARD_REPLAY -> "past_order_list_card_replay"
        ProductAddedSource.PAST_ORDER_PAPERTICKET_FOOTER_REPLAY -> "past_order_paperticket_footer_replay"
        ProductAddedSource.RECCOMENDO_QUICK_PLAY -> "quick_play_tile"
        ProductAddedSource.RAFFLE_BUY -> "raffle_buy"
        ProductAddedSource.REPLAY_DEEP_LINK -> "replay_deep_link"
        ProductAddedSource.RESULT_DETAILS_ORDER_CARD_REPLAY -> "result_details_order_card_replay"
        ProductAddedSource.RESULT_LIST_ORDER_CARD_REPLAY -> "result_list_order_card_replay"
        ProductAddedSource.UNKNOWN -> "unknown"
        null -> null
    }
}
