/*
 * One row holding a titled group of orders that OrderCardListViewHolder expands into a run of
 * OrderCardViews, all sharing this item's display context, highlight flag and product source.
 * TicketDrawItemDiff decides identity and content, and the key comes from the caller rather than
 * from any order.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.jumbolotto.ui.ticket.OrderCardView;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class OrderCardListItem extends DisplayItem<OrderCardListViewHolder> implements DiffItem<OrderCardListItem> {
    final String key;
    /**
     * Resolved against the title view's context at bind time, so localisation happens then rather
     * than when the item is built.
     */
    final LocalizedText title;
    /**
     * Each order becomes one card, in list order; an empty list yields a row with only the title.
     */
    final ImmutableList<? extends BaseOrderDTO> orders;
    final OrderCardView.DisplayContext displayContext;
    final boolean highlighted;
    final ProductSource productSource;

    public OrderCardListItem(String key, LocalizedText title, ImmutableList<? extends BaseOrderDTO> orders, OrderCardView.DisplayContext displayContext, boolean highlighted, ProductSource productSource) {
        super(OrderCardListViewHolder.class);
        this.key = key;
        this.title = title;
        this.orders = orders;
        this.displayContext = displayContext;
        this.highlighted = highlighted;
        this.productSource = productSource;
    }

    @Override
    public boolean isSameItem(OrderCardListItem orderCardListItem) {
        return TicketDrawItemDiff.areItemsTheSame(this, orderCardListItem);
    }

    @Override
    public boolean isSameContent(OrderCardListItem orderCardListItem) {
        return TicketDrawItemDiff.areContentsTheSame(this, orderCardListItem);
    }

    @Override
    public void bind(OrderCardListViewHolder viewHolder) {
        viewHolder.bind(this);
    }
}
