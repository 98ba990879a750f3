/*
 * Product categories with the string values used in analytics; forValue turns a string back into
 * its constant.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import java.io.IOException

enum class Category(val value: String) {
    LOTTERY_TICKET("lottery_ticket"),
    MULTI_DRAW_TICKET("multi_draw_ticket"),
    RAFFLE_TICKET("raffle_ticket"),
    SOCIAL_SYNDICATE_SHARE("social_syndicate_share"),
    SYNDICATE_SHARE("syndicate_share"),
    UNKNOWN("unknown");

    fun toValue() : String = value

    companion object {
        /**
         * The match is exact and case-sensitive, so "Lottery_Ticket" or any other string not
         * listed throws IOException, which callers decoding input must handle.
         */
        @Throws(IOException::class) fun forValue(value: String): Category = when (value) {
            "lottery_ticket" -> LOTTERY_TICKET
            "multi_draw_ticket" -> MULTI_DRAW_TICKET
            "raffle_ticket" -> RAFFLE_TICKET
            "social_syndicate_share" -> SOCIAL_SYNDICATE_SHARE
            "syndicate_share" -> SYNDICATE_SHARE
            "unknown" -> UNKNOWN
            else -> throw IOException("Cannot deserialize Category")
        }
    }
}
