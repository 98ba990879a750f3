/*
 * Describes one countdown row in a RecyclerView list: an id, an optional draw number and dates,
 * and spacing. When the list is diffed, CountdownDiffCallback's id and content checks compare
 * items, and binding passes the item to a CountdownViewHolder.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.util.recyclerview.displayitem.DisplayItem
import java.util.Date

data class CountdownDisplayItem(
    val id: String,
    val drawNumber: Int?,
    val drawDate: Date?,
    val closeDate: Date?,
    val spacing: DisplayItemSpacing
) : DisplayItem<CountdownViewHolder>(CountdownViewHolder::class.java), DiffItem<CountdownDisplayItem> {

    override fun isSameItem(other: CountdownDisplayItem) = CountdownDiffCallback.idMatch(this, other)

    override fun isSameContent(other: CountdownDisplayItem) = CountdownDiffCallback.contentsMatch(this, other)

    override fun bind(holder: CountdownViewHolder) = holder.bind(this)
}
