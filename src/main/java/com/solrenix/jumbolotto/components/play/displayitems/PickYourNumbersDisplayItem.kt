/*
 * Row model for the pick-your-numbers card, carrying only an id. Its DiffItem checks go to the
 * top-level diff functions, and bind hands the item to a PickYourNumbersViewHolder, the holder
 * class passed to DisplayItem.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import app.display.diff.DiffItem
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class PickYourNumbersDisplayItem(
    @JvmField val id: String
) : DisplayItem<PickYourNumbersViewHolder>(PickYourNumbersViewHolder::class.java), DiffItem<PickYourNumbersDisplayItem> {
    override fun isSameContent(other: PickYourNumbersDisplayItem): Boolean {
        return areContentsTheSame(this, other)
    }

    override fun isSameItem(other: PickYourNumbersDisplayItem): Boolean {
        return areItemsTheSame(this, other)
    }

    override fun bind(holder: PickYourNumbersViewHolder) {
        holder.bind(this)
    }
}
