/*
 * Turns orders, loaded offers, selected order ids and display flags into the card items of a
 * paging list. Each setter stores its input and calls refreshItems, which rebuilds the whole item
 * list from that state and appends the load-more row. beginBatch and endBatch let a caller make
 * several changes with a single rebuild. Orders are keyed by id in insertion order, so an order
 * whose id repeats replaces the earlier entry but keeps its original position.
 */
package com.solrenix.jumbolotto.components.ticket;

import android.content.Context;

import androidx.annotation.Nullable;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.common.recycler.PagingDisplayItemAdapter;
import com.solrenix.jumbolotto.components.ticket.recycler.OrderCardItem;
import com.solrenix.jumbolotto.components.ticket.recycler.OrderCardViewHolder;
import com.solrenix.jumbolotto.ui.ticket.OrderCardView;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.misc.LocalizedText;
import com.solrenix.util.misc.TextFactoryKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TicketHistoryAdapter extends PagingDisplayItemAdapter {

    private Map<String, BaseOrderDTO> orders = new LinkedHashMap<String, BaseOrderDTO>();

    private boolean showActions;

    private HashSet<String> selectedIds = new HashSet<>();

    private ProductSource source = null;

    /**
     * Stays null until setOffers is called; until then every card is built without an offer.
     */
    private List<ProductOfferDTO> productOffers;

    private boolean batchingUpdates = false;

    private LocalizedText loadMoreLabel =
            TextFactoryKt.textRes(R.string.account_ticket_history_text_load_more);

    public TicketHistoryAdapter(
            final Context context,
            final OrderCardView.Listener listener,
            final ProductSource source) {
        registerViewHolderFactory(OrderCardViewHolder.class, OrderCardViewHolder.factory(listener));
        this.source = source;
    }

    /**
     * A linear scan that compares each offer's title with the order's offer key, ignoring case.
     * The first match wins, and null is returned when offers are not loaded or none match.
     */
    @Nullable
    private ProductOfferDTO findOfferFor(final BaseOrderDTO order) {

        if (productOffers != null) {
            for (int i = 0, size = productOffers.size(); i < size; ++i) {
                final ProductOfferDTO offer = productOffers.get(i);
                if (offer.getTitle().equalsIgnoreCase(order.getOfferKey())) {
                    return offer;
                }
            }
        }
        return null;
    }

    void beginBatch() {
        batchingUpdates = true;
    }

    /**
     * Clears the flag before rebuilding, because refreshItems returns early while it is set.
     */
    void endBatch() {
        batchingUpdates = false;
        refreshItems();
    }

    void setCanShowActions(final boolean showActions) {
        this.showActions = showActions;
        refreshItems();
    }

    void setSelected(final String orderId, final boolean selected) {
        final boolean alreadySelected = selectedIds.contains(orderId);

        // Only update if we need to
        if (alreadySelected && !selected) {
            selectedIds.remove(orderId);
            refreshItems();
        } else if (!alreadySelected && selected) {
            selectedIds.add(orderId);
            refreshItems();
        }
    }

    /**
     * Replaces all orders, whereas addOrders merges new ones into those already held.
     */
    void setOrders(List<BaseOrderDTO> orders) {
        this.orders.clear();
        addOrders(orders);
    }

    void setOffers(final List<ProductOfferDTO> productOffers) {
        this.productOffers = productOffers;
        refreshItems();
    }

    /**
     * While batching, this returns early and endBatch calls it again. Otherwise the items are
     * rebuilt from scratch, with one offer scan per order, and a null source is shown as UNKNOWN.
     */
    @Override
    protected void refreshItems() {
        if (batchingUpdates) {
            return;
        }

        List items = new ArrayList<>();
        for (final BaseOrderDTO order : orders.values()) {
            OrderCardItem child = new OrderCardItem(
                    order,
                    findOfferFor(order),
                    OrderCardView.DisplayContext.Default,
                    showActions,
                    selectedIds.contains(order.getId()),
                    source == null ? ProductSource.UNKNOWN : source);
            items.add(child);
        }

        addPagingItem(items, loadMoreLabel);

        updateItems(items);
    }

    void addOrders(List<BaseOrderDTO> listOrders) {
        for (int i = 0, size = listOrders.size(); i < size; ++i) {
            BaseOrderDTO o = listOrders.get(i);
            // A duplicate id overwrites the stored order and keeps its original position in the
            // list.
            orders.put(o.getId(), o);
        }
        refreshItems();
    }
}
