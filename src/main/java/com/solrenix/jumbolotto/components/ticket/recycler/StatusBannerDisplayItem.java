/*
 * Recycler item for a ticket's status banner, holding a message, the order and a brand theme.
 * Diffing uses TicketHeaderItemDiff, and binding passes the item to StatusBannerViewHolder, which
 * updates the banner from the order and theme.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import app.display.diff.DiffItem;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

public class StatusBannerDisplayItem extends DisplayItem<StatusBannerViewHolder> implements DiffItem<StatusBannerDisplayItem> {
    final String message;
    /**
     * The order and the theme are what the holder's bind hands to the banner view.
     */
    final BaseOrderDTO order;
    final BrandTheme ticket;

    public StatusBannerDisplayItem(String message, BaseOrderDTO order, BrandTheme ticket) {
        super(StatusBannerViewHolder.class);

        this.message = message;
        this.order = order;
        this.ticket = ticket;
    }

    @Override
    public boolean isSameContent(StatusBannerDisplayItem otherItem) {
        return TicketHeaderItemDiff.areContentsTheSame(this, otherItem);
    }

    @Override
    public boolean isSameItem(StatusBannerDisplayItem otherItem) {
        return TicketHeaderItemDiff.areItemsTheSame(this, otherItem);
    }

    @Override
    public void bind(StatusBannerViewHolder vh) {
        vh.bind(this);
    }
}
