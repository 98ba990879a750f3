/*
 * These helpers filter, match and read prize data from product offer lists. filterProductOffers
 * drops null and, by default, unavailable offers, then applies an optional type whitelist and
 * per-type completeness checks. getLotteryTicketOffers builds on it to return only available
 * lottery tickets that have draw dates. The prize-pool helpers switch on the offer's concrete
 * subtype.
 */
package app.lottery

import com.solrenix.services.dto.DrawDTO
import com.solrenix.services.dto.Lottery
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.services.dto.ProductOfferSyndicateDTO
import com.solrenix.services.dto.ProductOfferUnknownDTO
import com.solrenix.services.dto.ProductType
import java.math.BigDecimal

object ProductOfferHelper {

    /**
     * A null productTypes accepts every type, a null offers list gives an empty result, and the
     * input order is kept.
     */
    fun filterProductOffers(
        offers: List<ProductOfferDTO?>?,
        productTypes: List<ProductType>? = null,
        includeUnavailable: Boolean = false
    ): List<ProductOfferDTO> {

        if (offers == null) return emptyList()
        val out = mutableListOf<ProductOfferDTO>()
        for (offer in offers) {
            if (offer == null) continue
            if (!offer.isAvailable() && !includeUnavailable) {
                continue
            }

            when (offer.productType) {
                ProductType.LotteryTicket -> {
                    if (productTypes != null && !productTypes.contains(ProductType.LotteryTicket)) continue
                    var add = true
                    val asLotteryTicket = offer.asLotteryTicket()
                    // isNullOrEmpty is also true when asLotteryTicket returns null, so such an
                    // offer is dropped along with ones that have no draw dates.
                    if (asLotteryTicket?.drawDates.isNullOrEmpty()) {
                        add = false
                    }
                    if (add) {
                        out.add(offer)
                    }
                }
                ProductType.RaffleTicket -> {
                    if (productTypes != null && !productTypes.contains(ProductType.RaffleTicket)) continue
                    var add = true
                    val asRaffleTicket = offer.asRaffleTicket()
                    // Likewise, the offer is dropped when either the raffle view or its first draw
                    // is null.
                    if (asRaffleTicket?.firstDraw == null) {
                        add = false
                    }
                    if (add) {
                        out.add(offer)
                    }
                }
                ProductType.SyndicateShare -> {
                    if (productTypes != null && !productTypes.contains(ProductType.SyndicateShare)) continue
                    var add = true
                    val asSyndicateTicket = offer.asSyndicateTicket()
                    if (asSyndicateTicket == null) {
                        add = false
                    } else {
                        // One unrecognised lottery key (one that maps to Lottery.None) rejects the
                        // whole syndicate, while an empty key list passes.
                        for (lottery in asSyndicateTicket.lotteryKeys) {
                            if (Lottery.fromCode(lottery) == Lottery.None) {
                                add = false
                                break
                            }
                        }
                    }
                    if (add) {
                        out.add(offer)
                    }
                }
                else -> {
                    // Other types, including any not matched above, pass with only the whitelist
                    // check.
                    if (productTypes != null && !productTypes.contains(offer.productType)) continue
                    out.add(offer)
                }
            }
        }
        return out
    }

    fun getLotteryTicketOffers(offers: List<ProductOfferDTO?>?): List<ProductOfferLotteryTicketDTO> {
        val filtered = filterProductOffers(
            offers,
            listOf(ProductType.LotteryTicket),
            false
        )
        // The safe cast discards any LotteryTicket-typed offer that is not a
        // ProductOfferLotteryTicketDTO instance.
        return filtered.mapNotNull { it as? ProductOfferLotteryTicketDTO }
    }

    fun findMatchingOffer(
        offers: List<ProductOfferDTO?>?,
        drawDTO: DrawDTO
    ): ProductOfferDTO? {
        // no offers no matches :)
        if (offers == null) return null

        for (offer in offers) {
            // Compares the draw's lottery id with each offer title case-insensitively and returns
            // the first hit, or null if none match.
            if (drawDTO.lotteryDTO.id.equals(offer?.title, ignoreCase = true)) {
                return offer
            }
        }
        return null
    }

    fun getPrizePool(offer: ProductOfferDTO?): BigDecimal? {
        // Raffles read the amount of their first draw's value, syndicates delegate to
        // getTotalPrizePool, and unknown offers or missing draws give null.
        return when (offer) {
            is ProductOfferLotteryTicketDTO -> {
                offer.firstDraw?.prizePool?.amount
            }
            is ProductOfferRaffleTicketDTO -> {
                offer.firstDraw?.drawData?.value?.amount
            }
            is ProductOfferSyndicateDTO -> {
                offer.getTotalPrizePool()
            }
            is ProductOfferUnknownDTO -> {
                null
            }
            null -> null
        }
    }

    fun getPrizePoolSuffix(offer: ProductOfferDTO?): String? {
        // Only lottery tickets carry a suffix, taken from their first draw; every other case
        // yields null.
        return when (offer) {
            is ProductOfferLotteryTicketDTO -> {
                offer.firstDraw?.prizePoolSuffix
            }
            is ProductOfferRaffleTicketDTO -> null
            is ProductOfferSyndicateDTO -> null
            is ProductOfferUnknownDTO -> null
            null -> null
        }
    }
}
