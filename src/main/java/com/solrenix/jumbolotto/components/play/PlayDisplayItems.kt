/*
 * Turns product offers and their ranking into the ordered list of display items for the play
 * screen. buildDisplayItems walks the rankings, or rankings derived by buildRankings when none are
 * given, and matches each one to an offer. Each offer then goes into the main list, a per-key
 * syndicate map, a title-keyed ticket map or a closed-raffle list. Feature cards, grouped
 * syndicates and closed raffles are appended after the ranked items, in that order. A null
 * FlagChecker enables most sections but never the Play Your Numbers card.
 */
package com.solrenix.jumbolotto.components.play

import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.play.displayitems.PickYourNumbersDisplayItem
import com.solrenix.jumbolotto.components.play.displayitems.SocialSyndicateNavigationDisplayItem
import com.solrenix.jumbolottolibrary.module.LotteryCreationConfig
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.common.TextDisplayItem
import com.solrenix.jumbolottolibrary.ui.productoffer.items.LotterySyndicatesDisplayItem
import com.solrenix.jumbolottolibrary.ui.productoffer.items.RaffleDisplayItem
import com.solrenix.jumbolottolibrary.ui.productoffer.items.SyndicateOfferItem
import com.solrenix.jumbolottolibrary.ui.productoffer.items.TicketDisplayItem
import com.solrenix.jumbolottolibrary.ui.productoffer.items.UnavailableRaffleDisplayItem
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.services.dto.ProductOfferSyndicateDTO
import com.solrenix.services.dto.ProductType
import com.solrenix.services.dto.productoffer.RankingDTO
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.collections.MultiValueMap
import com.solrenix.util.misc.textRes
import com.solrenix.util.recyclerview.displayitem.DisplayItem

object PlayDisplayItems {

    private val SUPPORTED_TYPES = listOf(ProductType.LotteryTicket, ProductType.RaffleTicket, ProductType.SyndicateShare)

    @JvmStatic
    fun buildDisplayItems(productOffers: List<ProductOfferDTO>?, rankings: List<RankingDTO>?, flagChecker: FlagChecker?, displayExtractionBanner: Boolean, syndicateTitles: List<String>?): List<DisplayItem<*>> {
        // A null offer list yields an empty list even when rankings are given.
        if (productOffers == null) return emptyList()

        val rankingList = if (rankings.isNullOrEmpty()) buildRankings(productOffers) else rankings

        val list = mutableListOf<DisplayItem<*>>()
        val ticketByKey = HashMap<String, ProductOfferLotteryTicketDTO>()
        val syndicatesByKey = MultiValueMap<String, ProductOfferSyndicateDTO>()
        val closedItems = mutableListOf<DisplayItem<*>>()
        val featureCards = mutableListOf<FeatureCards>()

        // Play Your Numbers needs a non-null checker with flag 1 and every syndicate title matched
        // by a non-recurring offer; because it is added first, it sits at index 0 when present.
        if (flagChecker != null && flagChecker.hasFlags(1) && containsAllOffers(productOffers, syndicateTitles)) {
            featureCards.add(FeatureCards.PlayYourNumbers)
        }
        // By operator precedence this reads null checker OR (flag 1 AND banner AND at least one
        // ranked lottery ticket), so a null checker adds Lotto Party even when the banner is off.
        if (flagChecker == null || flagChecker.hasFlags(1) && displayExtractionBanner && filterLotteryTickets(productOffers, rankingList).isNotEmpty()) {
            featureCards.add(FeatureCards.LottoParty)
        }

        // Ensure Lotto Party is at the top of the list if the PP >= 30m
        val lottoParty = FeatureCards.LottoParty
        // 0 index is Play Your Numbers
        if (lottoParty in featureCards && featureCards.indexOf(lottoParty) != 0) {
            // Example: with both cards present and a top lottery prize pool of 30,000,000 the
            // order becomes Lotto Party, Play Your Numbers; at 29,999,999 it stays unchanged.
            if (getHighestPrizePool(productOffers, rankingList) >= 30_000_000) {
                // Move it to the top of the list
                featureCards.remove(lottoParty)
                featureCards.add(0, lottoParty)
            }
        }

        for (ranking in rankingList) {
            // Rankings with no matching offer are skipped, so the ranking order, not the offer
            // order, drives the main list.
            val offer = ranking.findMatchingOffer(productOffers) ?: continue
            when (offer.productType) {
                ProductType.SyndicateShare -> {
                    val item = offer.asSyndicateTicket() ?: continue
                    // Multi-lottery syndicates are shown in ranked position when flag 4 is set or
                    // the checker is null, and never enter the grouped map.
                    if (item.hasMultipleLotteries()) {
                        if (flagChecker?.hasFlags(4) != false) {
                            list.add(SyndicateOfferItem(item, ranking.drawNo, DisplayItemSpacing.NONE))
                        }
                        continue
                    }
                    // Single-lottery syndicates are held back and later shown grouped under the
                    // lottery ticket whose title equals this key.
                    syndicatesByKey.add(item.singleLotteryKey, item)
                }
                ProductType.RaffleTicket -> {
                    if (flagChecker == null || flagChecker.hasFlags(2)) {
                        val item = offer.asRaffleTicket() ?: continue
                        // Uses the draw named by the ranking if found, otherwise the first draw; a
                        // null draw counts as unavailable.
                        val draw = ranking.drawNo?.let { item.findDrawOrDefault(it, item.firstDraw) } ?: item.firstDraw
                        val raffleItem: DisplayItem<*> = if (draw != null && draw.purchaseStatus.isPurchasable) {
                            RaffleDisplayItem(item, ranking.drawNo, DisplayItemSpacing.NONE)
                        } else {
                            UnavailableRaffleDisplayItem(item)
                        }
                        // Unavailable raffles leave their ranked position and go to the end of the
                        // list under a closed-draws heading.
                        if (raffleItem is UnavailableRaffleDisplayItem) {
                            closedItems.add(raffleItem)
                        } else {
                            list.add(raffleItem)
                        }
                    }
                }
                ProductType.LotteryTicket -> {
                    val item = offer.asLotteryTicket() ?: continue
                    val creationConfig = LotteryCreationConfig.forLottery(item.getLottery())
                    if (creationConfig.canCreateTicket() && item.offerDraws.isNotEmpty()) {
                        if (flagChecker?.hasFlags(1) != false) {
                            list.add(TicketDisplayItem(item, ranking.drawNo, DisplayItemSpacing.NONE))
                        }
                        // The ticket is recorded for syndicate grouping even when flag 1 hides its
                        // own item; a later offer with the same title replaces it.
                        ticketByKey[item.title] = item
                    }
                }
                else -> {
                    timber.log.Timber.d("Unrecognised product offer ignored creating display items: %s", offer.title)
                }
            }
        }

        featureCards.forEach {
            list.add(
                createFeatureCard(it)
            )
        }

        if (flagChecker == null || flagChecker.hasFlags(4)) {
            for (key in syndicatesByKey.keys()) {
                val syndicateTitles = syndicatesByKey.getValues(key)
                // A syndicate group whose key has no recorded ticket is dropped.
                val ticket = ticketByKey[key] ?: continue
                val ticketDisplayItemList = ImmutableList.copyOf(syndicateTitles)
                list.add(LotterySyndicatesDisplayItem(ticket, ticketDisplayItemList, null, DisplayItemSpacing.NONE))
            }
        }

        if (closedItems.isNotEmpty()) {
            // heading above the closed raffle draws
            val textDisplayItem = TextDisplayItem.createCentered("closed_draws", textRes(R.string.play_text_closed_draws), DisplayItemSpacing.HALF, 1, -1)
            list.add(textDisplayItem)
            list.addAll(closedItems)
        }

        return list
    }

