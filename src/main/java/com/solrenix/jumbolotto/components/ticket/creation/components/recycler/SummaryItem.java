/*
 * Row model for a suspended product, bound to SuspendedOfferViewHolder. offerInfo may be null; the
 * holder then builds its title and subtitle from productName instead. Comparisons are delegated to
 * the functions in SummaryItemComparatorKt.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.SuspendedProductOfferInfoDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class SummaryItem extends DisplayItem<SuspendedOfferViewHolder> implements DiffItem<SummaryItem> {
    final String key;
    final String productName;
    /**
     * Null is an expected value here: the holder hides the link, and its click handler does
     * nothing while this is absent.
     */
    final SuspendedProductOfferInfoDTO offerInfo;

    public SummaryItem(String key, String productName, SuspendedProductOfferInfoDTO offerInfo) {
        super(SuspendedOfferViewHolder.class);
        this.key = key;
        this.productName = productName;
        this.offerInfo = offerInfo;
    }

    @Override
    public boolean isSameContent(SummaryItem item) {
        return SummaryItemComparatorKt.areSummaryContentsTheSame(this, item);
    }

    @Override
    public boolean isSameItem(SummaryItem item) {
        return SummaryItemComparatorKt.areSummaryItemsTheSame(this, item);
    }

    @Override
    public void bind(SuspendedOfferViewHolder holder) {
        holder.bind(this);
    }
}
