/*
 * Picks the ticket-creation screen for a product offer or an existing order, and answers
 * draw-availability questions about lottery offers and draw lists. createProductFragment and
 * createOrderFragment both send plain lottery cases to createLotteryFragment. Every case they
 * cannot show is reported through AnalyticsUtil.trackUnsupportedLottery and yields null, so
 * callers must handle a null fragment. The draw helpers treat DRAW_CAPPED as the only unavailable
 * status and work by index into the draw list. buildJackpotDisclaimer turns a list of draw
 * positions into a styled sentence.
 */
package com.solrenix.jumbolotto.components.ticket.creation

import android.content.res.Resources
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.ticket.creation.components.DrawDateView
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.services.dto.DrawCapStatus
import com.solrenix.services.dto.DrawDateDTO
import com.solrenix.services.dto.GameType
import com.solrenix.services.dto.Lottery
import com.solrenix.services.dto.LotteryCategoryType
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.services.dto.ProductOfferSyndicateDTO
import com.solrenix.services.dto.ProductType
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.orders.OrderType
import com.solrenix.util.text.SpannedTextBuilder

fun createProductFragment(
    productOfferDTO: ProductOfferDTO,
    drawIds: String?,
    drawDayCodes: Int?,
    gameType: GameType?,
    action: TicketCreationAction,
    source: String?
): Fragment? {
    // The !! throws if the offer has no product type, and each branch casts the offer to the DTO
    // subclass for its type, so a type that disagrees with the object's class throws
    // ClassCastException.
    return when (productOfferDTO.productType!!) {
        ProductType.LotteryTicket -> createLotteryFragment((productOfferDTO as ProductOfferLotteryTicketDTO).getLottery(), drawIds, drawDayCodes, gameType, source)
        ProductType.SyndicateShare,
        ProductType.SocialSyndicateShare -> {
            val dto = productOfferDTO as ProductOfferSyndicateDTO
            // Multi-lottery syndicates get the blended screen keyed by title; single-lottery ones
            // reuse the lottery screen with the Syndicate game type and no preselected draw, day
            // code or source.
            if (dto.hasMultipleLotteries()) {
                TicketCreationBlendedSyndicateTicketFragment.newInstance(dto.title)
            } else {
                TicketCreationLotteryTicketFragment.newInstance(
                        dto.singleLotteryKey,
                        null,
                        null,
                        GameType.Syndicate,
                        null
                )
            }
        }
        // Voucher and unknown products have no creation screen, so they are reported and produce
        // null.
        ProductType.VoucherCreditAmount,
        ProductType.VoucherFixedDiscount,
        ProductType.VoucherPercentDiscount,
        ProductType.Unknown -> {
            AnalyticsUtil.trackUnsupportedLottery(productOfferDTO.title, drawIds, gameType)
            null
        }
        // The PRIMARY action opens the raffle on its prize info tab; any other action opens the
        // offer list.
        ProductType.RaffleTicket ->
            return TicketCreationRaffleTicketFragment.newInstance(
                    if (action == TicketCreationAction.PRIMARY) TicketCreationRaffleTicketFragment.RaffleTab.PRIZE_INFO
                    else TicketCreationRaffleTicketFragment.RaffleTab.OFFER_LIST,
                    productOfferDTO as ProductOfferRaffleTicketDTO,
                    drawIds,
                    source
            )
    }
}

fun createLotteryFragment(
    lottery: Lottery,
    drawIds: String?,
    drawDayCodes: Int?,
    gameType: GameType?,
    source: String?
): Fragment? {
    // UNKNOWN and ADD_ON categories only allow LottoStrike, and any other lottery in them is
    // reported and gets null; JACKPOT and BALL_GAME lotteries always get the lottery screen.
    return when (lottery.type) {
        LotteryCategoryType.UNKNOWN,
        LotteryCategoryType.ADD_ON -> when (lottery) {
            Lottery.LottoStrike -> TicketCreationLotteryTicketFragment.newInstanceForLottery(lottery, drawIds, drawDayCodes, gameType, source)
            else -> {
                AnalyticsUtil.trackUnsupportedLottery(lottery.code, drawIds, gameType)
                null
            }
        }
        LotteryCategoryType.JACKPOT,
        LotteryCategoryType.BALL_GAME -> TicketCreationLotteryTicketFragment.newInstanceForLottery(lottery, drawIds, drawDayCodes, gameType, source)
    }
}

/**
 * False when drawDates is null or has no capped draw.
 */
fun ProductOfferLotteryTicketDTO.hasUnavailableDraws(): Boolean = getUnavailableOffsets()?.isNotEmpty() == true

fun ProductOfferLotteryTicketDTO.getDraws(): List<DrawDateDTO> = drawDates?.filter { it.status != DrawCapStatus.DRAW_CAPPED }
        ?: emptyList()

/**
 * Offsets are positions in the full drawDates list, not in the filtered one: statuses [open,
 * capped, open] give available [0, 2] and unavailable [1]. Both return null when drawDates is
 * null.
 */
