/*
 * A receipt row that offers to share an order. It takes its id from the order, uses
 * ReceiptLinkDiffs for identity and content checks, and gives the order to a
 * ReceiptShareViewHolder on bind.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import app.display.diff.DiffItem;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class ReceiptShareDisplayItem extends DisplayItem<ReceiptShareViewHolder> implements DiffItem<ReceiptShareDisplayItem> {

    final String id;

    final BaseOrderDTO order;

    public ReceiptShareDisplayItem(BaseOrderDTO order) {
        super(ReceiptShareViewHolder.class);
        // The order must be non-null, since its id is read here.
        this.id = order.getId();
        this.order = order;
    }

    @Override
    public boolean isSameItem(ReceiptShareDisplayItem o) {
        return ReceiptLinkDiffs.areItemsSame(this, o);
    }

    @Override
    public boolean isSameContent(ReceiptShareDisplayItem o) {
        return ReceiptLinkDiffs.areContentsSame(this, o);
    }

    @Override
    public void bind(ReceiptShareViewHolder holder) {
        holder.bind(this.order);
    }
}
