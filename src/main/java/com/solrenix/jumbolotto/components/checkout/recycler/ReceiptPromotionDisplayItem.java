/*
 * A receipt row for one promotion. The id is copied from the DTO at construction, comparisons go
 * to ReceiptDetailDiffs, and bind hands the DTO to a ReceiptPromotionViewHolder.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import app.display.diff.DiffItem;
import com.solrenix.services.dto.ReceiptPromotionItemDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class ReceiptPromotionDisplayItem extends DisplayItem<ReceiptPromotionViewHolder> implements DiffItem<ReceiptPromotionDisplayItem> {

    /**
     * These fields are not final, so code in this package can change them after construction.
     */
    String id;
    ReceiptPromotionItemDTO promotion;

    public ReceiptPromotionDisplayItem(ReceiptPromotionItemDTO promotion) {
        super(ReceiptPromotionViewHolder.class);
        // Reading id() first means a null promotion fails at construction rather than at bind.
        this.id = promotion.id();
        this.promotion = promotion;
    }

    @Override
    public boolean isSameItem(ReceiptPromotionDisplayItem o) {
        return ReceiptDetailDiffs.areItemsSame(this, o);
    }

    @Override
    public boolean isSameContent(ReceiptPromotionDisplayItem o) {
        return ReceiptDetailDiffs.areContentsSame(this, o);
    }

    @Override
    public void bind(ReceiptPromotionViewHolder holder) {
        holder.bind(this.promotion);
    }
}
