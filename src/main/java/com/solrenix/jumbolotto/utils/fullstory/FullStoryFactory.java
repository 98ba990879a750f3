/*
 * Supplies FullStory.PreferenceFullStory instances for Dagger, passing the enabled-preference
 * object and the customer data manager as lazy handles rather than ready objects. get() wraps each
 * stored provider with DoubleCheck.lazy, so neither dependency is built until the
 * PreferenceFullStory first reads it. After that first read, each handle keeps returning the same
 * cached value.
 */
package com.solrenix.jumbolotto.utils.fullstory;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class FullStoryFactory implements Factory<FullStory.PreferenceFullStory> {

    private final javax.inject.Provider<FullStoryEnabledPreference> fullStoryProvider;

    private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

    public FullStoryFactory(javax.inject.Provider<FullStoryEnabledPreference> fullStoryProvider,
                            javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
        this.fullStoryProvider = fullStoryProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
    }

    public static FullStoryFactory create(javax.inject.Provider<FullStoryEnabledPreference> fullStoryProvider,
                                          javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
        return new FullStoryFactory(fullStoryProvider, customerDataManagerProvider);
    }

    public static FullStory.PreferenceFullStory newInstance(dagger.Lazy<FullStoryEnabledPreference> fullStoryProvider,
                                                            dagger.Lazy<CustomerDataManager> customerDataManagerProvider) {
        return new FullStory.PreferenceFullStory(fullStoryProvider,
                customerDataManagerProvider);
    }

    @Override
    public FullStory.PreferenceFullStory get() {
        // A fresh pair of lazy wrappers is made on every call, so each returned
        // PreferenceFullStory has its own handles and caches its own values rather than sharing
        // them with earlier results.
        return newInstance(DoubleCheck.lazy(fullStoryProvider), DoubleCheck.lazy(customerDataManagerProvider));
    }
}