    @JvmStatic
    fun getSupportedTypes() = SUPPORTED_TYPES

    @JvmStatic
    fun <T : ProductOfferDTO> buildRankings(productOffers: List<T>): List<RankingDTO> {
        return productOffers.map { dto ->
            val drawNo: String? = when (dto.productType) {
                ProductType.LotteryTicket -> dto.asLotteryTicket()?.firstDraw?.drawNumber
                ProductType.RaffleTicket -> dto.asRaffleTicket()?.firstDraw?.drawData?.drawNumber?.toString()
                ProductType.SyndicateShare -> dto.asSyndicateTicket()?.draws?.firstOrNull()?.drawNumber?.toString()
                else -> null
            }

            RankingDTO(dto.title.orEmpty(), dto.productType, drawNo)
        }
    }

    @JvmStatic
    fun containsAllOffers(productOffers: List<ProductOfferDTO>, syndicateTitles: List<String>?): Boolean {
        if (syndicateTitles == null) return false
        val itemsRemaining = syndicateTitles.toMutableList()
        productOffers.forEach {
            if (!it.isRecurringEnabled()) {
                if (itemsRemaining.remove(it.title)) {
                    if (itemsRemaining.isEmpty()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun filterLotteryTickets(productOffers: List<ProductOfferDTO>?, rankings: List<RankingDTO>): List<ProductOfferLotteryTicketDTO> {
        // Keeps ranking order; filterIsInstance drops unmatched rankings as well as offers that
        // are not lottery tickets.
        return rankings
            .map { it.findMatchingOffer(productOffers) }
            .filterIsInstance<ProductOfferLotteryTicketDTO>()
    }

    @JvmStatic
    fun getHighestPrizePool(productOffers: List<ProductOfferDTO>?, rankings: List<RankingDTO>): Float {
        // A missing first draw or prize pool counts as 0, and an empty ticket list gives 0f, so
        // the threshold check above treats missing data as below it.
        return filterLotteryTickets(productOffers, rankings).maxByOrNull {
            it.firstDraw?.prizePool?.amount?.toFloat() ?: 0f
        }?.firstDraw?.prizePool?.amount?.toFloat() ?: 0f
    }

    private fun createFeatureCard(
        cards: FeatureCards
    ): DisplayItem<*> {
        // The when has no else branch, so every FeatureCards value needs a case here.
        return when (cards) {
            FeatureCards.PlayYourNumbers -> PickYourNumbersDisplayItem("pick your numbers")
            FeatureCards.LottoParty -> SocialSyndicateNavigationDisplayItem("lotto party navigation")
        }
    }
}
