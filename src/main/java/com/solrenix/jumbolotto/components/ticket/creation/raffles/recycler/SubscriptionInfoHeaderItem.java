/*
 * Row model for a subscription info header holding two BrandTheme values named startDate and
 * endDate plus recurring content, bound by SubscriptionInfoHeaderViewHolder.bindHeader. Both diff
 * checks delegate to PrizeDiffCallback.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.productoffer.raffle.RecurringContentDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class SubscriptionInfoHeaderItem extends DisplayItem<SubscriptionInfoHeaderViewHolder> implements DiffItem<SubscriptionInfoHeaderItem> {

    final String itemId;
    /**
     * Unlike itemId, these three fields are not final, so code in this package can reassign them
     * after the item is built; the diff helper and the holder see whatever they hold when called.
     */
    BrandTheme startDate;
    BrandTheme endDate;
    RecurringContentDTO recurring;

    public SubscriptionInfoHeaderItem(String itemId, BrandTheme startDate, BrandTheme endDate, RecurringContentDTO recurring) {
        super(SubscriptionInfoHeaderViewHolder.class);
        this.itemId = itemId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.recurring = recurring;
    }

    @Override
    public boolean isSameContent(SubscriptionInfoHeaderItem item) {
        return PrizeDiffCallback.contentsMatch(this, item);
    }

    @Override
    public boolean isSameItem(SubscriptionInfoHeaderItem item) {
        return PrizeDiffCallback.idMatch(this, item);
    }

    @Override
    public void bind(SubscriptionInfoHeaderViewHolder vh) {
        vh.bindHeader(this);
    }
}
