package com.solrenix.jumbolotto.components.cart;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import k.a.a;

/**
 * Builds a new CartListAdapter on each create call. The managers are fetched through get() at that
 * moment, not when the factory is built.
 */
public final class DefaultCartPresenterFactory implements CartListAdapter.CartListAdapterFactory {
    private final a<SessionManager> sessionManagerProvider;
    private final a<SegmentManager> segmentManagerProvider;

    public DefaultCartPresenterFactory(
            a<SessionManager> sessionManagerProvider,
            a<SegmentManager> segmentManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.segmentManagerProvider = segmentManagerProvider;
    }

    /**
     * dimen is passed through unchanged; CartItemsListFragment passes a dimension resource id.
     */
    @Override public CartListAdapter create(CartListAdapter.CartActionListener cartActionListener, int
        dimen) {
        return new CartListAdapter(sessionManagerProvider.get(), segmentManagerProvider.get(), cartActionListener, dimen);
    }
}
