package com.solrenix.jumbolotto.components.checkout.recycler

import app.display.diff.DiffItem
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * An order row holding the order, optional messages and an id that defaults to the order's own id,
 * so callers normally omit it. Binding passes the order and messages to the holder, and diffing
 * uses the shared order comparisons keyed on that id.
 */
data class ReceiptOrderDisplayItem(
    val order: BaseOrderDTO,
    val messages: List<MessageDTO>? = null,
    val id: String = order.id
) :
    DisplayItem<ReceiptOrderViewHolder>(
        ReceiptOrderViewHolder::class.java
    ),
    DiffItem<ReceiptOrderDisplayItem> {

    override fun bind(holder: ReceiptOrderViewHolder) {
        holder.bind(order, messages)
    }

    override fun isSameItem(other: ReceiptOrderDisplayItem): Boolean {
        return areItemsSame(this, other)
    }

    override fun isSameContent(other: ReceiptOrderDisplayItem): Boolean {
        return areContentsSame(this, other)
    }
}
