/*
 * Wraps one recurring purchase method, its key and its selected and loading flags as a list row.
 * Diff checks are handed to AutoplayEntryDiffUtil, and binding is handed to
 * RecurringPurchaseMethodViewHolder.
 */
package com.solrenix.jumbolotto.components.account.autoplay.recycler;

import com.solrenix.services.dto.RecurringPurchaseMethodDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class RecurringPurchaseMethodItem extends DisplayItem<RecurringPurchaseMethodViewHolder> implements DiffItem<RecurringPurchaseMethodItem> {

    final RecurringPurchaseMethodDTO method;
    final boolean selected;
    final String key;
    final boolean loading;

    public RecurringPurchaseMethodItem(String key, RecurringPurchaseMethodDTO method, boolean selected, boolean loading) {
        // Passing the holder class ties this item to RecurringPurchaseMethodViewHolder, whose
        // bindItem receives it below.
        super(RecurringPurchaseMethodViewHolder.class);
        this.key = key;
        this.method = method;
        this.selected = selected;
        this.loading = loading;
    }

    @Override
    public boolean isSameContent(RecurringPurchaseMethodItem other) {
        return AutoplayEntryDiffUtil.INSTANCE.areContentsTheSame(this, other);
    }

    @Override
    public boolean isSameItem(RecurringPurchaseMethodItem other) {
        return AutoplayEntryDiffUtil.INSTANCE.areItemsTheSame(this, other);
    }

    @Override
    public void bind(RecurringPurchaseMethodViewHolder holder) {
        // The holder reads these package-private fields directly, so they decide everything the
        // row shows.
        holder.bindItem(this);
    }
}
