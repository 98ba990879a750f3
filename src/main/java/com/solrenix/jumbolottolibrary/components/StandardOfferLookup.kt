/*
 * Returns the first offer of the first Standard or StrikeStandard game type; null when game types
 * are missing, none match, or no offers exist.
 */
package com.solrenix.jumbolottolibrary.components

import com.solrenix.services.dto.GameType
import com.solrenix.services.dto.OfferDTO
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO

object StandardOfferLookup {

    /**
     * Looks up an offer for the standard game type
     */
    fun ProductOfferLotteryTicketDTO.lookupStandardOffer(): OfferDTO? =
        gameTypes
            ?.firstOrNull { it.gameType == GameType.Standard || it.gameType == GameType.StrikeStandard }
            ?.offers
            ?.firstOrNull()
}
