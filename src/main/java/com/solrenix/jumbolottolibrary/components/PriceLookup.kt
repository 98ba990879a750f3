package com.solrenix.jumbolottolibrary.components

import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.OfferDTO
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder

object PriceLookup {

    /**
     * Returns the price of the smallest game option
     */
    fun OfferDTO.smallestGameOptionPrice() = getGameCounts().firstOrNull()?.price

    /**
     * Looks up a price for a [gameCount] (e.g. 1 (game), 8 (games), 20 (games))
     */
    fun OfferDTO.lookupPrice(gameCount: Int, multiplier: Int = 1, secondMultiplier: Int = 1): MonetaryAmountDTO? {
        // Null when no option has exactly this count. Multipliers of 1 or less, including 0 and
        // negatives, leave the price unchanged.
        return this.getGameCounts().find { it.gameCount == gameCount }?.price?.let {
            val multipliedPrice = if (multiplier > 1) {
                it.multiply2(multiplier)
            } else {
                it
            }
            // Scales the already multiplied price, e.g. multipliers 2 and 3 scale the base price
            // by 2, then by 3.
            if (secondMultiplier > 1) {
                multipliedPrice?.multiply2(secondMultiplier)
            } else {
                multipliedPrice
            }
        }
    }

    fun lookupPriceByCount(offer: OfferDTO, gameCount: Int): MonetaryAmountDTO? = offer.lookupPrice(gameCount)

    /**
     * Looks up a price for a desired [builder]'s gamesCount, multiplier and weeks.
     */
    fun OfferDTO.lookupPriceForCartRequest(builder: LotteryCartItemBuilder): MonetaryAmountDTO? {
        // Draws become the first multiplier and draw days the second.
        return lookupPrice(builder.gamesCountForGameType, builder.numberOfDraws, builder.numberOfDrawDays)
    }
}
