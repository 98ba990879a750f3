/*
 * Builds RecurringPurchaseFeatures for Dagger. get resolves the SegmentManager provider and
 * constructs a new instance on every call, while newInstance lets callers that already hold a
 * SegmentManager build one directly.
 */
package com.solrenix.jumbolottolibrary.components;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecurringPurchaseFeaturesFactory implements Factory<RecurringPurchaseFeatures> {

    private final Provider<SegmentManager> segmentManagerProvider;

    public RecurringPurchaseFeaturesFactory(Provider<SegmentManager> segmentManagerProvider) {
        this.segmentManagerProvider = segmentManagerProvider;
    }

    public static RecurringPurchaseFeaturesFactory create(Provider<SegmentManager> segmentManagerProvider) {
        return new RecurringPurchaseFeaturesFactory(segmentManagerProvider);
    }

    public static RecurringPurchaseFeatures newInstance(SegmentManager segmentManager) {
        return new RecurringPurchaseFeatures(segmentManager);
    }

    @Override
    public RecurringPurchaseFeatures get() {
        // The provider is read on each call, so how SegmentManager is scoped decides whether
        // instances share one.
        return newInstance(segmentManagerProvider.get());
    }
}
