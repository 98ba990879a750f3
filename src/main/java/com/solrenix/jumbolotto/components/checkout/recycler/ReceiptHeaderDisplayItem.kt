package com.solrenix.jumbolotto.components.checkout.recycler

import app.display.diff.DiffItem
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * A header row that carries only the order id. Binding hands the id to the holder, and diffing
 * delegates to the shared header comparisons, so rows are matched and judged unchanged by order id
 * alone.
 */
data class ReceiptHeaderDisplayItem(val orderId: String?) :
    DisplayItem<ReceiptHeaderViewHolder>(ReceiptHeaderViewHolder::class.java), DiffItem<ReceiptHeaderDisplayItem> {

    override fun bind(holder: ReceiptHeaderViewHolder) {
        holder.bindOrderId(orderId)
    }

    override fun isSameItem(other: ReceiptHeaderDisplayItem): Boolean {
        return areItemsSame(this, other)
    }

    override fun isSameContent(other: ReceiptHeaderDisplayItem): Boolean {
        return areContentsSame(this, other)
    }
}
