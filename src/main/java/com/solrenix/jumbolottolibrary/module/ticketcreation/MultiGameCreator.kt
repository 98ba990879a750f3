/*
 * Keeps one set of chosen numbers shared across several lotteries, and publishes a fresh
 * MultiGameSelection snapshot after every change. changeGames should be called first: it sets the
 * games and the pick cap (the smallest pickCount among them). Until then the cap is 0 and select
 * never adds a number. select and replaceSelection then edit the shared list. createCartRequests
 * turns the list into one autoplay cart item per game, filling any missing numbers at random.
 */
package com.solrenix.jumbolottolibrary.module.ticketcreation

import app.random.UniqueRandom
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.dto.CartGameDTO
import com.solrenix.services.dto.DrawDuration
import com.solrenix.services.dto.Lottery
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.collections.ImmutableMap
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

class MultiGameCreator {

    /**
     * Conflated, so only the latest snapshot is kept, and a new subscriber gets it straight away
     * instead of waiting for the next change.
     */
    private val selectionsBroadcast = ConflatedBroadcastChannel<MultiGameSelection>()
    /**
     * Each collector opens its own subscription inside the flow, so several collectors each
     * receive every snapshot.
     */
    val selections: Flow<MultiGameSelection> get() = flow { emitAll(selectionsBroadcast.openSubscription()) }
    private val selected = mutableListOf<Int>()
    private var maxPicks = 0
    fun getSelected(): IntArray = selected.toIntArray()
    private var forGames: List<MultiGame> = listOf()

    /**
     * Creates some generated games
     */
    private fun generateGames(numGames: Int, multiGame: MultiGame): List<CartGameDTO> {
        val games = mutableListOf<CartGameDTO>()
        // Chosen numbers are kept only if they fall inside the first group's range. For example,
        // with range 1..69 and a selection of [5, 70], only [5] is used for this lottery.
        val customSelections = selected.toList().filter {
            it >= multiGame.numberGroups.first().startValue && it <= multiGame.numberGroups.first().endValue
        } // Make sure only selected numbers within the first group's range are included
        for (i in 0 until numGames) {
            val game = CartGameDTO.builder().apply {
                setQuantity(1)
                setGameOffer(multiGame.gameTypeOfferKey)
                setSelections(
                    ImmutableMap.wrap(multiGame.numberGroups.mapIndexed { i2, option ->
                        val numbers = if (i == 0 && i2 == 0) { // First game and first group
                            // The count of random numbers still needed. With pickCount 5 and 2
                            // kept numbers, 3 are drawn, excluding the kept ones. If the kept
                            // numbers already reach pickCount, nothing is drawn.
                            val domainSize = option.pickCount - customSelections.size
                            val autoSelections =
                                if (domainSize > 0) UniqueRandom.pickUniqueExcluding(
                                    domainSize,
                                    option.startValue,
                                    option.endValue,
                                    customSelections.toList()
                                ) else listOf()
                            customSelections + autoSelections
                        } else {
                            // Every game after the first, and every group other than the first, is
                            // drawn entirely at random.
                            UniqueRandom.pickUnique(option.pickCount, option.startValue, option.endValue)
                        }
                        option.numberSetName to ImmutableList.copyOf(numbers)
                    }.toMap())
                )
            }
            games.add(game.build())
        }
        return games
    }

    /**
     * picksRemaining is maxPicks minus the current size. replaceSelection does not enforce the
     * cap, so this value can go below zero.
     */
    private fun update() {
        selectionsBroadcast.trySend(
            MultiGameSelection(
                selected.toList(),
                calculateOutOfRange(),
                maxPicks,
                maxPicks - selected.size,
                maxPicks
            )
        )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun calculateOutOfRange(): List<OutOfRange> {
        val outOfRange = mutableListOf<OutOfRange>()
        forGames.forEach { game ->
            val numbers = mutableListOf<Int>()
            selected.forEach { number ->
                if (game.min > number || game.max < number) {
                    numbers.add(number)
                }
            }
            if (numbers.size > 0) {
                outOfRange.add(OutOfRange(game.key, game.name, game.min, game.max, ArrayList(numbers)))
            }
        }
        return outOfRange
    }

    fun changeGames(games: List<MultiGame>) {
        forGames = games
        // With games whose pickCount is 5 and 6, the cap becomes 5, so the same numbers fit every
        // game. An empty list gives 0.
        maxPicks = games.minByOrNull { it.pickCount }?.pickCount ?: 0
        update()
    }

    /**
     * Each lottery gets gameCount games. Only the first of them carries the user's numbers, as
     * generateGames shows.
     */
    fun createCartRequests(gameCount: Int): List<LotteryCartItemRequestDTO> = forGames.map { multiGame ->
        LotteryCartItemBuilder().also { builder ->
            builder.setLottery(Lottery.fromCode(multiGame.key))
            builder.setGameType(multiGame.gameType)
            builder.setGameOffer(multiGame.gameTypeOfferKey)
            builder.numberOfGames = gameCount
            builder.setReady(true)
            builder.drawDuration = DrawDuration.createAutoplay()
            builder.setGames(generateGames(gameCount, multiGame))
        }.build()
    }

    fun hasOutOfRange(): Boolean = calculateOutOfRange().isEmpty()

    fun replaceSelection(vararg numbers: Int) {
        selected.clear()
        selected.addAll(numbers.asIterable())
        update()
    }

    /**
     * Toggles the number. A number already chosen is removed, and a new one is added only while at
     * least one slot is left under maxPicks.
     */
    fun select(number: Int) {
        if (selected.contains(number)) {
            selected.remove(number)
        } else {
            if (maxPicks - selected.size >= 1) {
                selected.add(number)
            }
        }
        update()
    }

    fun sendAnalytics(gameCount: Int) {
        AnalyticsUtil.trackAddToCartFavouriteNumbers(
            selected.toString(), selected.size.toString(), gameCount.toString()
        )
    }

}
