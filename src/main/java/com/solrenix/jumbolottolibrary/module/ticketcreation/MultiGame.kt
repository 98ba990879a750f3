package com.solrenix.jumbolottolibrary.module.ticketcreation

import com.solrenix.services.dto.MonetaryAmountDTO

/**
 * A data class holding meta data for a specific GameType so it can be used easily in a MultiGame
 * selection screen.
 *
 * @property key the lottery identifying string, e.g. "POWERBALL"
 * @property name the display name for a lottery, e.g. "Powerball"
 * @property gameType the game type ("Standard", for example)
 * @property gameTypeOfferKey the offer key to be used in a cart request
 * @property min the min number that can be picked
 * @property max the max number that can be picked
 * @property price the price for the requested game count
 * @property numberGroups any number groups associated
 * @property pickCount the number of balls required to make a Standard ticket - derived from offer numberGroups
 */
data class MultiGame(
    val key: String,
    val name: String,
    val gameType: String,
    val gameTypeOfferKey: String,
    val min: Int,
    val max: Int,
    val price: MonetaryAmountDTO,
    val numberGroups: List<GroupOption>,
    val pickCount: Int = numberGroups.first().pickCount
)
