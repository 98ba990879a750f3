package com.solrenix.jumbolottolibrary.components

import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.OfferDTO
import com.solrenix.services.dto.productoffer.lottery.OfferGameCount

object GameCountLookup {

    /**
     * Returns true if any games in this [List] matches [gameCount]
     */
    fun List<OfferGameCount>.hasGameCount(gameCount: Int): Boolean {
        return find { it.gameCount == gameCount } != null
    }

    /**
     * Returns the smallest game from this [List]
     */
    fun List<OfferGameCount>.smallestGame(): OfferGameCount? =
        minBy { it.gameCount }

    fun OfferDTO.smallestGameCount(): Int =
        getGameCounts().smallestGameCount()

    /**
     * Returns the smallest game count from this [List] or 0 if it doesn't exist.
     */
    fun List<OfferGameCount>.smallestGameCount(): Int =
        smallestGame()?.gameCount ?: 0

    /**
     * Returns the largest game from this [List]
     */
    fun List<OfferGameCount>.largestGame(): OfferGameCount? =
        maxBy { it.gameCount }

    /**
     * Null when no option has exactly this count. Unlike the fallback lookup, no nearby option is
     * chosen.
     */
    fun List<OfferGameCount>.priceForCount(gameCount: Int): MonetaryAmountDTO? =
        find { it.gameCount == gameCount }?.price

    /**
     * Finds the specified [gameCount] option from this list, or resolves the next best option
     *
     * If the [gameCount] is larger than any of the options it will return the largest option.
     * Otherwise it just returns the smallest option.
     *
     * @throws IllegalArgumentException if the list is empty
     */
    fun List<OfferGameCount>.offerOptionForGameCountOrFallback(gameCount: Int): OfferGameCount {
        // An exact match always wins. If several entries share the count, the first one is used.
        var offerCount = find { it.gameCount == gameCount }

        if (offerCount == null) {
            // Get the largest as a fallback
            offerCount = largestGame() ?: throw IllegalArgumentException("No options available")

            // Reached only without an exact match. E.g. options 1, 8, 20: a request for 5 falls
            // back to 1, and a request for 30 gives 20.
            if (gameCount <= offerCount.gameCount) { // Otherwise get the smallest
                offerCount = smallestGame() ?: throw IllegalArgumentException("No options available")
            }
        }

        return offerCount
    }
}
