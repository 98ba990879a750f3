/*
 * Dagger factory for SummaryCalculator. get() takes a SegmentManager from the provider and hands
 * it to newInstance, so each call builds a new calculator.
 */
package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryCalculatorFactory implements Factory<SummaryCalculator> {

    private final Provider<SegmentManager> segmentManagerProvider;

    public SummaryCalculatorFactory(Provider<SegmentManager> segmentManagerProvider) {
        this.segmentManagerProvider = segmentManagerProvider;
    }

    public static SummaryCalculatorFactory create(Provider<SegmentManager> segmentManagerProvider) {
        return new SummaryCalculatorFactory(segmentManagerProvider);
    }

    public static SummaryCalculator newInstance(SegmentManager segmentManager) {
        return new SummaryCalculator(segmentManager);
    }

    /**
     * The provider is queried on each call, not once when the factory is created.
     */
    @Override public SummaryCalculator get() {
        return newInstance(segmentManagerProvider.get());
    }
}
