/*
 * Turns one OrderCardListItem into a title plus a run of order cards inside a recycled row. Every
 * bind clears the container and inflates a fresh OrderCardView per order, wiring each to the
 * listener the holder was built with and giving it equal margins on all sides. The factory
 * captures a single listener and shares it with every holder it makes.
 */
package com.solrenix.jumbolotto.components.ticket.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.ticket.OrderCardView;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.recyclerview.displayitem.ViewTypes;

/**
 * A list of order cards
 */
public class OrderCardListViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = R.layout.view_holder_order_card_list;

    /**
     * The container
     */
    private final ViewGroup container;

    /**
     * The title
     */
    private final TextView titleLabel;

    /**
     * The listener
     */
    private OrderCardView.Listener listener;

    /**
     * Constructor
     *
     * @param itemView The item view
     * @param listener Listener for order actions
     */
    public OrderCardListViewHolder(View itemView, OrderCardView.Listener listener) {
        super(itemView);
        // Both views must exist in the layout, otherwise findViewById returns null and bind
        // throws.
        this.container = itemView.findViewById(R.id.order_card_container);
        this.titleLabel = itemView.findViewById(R.id.order_cards_title);
        this.listener = listener;
    }

    public static ViewTypes.ViewHolderFactory<OrderCardListViewHolder> factory(OrderCardView.Listener listener) {
        return new ViewTypes.ViewHolderFactory<OrderCardListViewHolder>() {
            @Override
            protected OrderCardListViewHolder createHolder(View itemView) {
                return new OrderCardListViewHolder(itemView, listener);
            }
        };
    }

    public void bind(OrderCardListItem model) {
        // Cards from the previous binding are dropped first; without this a recycled row would
        // keep them and show duplicates.
        this.container.removeAllViews();

        // Half the form card padding is used as the margin on every side of each card, so two
        // neighbouring cards end up two of these margins apart.
        int padding = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.form_card_padding_half);

        // Set the heading
        titleLabel.setText(model.title.resolve(titleLabel.getContext()));

        // Set the order cards
        for (BaseOrderDTO order : model.orders) {
            // Inflated with attachToRoot false so the card comes back unattached and can take its
            // own layout params before addView.
            OrderCardView orderCardView = (OrderCardView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_holder_order_card_list_item, container, false);
            orderCardView.setTag(R.id.espresso, order.getId());
            orderCardView.setListener(listener);
            // No product offer is passed for cards in this list, unlike the single-card holder.
            orderCardView.bindOrder(order, null, model.displayContext, model.highlighted, model.productSource);

            // Set the margins of the cards
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(padding, padding, padding, padding);
            orderCardView.setLayoutParams(layoutParams);

            container.addView(orderCardView);
        }
    }
}
