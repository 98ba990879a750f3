/*
 * Holds one tickets row for a draw in a display list, and MyTicketsViewHolder draws it. Row
 * identity is itemId alone, and content equality compares every constructor field through
 * DrawResultOrdersItemDiffer. bind hands the whole item to the holder's bindItem, which picks what
 * to show from it.
 */
package com.solrenix.jumbolotto.components.results.recycler

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.services.dto.DrawDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.recyclerview.displayitem.DisplayItem

class DrawResultOrdersItem(
    @JvmField val itemId: String,

    @JvmField val notLoggedIn: Boolean,

    @JvmField val draw: DrawDTO?,

    @JvmField val orderIds: ImmutableList<String>?,
    @JvmField val products: ImmutableList<ProductOfferDTO>?,

    @JvmField val showUpcomingPrizePool: Boolean,

    @JvmField val source: ProductSource
) : DisplayItem<MyTicketsViewHolder>(MyTicketsViewHolder::class.java), DiffItem<DrawResultOrdersItem> {

    override fun isSameContent(other: DrawResultOrdersItem): Boolean =
        DrawResultOrdersItemDiffer.contentsEqual(this, other)

    /**
     * Keyed only on itemId, so a new draw, order list or login state keeps the same row and only
     * counts as changed content.
     */
    override fun isSameItem(other: DrawResultOrdersItem): Boolean =
        DrawResultOrdersItemDiffer.idsEqual(this, other)

    override fun bind(holder: MyTicketsViewHolder) = holder.bindItem(this)

}
