/*
 * Holds one offer as read from JSON by Moshi, with most wire fields nullable and the accessors
 * below turning nulls into defaults. Transient lazy properties cache derived lists: pick sizes,
 * game increments, and prices paired with a currency as game counts. Java deserialization goes
 * through readResolve so those caches are rebuilt. The combinations map links each pick size to a
 * list indexed by favourite count, which incrementFor and filterGameCounts read to cap the game
 * counts on offer.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.productoffer.lottery.OfferGameCount
import com.solrenix.services.dto.productoffer.lottery.OfferPriceDTO
import com.solrenix.util.collections.ImmutableList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Currency

@JsonClass(generateAdapter = true)
data class OfferDTO (
    @Json(name = "key") val key: String,
    @Json(name = "equivalent_games")
    val equivalentGamesInternal: Int?,
    @Json(name = "default_entry_count")
    val defaultEntryCountInternal: Int?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "name") val offerName: String?,
    @Json(name = "ordered")
    val isOrderedInternal: Boolean?,
    @Json(name = "number_sets")
    val numberGroups: ImmutableList<NumberGroupDTO>?,
    @Json(name = "price_currency")
    val priceCurrency: String?,
    @Json(name = "prices")
    val prices: List<OfferPriceDTO>?,
    @Json(name = "combinations")
    val combinations: Map<Int, List<Int>>?,
    @Json(name = "default_games")
    val defaultGamesNullable: Int?,
    var overrideGameType: String?
) : Serializable {
    // Java deserialization skips the constructor and leaves the transient lazies below null; a
    // copy made through the constructor has fresh ones.
    private fun readResolve(): Any = copy()

    /**
     * Returns ascending keys, whereas getPickSizes returns the same keys descending and may return
     * null instead of an empty list.
     */
    fun getSortedPickSizes(): List<Int> {
        return combinations?.keys?.toList()?.sorted()
            ?: emptyList()
    }

    @delegate:Transient
    private val pickSizesLazy: List<Int>? by lazy {
        combinations?.keys?.toList()?.sortedDescending()
    }

    @delegate:Transient
    private val gameIncrementsLazy: List<Int> by lazy {
        prices?.map { it.games }?.sorted() ?: emptyList()
    }

    @delegate:Transient
    private val gameCountsLazy: List<OfferGameCount> by lazy {
        // Falls back to AUD when the currency code is missing or invalid
        val currency = try {
            Currency.getInstance(priceCurrency)
        } catch (e: Exception) {
            Currency.getInstance("AUD")
        }
        // The sort by games means the first entry is the smallest game count, which
        // resolveDefaultGames relies on.
        prices?.asSequence()
            ?.sortedBy { it.games }
            ?.map { OfferGameCount(it.games, MonetaryAmountDTO.of(it.price, currency)) }
            ?.toList()
            ?: emptyList()
    }

    fun combinationsFor(pickSize: Int): List<Int> {
        return combinations?.get(pickSize)?.toList() ?: emptyList()
    }

    /**
     * Keeps only priced game counts up to the increment. For example, with combinations {6: [10,
     * 5]}, a pickSize of 6 and a favouriteCount of 1 give 5, so counts of 10 are dropped. An
     * unknown pick size gives 0, which removes every count above 0.
     */
    fun filterGameCounts(pickSize: Int, favouriteCount: Int): List<OfferGameCount> {
        val d = incrementFor(pickSize, favouriteCount)
        return this.getGameCounts().filter { gc -> gc.gameCount <= d }
    }

    fun incrementFor(numberCount: Int, favouriteCount: Int): Int {
        val ints = this.combinationsFor(numberCount)
        // An index past the list's end, or a negative one, yields 0.
        return if (favouriteCount < ints.size) ints[favouriteCount] else 0
    }

    fun resolveDefaultEntryCount(): Int {
        // Without an explicit value this uses the smallest pick size, or 0 when there are no
        // combinations.
        return this.defaultEntryCountInternal ?: (this.getSortedPickSizes().firstOrNull() ?: 0)
    }

    fun resolveDefaultGames(): Int {
        // Without an explicit value this uses the smallest priced game count, or 1 when there are
        // no prices.
        return this.defaultGamesNullable ?: (this.getGameCounts().firstOrNull()?.gameCount ?: 1)
    }

    fun getEquivalentGames(): Int {
        return equivalentGamesInternal ?: 0
    }

    fun getGameCounts(): List<OfferGameCount> {
        return gameCountsLazy
    }

    fun getPickSizes(): List<Int>? {
        return pickSizesLazy
    }

    fun isOrdered(): Boolean {
        return isOrderedInternal ?: false
    }

    /**
     * Null offers order before non-null ones, and a missing equivalent-games value compares as 0.
     */
    object EquivalentGamesComparator : Comparator<OfferDTO?> {
        override fun compare(o1: OfferDTO?, o2: OfferDTO?): Int {
            return when {
                o1 == null && o2 == null -> 0
                o2 == null -> 1
                o1 == null -> -1
                else -> o1.getEquivalentGames() - o2.getEquivalentGames()
            }
        }
    }
}
