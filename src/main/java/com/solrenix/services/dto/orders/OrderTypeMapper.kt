/*
 * Translates between OrderType and snake_case wire strings that differ from the enum names, for
 * example "lottery_ticket" with Lottery and "social_syndicate_session" with
 * SocialSyndicateSession.
 */
package com.solrenix.services.dto.orders

import java.util.Locale

object OrderTypeMapper {
    private val defaultValue = OrderType.Unknown

    @JvmStatic
    fun fromWireValue(value: String?): OrderType {
        // Input is lowercased first, so "LOTTERY_TICKET" also matches, while null, an unmatched
        // string such as "lottery", and "unknown" all give Unknown.
        return when (value?.lowercase(Locale.US)) {
            "lottery_ticket" -> OrderType.Lottery
            "multi_ticket" -> OrderType.MultiTicket
            "raffle_ticket" -> OrderType.Raffle
            "syndicate_share" -> OrderType.SyndicateShare
            "social_syndicate_session" -> OrderType.SocialSyndicateSession
            "unknown" -> OrderType.Unknown
            else -> defaultValue
        }
    }

    @JvmStatic
    fun toWireValue(type: OrderType?): String? {
        return when (type) {
            OrderType.Lottery -> "lottery_ticket"
            OrderType.MultiTicket -> "multi_ticket"
            OrderType.Raffle -> "raffle_ticket"
            OrderType.SyndicateShare -> "syndicate_share"
            OrderType.SocialSyndicateSession -> "social_syndicate_session"
            OrderType.Unknown -> "unknown"
            // Null passes through as null.
            null -> null
        }
    }
}
