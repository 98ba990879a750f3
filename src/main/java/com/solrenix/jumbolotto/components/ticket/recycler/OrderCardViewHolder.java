/*
 * Binds a single order card whose root view is itself the OrderCardView. The listener is attached
 * once in the constructor, and each bind pushes the item's order, offer, display context,
 * highlight flag and product source, then the busy state, then tags the card with the order id.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.ticket.OrderCardView;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

public class OrderCardViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = R.layout.view_holder_order_card;
    private final OrderCardView card;

    public OrderCardViewHolder(View itemView, OrderCardView.Listener listener) {
        super(itemView);
        // The row's root view must be an OrderCardView, or this cast throws ClassCastException.
        this.card = (OrderCardView) itemView;
        this.card.setListener(listener);
    }

    public static ViewTypes.ViewHolderFactory<OrderCardViewHolder> factory(final OrderCardView.Listener listener) {
        return new ViewTypes.ViewHolderFactory<OrderCardViewHolder>() {
            @Override
            protected OrderCardViewHolder createHolder(View itemView) {
                return new OrderCardViewHolder(itemView, listener);
            }
        };
    }

    public void bind(OrderCardItem model) {
        BaseOrderDTO order = model.order;
        this.card.bindOrder(order, model.productOffer, model.displayContext, model.highlighted, model.productSource);
        this.card.setBusy(model.busy);
        this.card.setTag(R.id.espresso, model.order.getId());
    }
}
