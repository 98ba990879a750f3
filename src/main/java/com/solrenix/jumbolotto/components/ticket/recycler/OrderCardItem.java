/*
 * Holds one order and everything an OrderCardView needs to draw it: product offer, display
 * context, highlight and busy flags, and product source. The order id is captured as orderId at
 * construction, TicketExtendedItemDiff judges identity and content, and OrderCardViewHolder
 * applies the fields on bind.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import com.solrenix.jumbolotto.ui.ticket.OrderCardView;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.recyclerview.displayitem.DisplayItem;

import app.display.diff.DiffItem;

public class OrderCardItem extends DisplayItem<OrderCardViewHolder> implements DiffItem<OrderCardItem> {
    final String orderId;
    final BaseOrderDTO order;
    final ProductOfferDTO productOffer;
    final OrderCardView.DisplayContext displayContext;
    final boolean highlighted;
    /**
     * Applied separately through setBusy after the card is bound, not passed into bindOrder.
     */
    final boolean busy;
    final ProductSource productSource;

    public OrderCardItem(BaseOrderDTO order, ProductOfferDTO productOffer, OrderCardView.DisplayContext displayContext, boolean highlighted, boolean busy, ProductSource productSource) {
        super(OrderCardViewHolder.class);
        // Reading the id here makes a null order fail at construction.
        this.orderId = order.getId();
        this.order = order;
        this.productOffer = productOffer;
        this.displayContext = displayContext;
        this.highlighted = highlighted;
        this.busy = busy;
        this.productSource = productSource;
    }

    @Override
    public boolean isSameItem(OrderCardItem orderCardItem) {
        return TicketExtendedItemDiff.areItemsTheSame(this, orderCardItem);
    }

    @Override
    public boolean isSameContent(OrderCardItem orderCardItem) {
        return TicketExtendedItemDiff.areContentsTheSame(this, orderCardItem);
    }

    @Override
    public void bind(OrderCardViewHolder viewHolder) {
        viewHolder.bind(this);
    }
}
