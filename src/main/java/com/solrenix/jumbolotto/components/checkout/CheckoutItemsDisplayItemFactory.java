/*
 * Dagger factory for CheckoutItemsDisplayItem. get() pulls a SegmentManager from the provider and
 * passes it to newInstance, so each call builds a new display item around whatever instance the
 * provider returns.
 */
package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutItemsDisplayItemFactory implements Factory<CheckoutItemsDisplayItem> {

    private final Provider<SegmentManager> segmentManagerProvider;

    public CheckoutItemsDisplayItemFactory(Provider<SegmentManager> segmentManagerProvider) {
        this.segmentManagerProvider = segmentManagerProvider;
    }

    public static CheckoutItemsDisplayItemFactory create(Provider<SegmentManager> segmentManagerProvider) {
        return new CheckoutItemsDisplayItemFactory(segmentManagerProvider);
    }

    public static CheckoutItemsDisplayItem newInstance(SegmentManager segmentManager) {
        return new CheckoutItemsDisplayItem(segmentManager);
    }

    /**
     * The provider is queried on each call rather than once in the constructor.
     */
    @Override public CheckoutItemsDisplayItem get() {
        return newInstance(segmentManagerProvider.get());
    }
}
