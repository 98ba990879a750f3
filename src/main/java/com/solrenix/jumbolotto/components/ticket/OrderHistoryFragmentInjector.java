package com.solrenix.jumbolotto.components.ticket;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

/**
 * Assigns the fragment's package-private manager fields one at a time. orderManager must be set
 * before the fragment's onCreate, which uses it to build the orders task handler.
 */
public final class OrderHistoryFragmentInjector implements MembersInjector<OrderHistoryFragment> {
    public static void setAccountManager(OrderHistoryFragment accountTicketHistoryFragment,
            BrandingManager accountManager) {
        accountTicketHistoryFragment.accountManager = accountManager;
    }

    public static void setCartManager(OrderHistoryFragment accountTicketHistoryFragment,
            CartManager cartManager) {
        accountTicketHistoryFragment.cartManager = cartManager;
    }

    public static void setOrderManager(OrderHistoryFragment orderHistoryFragment,
            OrderManager orderManager) {
        orderHistoryFragment.orderManager = orderManager;
    }

    public static void setProductOffersManager(OrderHistoryFragment accountTicketHistoryFragment,
            ProductOffersManager productOffersManager) {
        accountTicketHistoryFragment.productOffersManager = productOffersManager;
    }

    public static void setSegmentManager(OrderHistoryFragment accountTicketHistoryFragment,
            SegmentManager segmentManager) {
        accountTicketHistoryFragment.segmentManager = segmentManager;
    }
}
