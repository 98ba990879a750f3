package com.solrenix.services.dto

import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.productoffer.ProductOfferAvailability
import com.solrenix.services.dto.productoffer.RecurringPurchaseFlagsDTO
import com.solrenix.util.collections.ImmutableList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Product offer for a lottery ticket.
 */
@JsonClass(generateAdapter = true)
data class ProductOfferLotteryTicketDTO(
    @Json(name = "key")
    private val key: String,
    @Json(name = "name")
    private val name: String?,
    @Json(name = "recurring_purchase")
    private val recurringPurchase: RecurringPurchaseFlagsDTO?,
    @Json(name = "random_pick_name")
    val randomPickName: String?,
    @Json(name = "type")
    private val type: ProductType,
    @Json(name = "url")
    private val url: String?,
    @Json(name = "suspended")
    private val suspended: Boolean?,
    @Json(name = "suspended_info")
    override val suspendedInfo: SuspendedProductOfferInfoDTO?,
    /**
     * [ProductOfferAvailability] for the product offer.
     */
    @Json(name = "availability")
    override val availability: ProductOfferAvailability?,
    @Json(name = "messages")
    val messages: List<MessageDTO>?,
    @Json(name = "game_types")
    val gameTypes: List<GameTypeDTO>?,
    @Json(name = "draws")
    val drawDates: List<DrawDateDTO>?,
    @Json(name = "days")
    val days: List<LotteryDayDTO>?,
    @Json(name = "multi_draw_days")
    val multiDrawDays: List<LotteryDayDTO>?,
    @Json(name = "quickpick_sizes")
    val quickpickSizes: List<Int>?
) : ProductOfferDTO() {

    override val title: String get() = key

    override val subtitle: String? get() = name

    override val recurringFlags: RecurringPurchaseFlagsDTO? get() = recurringPurchase

    override val recurringEnabled: Boolean? get() = suspended

    override val productType: ProductType get() = type

    override val code: String? get() = url

    

    /**
     * The stop date of the first draw, or null when there are no draws.
     */
    override val expiryDate: Date? get() = drawDates?.getOrNull(0)?.drawStopDate

    /**
     * The number of draws attached to each offer: the size of [multiDrawDays], or 1 when there are none.
     */
    val drawsPerOffer: Int get() = multiDrawDays?.size?.takeUnless { it == 0 } ?: 1

    val firstDraw: DrawDateDTO? get() = drawDates?.getOrNull(0)

    /**
     * The lottery key of this offer, the same value as [title].
     */
    val lotteryKey: String get() = key

    /**
     * The draws of this offer: all draws except the last [drawsPerOffer] - 1, or an empty list when there are
     * not enough draws.
     */
    val offerDraws: List<DrawDateDTO>
        get() {
            // A local copy lets the null check below smart-cast to a non-null list.
            val drawDates = drawDates

            // Example: 5 draws and 3 multi-draw days give drawsPerOffer 3. The last 2 draws are
            // dropped, leaving draws 0 to 2, so each kept draw still has 3 draws available from
            // it.
            return when {
                drawDates.isNullOrEmpty() -> emptyList()
                drawsPerOffer == 1 -> drawDates
                // Guards subList, which throws on a negative end index. For example, 2 draws with
                // a drawsPerOffer of 4 gives 2 - 3 = -1, so the result is empty.
                drawDates.size - (drawsPerOffer - 1) < 1 -> emptyList()
                else -> ImmutableList.copyOf(drawDates.subList(0, drawDates.size - (drawsPerOffer - 1)))
            }
        }

    /**
     * The lottery is resolved from key, the same value getTitle returns.
     */
    fun getLottery(): Lottery = Lottery.fromCode(title)

    fun findGameType(type: GameType): GameTypeDTO? = gameTypes?.find { it.gameType == type }

    /**
     * Finds a draw date returned by this product using the specified unique [drawNumber].
     *
     * @param drawNumber the unique [DrawDateDTO.drawNumber] to filter by
     * @return the return draw date matching the unique [drawNumber]
     */
    fun findDrawByNumber(drawNumber: String?): DrawDateDTO? {
        return drawDates?.find { it.drawNumber == drawNumber }
    }

    /**
     * Finds a draw date returned by this product with the specified unique `drawNumber`. If no draw is found and
     * `fallbackToFirstDraw` is enabled the first draw in the list is returned.
     *
     * @param drawNumber the unique [DrawDateDTO.drawNumber] to filter by
     * @param fallbackToFirstDraw whether the first draw should be returned if no draw matching the unique `drawNumber`
     * is found
     * @return the return draw date matching the unique `drawNumber`, or the first draw if no draw is found
     */
    fun findDrawByNumberOrFirst(drawNumber: String?, fallbackToFirstDraw: Boolean): DrawDateDTO? {
        // A null drawNumber skips the lookup, so it never matches a draw whose own drawNumber is
        // null. An unmatched number falls back in the same way as a null one.
        return drawNumber
            ?.let { findDrawByNumber(it) }
            ?: if (fallbackToFirstDraw) drawDates?.getOrNull(0) else null
    }
}
