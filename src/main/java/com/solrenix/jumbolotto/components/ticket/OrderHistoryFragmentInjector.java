/*
 * Fills the fragment's five manager fields from Dagger providers. Each injectMembers call resolves
 * every provider once and writes the result through the static setters, which can also set a
 * single field on their own. The fields are package-private, which lets these setters in the same
 * package assign them directly. Injection must happen before the fragment's onCreate, because
 * orderManager is used there.
 */
package com.solrenix.jumbolotto.components.ticket;

import com.solrenix.jumbolottolibrary.components.BrandingManager;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.jumbolottolibrary.components.OrderManager;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.MembersInjector;

public final class OrderHistoryFragmentInjector implements MembersInjector<OrderHistoryFragment> {
    private final javax.inject.Provider<BrandingManager> accountManagerProvider;
    private final javax.inject.Provider<CartManager> cartManagerProvider;
    private final javax.inject.Provider<OrderManager> orderManagerProvider;
    private final javax.inject.Provider<ProductOffersManager> productOffersManagerProvider;
    private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

    public OrderHistoryFragmentInjector(javax.inject.Provider<BrandingManager> accountManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<OrderManager> orderManagerProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.orderManagerProvider = orderManagerProvider;
        this.productOffersManagerProvider = productOffersManagerProvider;
        this.segmentManagerProvider = segmentManagerProvider;
    }

    /**
     * Returns a new injector on each call. The providers are only held here and are not resolved
     * until injectMembers runs.
     */
    public static dagger.MembersInjector<OrderHistoryFragment> create(javax.inject.Provider<BrandingManager> accountManagerProvider, javax.inject.Provider<CartManager> cartManagerProvider, javax.inject.Provider<OrderManager> orderManagerProvider, javax.inject.Provider<ProductOffersManager> productOffersManagerProvider, javax.inject.Provider<SegmentManager> segmentManagerProvider) {
        return new OrderHistoryFragmentInjector(accountManagerProvider, cartManagerProvider, orderManagerProvider, productOffersManagerProvider, segmentManagerProvider);
    }

    @Override
    public void injectMembers(OrderHistoryFragment instance) {
        // The order of these calls does not matter, since each setter writes a separate field and
        // none reads another.
        setAccountManager(instance, accountManagerProvider.get());
        setCartManager(instance, cartManagerProvider.get());
        setOrderManager(instance, orderManagerProvider.get());
        setProductOffersManager(instance, productOffersManagerProvider.get());
        setSegmentManager(instance, segmentManagerProvider.get());
    }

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
