/*
 * Creates a CartListAdapter for each create call, taking a SessionManager and a SegmentManager
 * from the injected providers along with the caller's action listener and dimension value.
 */
package com.solrenix.jumbolotto.components.cart;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;

import javax.inject.Provider;

public final class DefaultCartPresenterFactory implements CartListAdapter.CartListAdapterFactory {
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<SegmentManager> segmentManagerProvider;

    public DefaultCartPresenterFactory(
            Provider<SessionManager> sessionManagerProvider,
            Provider<SegmentManager> segmentManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.segmentManagerProvider = segmentManagerProvider;
    }

    @Override public CartListAdapter create(CartListAdapter.CartActionListener cartActionListener, int
        dimen) {
        // The providers are read inside create, not in the constructor, so each adapter gets
        // whatever the providers return at the moment it is created.
        return new CartListAdapter(sessionManagerProvider.get(), segmentManagerProvider.get(), cartActionListener, dimen);
    }
}