fun ProductOfferLotteryTicketDTO.getAvailableOffsets() = drawDates?.withIndex()?.filter { it.value.status != DrawCapStatus.DRAW_CAPPED }?.map { it.index }

fun ProductOfferLotteryTicketDTO.getUnavailableOffsets() = drawDates?.withIndex()?.filter { it.value.status == DrawCapStatus.DRAW_CAPPED }?.map { it.index }

/**
 * subList returns a view from index to the end; index must be in 0..size, index == size gives an
 * empty list, and anything else throws IndexOutOfBoundsException.
 */
fun ProductOfferLotteryTicketDTO.getDrawsPastIndex(index: Int) = drawDates?.let { it.subList(index, it.size) }

// When excludeUnavailable is set, capped draws are not counted.
@JvmName("getDrawCountPastIndexOrNull")
fun ProductOfferLotteryTicketDTO.getDrawCountPastIndex(index: Int, excludeUnavailable: Boolean): Int? = getDrawsPastIndex(index)?.count { !(excludeUnavailable && it.status == DrawCapStatus.DRAW_CAPPED) }

/**
 * Same index range as getDrawsPastIndex; with excludeUnavailable false every draw from index on is
 * counted.
 */
fun List<DrawDateView.DrawInfo>.getDrawCountPastIndex(index: Int, excludeUnavailable: Boolean) = subList(index, size).filter { !(excludeUnavailable && it.capStatus == DrawCapStatus.DRAW_CAPPED) }.size

/**
 * When no draw has the given id, indexOfFirst gives -1, which subList rejects with an exception.
 */
fun List<DrawDateView.DrawInfo>.getDrawCountOverNumber(number: String, excludeUnavailable: Boolean) = getDrawCountPastIndex(
        indexOfFirst { drawInfo -> drawInfo.id == number }, excludeUnavailable)

/**
 * Counts uncapped draws; 0 when drawDates is null.
 */
fun ProductOfferLotteryTicketDTO.getAvailableDrawCount() = getDraws().size

@JvmName("getDrawsFrom")
fun List<DrawDateView.DrawInfo>.getDraws(index: Int, excludeUnavailable: Boolean): List<DrawDateView.DrawInfo> = subList(index, size).filter { !(excludeUnavailable && it.capStatus == DrawCapStatus.DRAW_CAPPED) }

/**
 * Each draw number becomes an English ordinal inside the forward-draw string, the pieces are
 * joined by FormatUtil.oxford, and the plural form is chosen by the number of draws.
 */
fun buildJackpotDisclaimer(draws: List<Int>, res: Resources): CharSequence {
    SpannedTextBuilder().run {
        val drawsText = FormatUtil.oxford(res, draws.map { res.getString(R.string.ticket_creation_jackpot_text_forward_draw, FormatUtil.englishOrdinal(it)) })
        append(res.getQuantityString(R.plurals.ticket_creation_jackpot_text_availability_disclaimer, draws.size, drawsText))
        append(" ")
        // The span opened here is closed right after the learn-more text, so only that text takes
        // the link colour.
        openSpan(ForegroundColorSpan(res.getColor(R.color.link)))
        append(res.getString(R.string.ticket_creation_jackpot_text_disclaimer_learn_more))
        closeSpan()
        return build()
    }
}

fun createOrderFragment(
    order: BaseOrderDTO,
    source: String?
): Fragment? {
    val lotteryKey = order.offerKey
    // An order without an offer key cannot be matched to any screen, so it is reported with a
    // fixed marker instead of a key.
    if (lotteryKey == null) {
        AnalyticsUtil.trackUnsupportedLottery(
            "null-offer-key-on-order",
            null,
            null
        )
        return null
    }
    return when (order.orderType) {
        OrderType.SyndicateShare -> if (order.hasMultipleLotteries()) {
            TicketCreationBlendedSyndicateTicketFragment.newInstance(lotteryKey)
        } else {
            // A single-lottery syndicate is resolved from the first draw's id, not from the offer
            // key; when that lookup yields Lottery.None the order is reported and null returned.
            val lottery = Lottery.lookupByCode(order.draws?.firstOrNull()?.id)
            if (lottery !== Lottery.None) {
                createLotteryFragment(lottery, null, null, null, source)
            } else {
                AnalyticsUtil.trackUnsupportedLottery(
                    "null-lottery-id-on-order",
                    null,
                    null
                )
                null
            }
        }
        OrderType.Lottery -> {
            // The looked-up lottery goes straight to createLotteryFragment, which decides by its
            // category whether a screen exists.
            val lottery = Lottery.lookupByCode(lotteryKey)
            createLotteryFragment(lottery, null, null, null, source)
        }
        OrderType.Raffle -> {
            // Raffle orders always open on the prize info tab, keyed by the offer key with no draw
            // ids.
            TicketCreationRaffleTicketFragment.newInstanceForKey(TicketCreationRaffleTicketFragment.RaffleTab.PRIZE_INFO, lotteryKey, null, source)
        }
        OrderType.MultiTicket, OrderType.SocialSyndicateSession, OrderType.Unknown -> {
            AnalyticsUtil.trackUnsupportedLottery(lotteryKey, null, null)
            null
        }
    }
}
