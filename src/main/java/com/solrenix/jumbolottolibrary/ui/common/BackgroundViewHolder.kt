/*
 * Binds a background row: it applies the item's design spacing as margins on the row view, then
 * paints the row with the design's background color, or with the light_grey resource when the
 * design has none.
 */
package com.solrenix.jumbolottolibrary.ui.common

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.R

/**
 * View holder that applies the spacing and background color of a [BackgroundDisplayItem].
 */
class BackgroundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @LayoutRes
        @JvmField
        val VIEW_TYPE = R.layout.view_vertical_divider
    }

    fun bind(item: BackgroundDisplayItem) {
        item.design.spacing.applyMargins(itemView)
        val background = item.design.background
        // Both branches set a color, so a recycled row never keeps the color of the item it showed
        // before.
        if (background != null) {
            itemView.setBackgroundColor(background.resolve(itemView.context))
        } else {
            itemView.setBackgroundColor(itemView.resources.getColor(R.color.light_grey))
        }
    }
}
