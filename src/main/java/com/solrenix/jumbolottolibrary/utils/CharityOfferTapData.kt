/*
 * Builds the analytics parameter map for a charity offer tap from a raffle draw, its ticket book
 * offer and the product offer. All four keys are filled once, in the initializer.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.DRAW_NUMBER
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.GAME_OFFER_KEY
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.IS_FEATURED
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.LOTTERY_ID
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleRibbon
import com.solrenix.services.dto.productoffer.raffle.RaffleTicketBookOfferDTO

class CharityOfferTapData(
    draw: RaffleDrawDTO,
    ticketBookOffer: RaffleTicketBookOfferDTO,
    productOffer: ProductOfferRaffleTicketDTO
) : HashMap<String, String?>() {
    init {

        // A missing drawData gives an empty string, not a null value, so the key is always
        // present; drawNumber 42 becomes "42".
        put(DRAW_NUMBER.toString(), (draw.drawData?.let { "${it.drawNumber}" } ?: ""))
        // Featured means any ribbon other than Unknown, stored as "true" or "false".
        put(IS_FEATURED.toString(), (ticketBookOffer.ribbon != RaffleRibbon.Unknown).toString())
        put(GAME_OFFER_KEY.toString(), ticketBookOffer.key)
        // A null lottery gives an empty string rather than leaving out the key.
        put(LOTTERY_ID.toString(), (productOffer.lottery?.id ?: ""))

    }
}
