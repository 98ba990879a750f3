/*
 * A receipt row prompting an app upgrade. It holds only an id, compares through ReceiptTicketDiffs
 * and binds no data, since the holder's only behavior is its click.
 */
package com.solrenix.jumbolotto.components.checkout.recycler;

import app.display.diff.DiffItem;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class ReceiptUpgradeDisplayItem extends DisplayItem<ReceiptUpgradeViewHolder> implements DiffItem<ReceiptUpgradeDisplayItem> {

    final String id;

    public ReceiptUpgradeDisplayItem(String id) {
        super(ReceiptUpgradeViewHolder.class);
        this.id = id;
    }

    @Override
    public boolean isSameItem(ReceiptUpgradeDisplayItem o) {
        return ReceiptTicketDiffs.areItemsSame(this, o);
    }

    @Override
    public boolean isSameContent(ReceiptUpgradeDisplayItem o) {
        return ReceiptTicketDiffs.areContentsSame(this, o);
    }

    /**
     * Left empty: ReceiptUpgradeViewHolder has no bind method and takes no data.
     */
    @Override
    public void bind(ReceiptUpgradeViewHolder holder) {
    }
}
