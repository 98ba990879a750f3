/*
 * A vertical divider list item that has only an id and a design. It binds through the shared
 * BackgroundViewHolder, which receives the whole item. Diffing uses the top-level helpers, and
 * equals and hashCode compare the same two fields.
 */
package com.solrenix.jumbolottolibrary.ui.common

import app.display.diff.DiffItem
import com.solrenix.util.recyclerview.displayitem.DisplayItem

class VerticalDividerDisplayItem @JvmOverloads constructor(
    val id: String,
    override val design: DisplayItemStyle = DisplayItemStyle.builder()
        .setSpacing(DisplayItemSpacing.DEFAULTS).build()
) : DisplayItem<BackgroundViewHolder>(BackgroundViewHolder::class.java),
    DiffItem<VerticalDividerDisplayItem>, BackgroundDisplayItem {

    override fun isSameItem(item: VerticalDividerDisplayItem): Boolean {
        return areItemsTheSame(this, item)
    }

    override fun isSameContent(item: VerticalDividerDisplayItem): Boolean {
        return areContentsTheSame(this, item)
    }

    override fun bind(holder: BackgroundViewHolder) {
        // The holder receives the item itself, so it can read the design through the
        // BackgroundDisplayItem interface.
        holder.bind(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalDividerDisplayItem) return false
        if (id != other.id) return false
        if (design != other.design) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + design.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerticalDividerDisplayItem(id=$id, design=$design)"
    }
}
