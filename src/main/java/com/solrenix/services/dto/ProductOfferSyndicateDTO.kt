/*
 * Models a syndicate product offer read from JSON through a Moshi-generated adapter, and answers
 * the ProductOfferDTO properties by returning its own fields. The helpers all work from the
 * nullable draws and tickets lists. Ticket lottery keys build lotteryKeys, which
 * hasMultipleLotteries and singleLotteryKey then read. Draws and tickets are joined by lottery key
 * and draw id, and prize pools and ticket entries are summed. Each derived value is recomputed on
 * every call and never changes the offer.
 */
package com.solrenix.services.dto

import androidx.collection.ArraySet
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.productoffer.ProductOfferAvailability
import com.solrenix.services.dto.productoffer.RecurringPurchaseFlagsDTO
import com.solrenix.util.collections.ImmutableSet
import com.solrenix.util.collections.MultiValueMap
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProductOfferSyndicateDTO(
    @Json(name = "key")
    val key: String,

    @Json(name = "name")
    val name: String?,

    @Json(name = "recurring_purchase")
    val recurringPurchase: RecurringPurchaseFlagsDTO?,

    @Json(name = "random_pick_name")
    val randomPickName: String?,

    @Json(name = "type")
    val type: ProductType,

    @Json(name = "url")
    val url: String?,

    @Json(name = "suspended")
    val suspended: Boolean?,

    @Json(name = "suspended_info")
    override val suspendedInfo: SuspendedProductOfferInfoDTO?,

    @Json(name = "availability")
    override val availability: ProductOfferAvailability?,

    @Json(name = "messages")
    val messages: List<MessageDTO>?,

    @Json(name = "syndicate_encoded_id")
    val encodedId: String,

    @Json(name = "size")
    val size: Int,

    @Json(name = "cost_per_share")
    val costPerShare: MonetaryAmountDTO,

    @Json(name = "content")
    val content: SyndicateContentDTO?,

    @Json(name = "draws")
    val draws: List<SyndicateDrawDTO>?,

    @Json(name = "tickets")
    val tickets: List<SyndicateTicketDTO>?

) : ProductOfferDTO() {

    override val title: String
        get() = key

    override val subtitle: String?
        get() = name

    /**
     * The expiry date is the stop date of the first draw in list order, and it is null when draws
     * is null or empty.
     */
    override val expiryDate: Date?
        get() = draws?.getOrNull(0)?.let { first -> first.stopDate }

    override val recurringFlags: RecurringPurchaseFlagsDTO?
        get() = recurringPurchase

    override val recurringEnabled: Boolean?
        get() = suspended

    override val productType: ProductType
        get() = type

    override val code: String?
        get() = url

    /**
     * Maps each draw to the tickets of the same lottery that are entered into it.
     */
    fun pairDrawsWithTickets(): MultiValueMap<SyndicateDrawDTO, SyndicateTicketDTO> {
        // Every draw is checked against every ticket, so one ticket is added under each draw it
        // names and can appear under several keys.
        val result = MultiValueMap<SyndicateDrawDTO, SyndicateTicketDTO>()
        val innerDraws = draws
        val innerTickets = tickets
        if (innerDraws != null && innerTickets != null) {
            for (draw in innerDraws) {
                for (tickets in innerTickets) {
                    // Lottery keys match without regard to case, so "ABC" pairs with "abc".
                    if (tickets.lotteryKey.equals(draw.lotteryKey, ignoreCase = true)) {
                        // A ticket whose drawIds is null is never paired with any draw.
                        tickets.drawIds?.let { drawIds ->
                            if (drawIds.contains(draw.drawId)) {
                                result.add(draw, tickets)
                            }
                        }
                    }
                }
            }
        }
        result.compact()
        return result
    }

    /**
     * Number of standard games across all tickets, counted once per draw each ticket is entered into.
     */
    fun countTicketEntries(): Int {
        var totalCount = 0
        tickets?.let { tickets ->
            for (ticket in tickets) {
                // For example, a ticket with 3 standard games entered into 2 draws adds 6, and a
                // ticket with null drawIds adds 0.
                totalCount += (ticket.numStandardGames * (ticket.drawIds?.size ?: 0))
            }
        }
        return totalCount
    }

    fun getTotalPrizePool(): BigDecimal {
        // Starting from ZERO means the result is zero when draws is null or empty, and draws with
        // a null prize pool are skipped.
        var prizePool: BigDecimal = BigDecimal.ZERO
        draws?.let { draws ->
            for (i in draws.indices) {
                val monetaryPrizePool: MonetaryAmountDTO? = draws[i].prizePool
                if (monetaryPrizePool != null) {
                    prizePool = prizePool.add(monetaryPrizePool.amount)
                }
            }
        }
        return prizePool
    }

    fun hasMultipleLotteries(): Boolean {
        return lotteryKeys.size > 1
    }

    val singleLotteryKey: String
        get() {
            lotteryKeys.let {
                // When there are no lottery keys or more than one, this falls back to title, which
                // is the offer key.
                return if (it.size == 1) it.iterator().next() else title
            }
        }

    val lotteryKeys: Set<String>
        get() {
            // ArraySet drops repeated keys, so two tickets of one lottery count once; the set is
            // rebuilt on every read of this property.
            val result = ArraySet<String>()
            tickets?.let { tickets ->
                for (ticket in tickets) {
                    result.add(ticket.lotteryKey)
                }
            }
            return ImmutableSet.copyOf(result)
        }
}
