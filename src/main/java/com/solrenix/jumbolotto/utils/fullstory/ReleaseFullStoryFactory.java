/*
 * Supplies FullStory.ReleaseFullStory instances for Dagger, passing a segment manager and the
 * customer data manager as lazy handles. As in the preference-based factory, get() wraps both
 * providers with DoubleCheck.lazy, which delays their creation until the ReleaseFullStory first
 * asks and returns the cached value on later reads. Only the first dependency differs: this path
 * takes a SegmentManager instead of the enabled-preference object.
 */
package com.solrenix.jumbolotto.utils.fullstory;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ReleaseFullStoryFactory implements Factory<FullStory.ReleaseFullStory> {
    private final javax.inject.Provider<SegmentManager> segmentManagerProvider;

    private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

    public ReleaseFullStoryFactory(javax.inject.Provider<SegmentManager> segmentManagerProvider,
                                   javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
        this.segmentManagerProvider = segmentManagerProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
    }

    public static ReleaseFullStoryFactory create(javax.inject.Provider<SegmentManager> segmentManagerProvider,
                                                 javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
        return new ReleaseFullStoryFactory(segmentManagerProvider, customerDataManagerProvider);
    }

    public static FullStory.ReleaseFullStory newInstance(dagger.Lazy<SegmentManager> segmentManagerProvider,
                                                         dagger.Lazy<CustomerDataManager> customerDataManagerProvider) {
        return new FullStory.ReleaseFullStory(segmentManagerProvider, customerDataManagerProvider);
    }

    @Override
    public FullStory.ReleaseFullStory get() {
        // Both wrappers are created anew on each call, so each returned ReleaseFullStory holds its
        // own lazy handles and its own cached values.
        return newInstance(DoubleCheck.lazy(segmentManagerProvider), DoubleCheck.lazy(customerDataManagerProvider));
    }
}
