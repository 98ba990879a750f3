/*
 * Builds a (offer, MultiGame) pair for each offer whose lotteryKey is in keys, keeping the offers'
 * order. Each pair uses the offer's Standard game type and that type's first offer. The min and
 * max come from the first number group's first and last values. The price is the one for gameCount
 * games. toList runs the lazy sequence at once, so a missing game type, offer, number group or
 * price throws IllegalStateException from this call.
 */
package com.solrenix.jumbolottolibrary.module.ticketcreation

import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.components.PriceLookup
import com.solrenix.services.dto.GameType
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO

fun buildMultiGames(
    keys: List<String>, offers: List<ProductOfferLotteryTicketDTO>, gameCount: Int, brandingManager: BrandingManager
) = offers.asSequence().filter { keys.contains(it.lotteryKey) }.map { offer ->
    offer to brandingManager.getBranding(offer.lotteryKey).let { branding ->
        val lotteryName = branding.title ?: ""
        val gameType =
            offer.findGameType(GameType.Standard) ?: throw IllegalStateException("Standard game type unavailable")
        val singleOption = gameType.offers.first() ?: throw IllegalStateException("Offer not found")
        // All number groups of the offer are kept for number generation, while only the first
        // group sets min and max.
        val gameNumbers =
            GroupOption.fromOffer(singleOption, null).toList()
        val mainNumbers =
            singleOption.numberGroups?.firstOrNull() ?: throw IllegalStateException("Number group not found")
        MultiGame(
            offer.lotteryKey,
            lotteryName,
            gameType.key,
            singleOption.key,
            mainNumbers.first,
            mainNumbers.last,
            PriceLookup.lookupPriceByCount(singleOption, gameCount)
                ?: throw IllegalStateException("Price unavailable for game count"),
            gameNumbers
        )
    }
}.toList()
