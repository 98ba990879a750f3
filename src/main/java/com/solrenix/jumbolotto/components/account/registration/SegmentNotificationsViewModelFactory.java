/*
 * Supplies SegmentNotificationsViewModel objects to Dagger. Each one wraps the SegmentManager that
 * the single provider returns at the moment get() is called.
 */
package com.solrenix.jumbolotto.components.account.registration;

import com.solrenix.jumbolottolibrary.components.SegmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentNotificationsViewModelFactory implements Factory<SegmentNotificationsViewModel> {
    private final Provider<SegmentManager> segmentManagerProvider;

    public SegmentNotificationsViewModelFactory(Provider<SegmentManager> segmentManagerProvider) {
        this.segmentManagerProvider = segmentManagerProvider;
    }

    public static SegmentNotificationsViewModelFactory create(Provider<SegmentManager> segmentManagerProvider) {
        return new SegmentNotificationsViewModelFactory(segmentManagerProvider);
    }

    /**
     * Static path that builds the view model directly from a SegmentManager the caller already
     * has, skipping the provider.
     */
    public static SegmentNotificationsViewModel newInstance(SegmentManager segmentManager) {
        return new SegmentNotificationsViewModel(segmentManager);
    }

    @Override
    public SegmentNotificationsViewModel get() {
        return newInstance(segmentManagerProvider.get());
    }
}
