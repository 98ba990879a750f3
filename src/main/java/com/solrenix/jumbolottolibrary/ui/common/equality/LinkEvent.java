package com.solrenix.jumbolottolibrary.ui.common.equality;

import com.solrenix.services.dto.orders.OrderType;

/**
 * A tap on a link row: what it points at, a product id, and the kind of order it belongs to.
 */
public final class LinkEvent {
    public final String url;
    public final OrderType orderType;

    public LinkEvent(String url, OrderType orderType) {
        this.url = url;
        this.orderType = orderType;
    }
}
