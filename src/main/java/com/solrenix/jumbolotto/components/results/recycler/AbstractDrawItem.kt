/*
 * Describes one draw row in a results list. Each row holds the draw and the options that decide
 * how it is shown. bind hands every field unchanged to DrawViewHolder.bindDraw. The two nested
 * subclasses each pick a holder class. Each also sends the list diff checks to its own Diffs
 * object.
 */
package com.solrenix.jumbolotto.components.results.recycler

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.services.dto.DrawDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * The SelfT self-type lets DiffItem's comparison methods take the concrete subclass rather than
 * the base type.
 */
abstract class AbstractDrawItem<SelfT : AbstractDrawItem<SelfT, H>, H : DrawViewHolder<*>>(
    holderType: Class<H>,
    val drawId: String,
    val draw: DrawDTO,
    val replayingOrders: List<String>?,
    val productOffers: List<ProductOfferDTO>?,
    val canViewOrders: Boolean,
    val canShowUpcomingPrize: Boolean,
    val source: ProductSource,
) : DisplayItem<H>(holderType), DiffItem<SelfT> {

    override fun bind(holder: H) {
        holder.bindDraw(
            draw,
            replayingOrders,
            productOffers,
            canViewOrders,
            canShowUpcomingPrize,
            source,
        )
    }

    /**
     * Shown with LotteryDrawResultHolder. drawId is taken from draw.id, so it always matches the
     * draw it wraps.
     */
    class StandardDrawItem(
        draw: DrawDTO,
        replayingOrders: List<String>?,
        productOffers: List<ProductOfferDTO>?,
        canViewOrders: Boolean,
        canShowUpcomingPrize: Boolean,
        source: ProductSource,
    ) :
        AbstractDrawItem<StandardDrawItem, LotteryDrawResultHolder>(
            LotteryDrawResultHolder::class.java,
            draw.id,
            draw,
            replayingOrders,
            productOffers,
            canViewOrders,
            canShowUpcomingPrize,
            source,
        ) {
        override fun isSameItem(other: StandardDrawItem): Boolean =
            StandardDrawItemDiffs.isSameItem(this, other)

        override fun isSameContent(other: StandardDrawItem): Boolean =
            StandardDrawItemDiffs.contentsEqual(this, other)
    }

    /**
     * Same data as StandardDrawItem but shown with RaffleDrawViewHolder. Items of the two types
     * are compared only against their own type.
     */
    class CompactDrawItem(
        draw: DrawDTO,
        replayingOrders: List<String>?,
        productOffers: List<ProductOfferDTO>?,
        canViewOrders: Boolean,
        canShowUpcomingPrize: Boolean,
        source: ProductSource,
    ) :
        AbstractDrawItem<CompactDrawItem, RaffleDrawViewHolder>(
            RaffleDrawViewHolder::class.java,
            draw.id,
            draw,
            replayingOrders,
            productOffers,
            canViewOrders,
            canShowUpcomingPrize,
            source,
        ) {
        override fun isSameItem(other: CompactDrawItem): Boolean =
            CompactDrawItemDiffs.isSameItem(this, other)

        override fun isSameContent(other: CompactDrawItem): Boolean =
            CompactDrawItemDiffs.contentsEqual(this, other)
    }
}
