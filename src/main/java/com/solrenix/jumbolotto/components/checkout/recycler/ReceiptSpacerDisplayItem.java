/*
 * A receipt row with only an id, shown through ReceiptWhatHappensViewHolder's layout. It compares
 * through ReceiptPriceDiffs and binds nothing.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import app.display.diff.DiffItem;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class ReceiptSpacerDisplayItem extends DisplayItem<ReceiptWhatHappensViewHolder> implements DiffItem<ReceiptSpacerDisplayItem> {

    /**
     * The id is this item's only state.
     */
    final String id;

    public ReceiptSpacerDisplayItem(String id) {
        super(ReceiptWhatHappensViewHolder.class);
        this.id = id;
    }

    @Override
    public boolean isSameItem(ReceiptSpacerDisplayItem o) {
        return ReceiptPriceDiffs.areItemsSame(this, o);
    }

    @Override
    public boolean isSameContent(ReceiptSpacerDisplayItem o) {
        return ReceiptPriceDiffs.areContentsSame(this, o);
    }

    /**
     * Nothing is bound, so the holder shows its layout as it is.
     */
    @Override
    public void bind(ReceiptWhatHappensViewHolder holder) {
    }
}
