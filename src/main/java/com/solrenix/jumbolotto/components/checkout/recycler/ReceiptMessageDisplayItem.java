/*
 * A receipt row wrapping one MessageDTO, which it passes to a ReceiptMessageCardViewHolder on
 * bind. Identity and content checks go to ReceiptFooterDiffs.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import app.display.diff.DiffItem;
import com.solrenix.services.common.dto.MessageDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class ReceiptMessageDisplayItem extends DisplayItem<ReceiptMessageCardViewHolder> implements DiffItem<ReceiptMessageDisplayItem> {

    /**
     * Unlike the other display items here, this one has no id field; the message is its only
     * state.
     */
    final MessageDTO message;

    public ReceiptMessageDisplayItem(MessageDTO message) {
        super(ReceiptMessageCardViewHolder.class);
        this.message = message;
    }

    @Override
    public boolean isSameItem(ReceiptMessageDisplayItem o) {
        return ReceiptFooterDiffs.areItemsSame(this, o);
    }

    @Override
    public boolean isSameContent(ReceiptMessageDisplayItem o) {
        return ReceiptFooterDiffs.areContentsSame(this, o);
    }

    @Override
    public void bind(ReceiptMessageCardViewHolder holder) {
        holder.bind(this.message);
    }
}
