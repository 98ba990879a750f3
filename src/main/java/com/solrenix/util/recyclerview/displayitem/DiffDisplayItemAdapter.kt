/*
 * Extends the display-item adapter with two ways to swap the list: a full reset that redraws every
 * row, or a diff that animates only rows that changed.
 */
package com.solrenix.util.recyclerview.displayitem

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.display.diff.DisplayItemDiffCallback

abstract class DiffDisplayItemAdapter(
    bundle: Bundle? = null
) : DisplayItemAdapter(bundle) {

    fun replaceItems(items: List<DisplayItem<*>>?) {
        this.items = items
        notifyDataSetChanged()
    }

    open fun updateItems(items: List<DisplayItem<*>>?) {
        val oldItems = this.items
        // Diffing needs both lists non-empty; if either side is null or empty, the code falls back
        // to a full reset.
        if (oldItems === null || oldItems.isEmpty() || items === null || items.isEmpty()) {
            replaceItems(items)
        } else {
            val diffResult = DiffUtil.calculateDiff(DisplayItemDiffCallback(oldItems, items))
            // The new list is set before dispatching so that rows rebound by the diff read from
            // it.
            this.items = items
            diffResult.dispatchUpdatesTo(this)
        }
    }
}
