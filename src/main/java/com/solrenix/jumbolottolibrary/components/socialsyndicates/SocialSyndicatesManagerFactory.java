/*
 * Builds SocialSyndicatesManager instances for Dagger. get() resolves the enabled flag,
 * SegmentManager and CustomerDataManager immediately. It wraps the JumboApi and Cache providers in
 * DoubleCheck.lazy, so each manager fetches them at most once, on first use. Every get() creates a
 * new manager, and each new manager registers its own customer ID listener in its constructor.
 */
package com.solrenix.jumbolottolibrary.components.socialsyndicates;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.util.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.api.JumboApi;

import javax.inject.Provider;

public final class SocialSyndicatesManagerFactory implements Factory<SocialSyndicatesManager> {
    private final Provider<Boolean> socialEnabledProvider;
    private final Provider<SegmentManager> segmentManagerProvider;
    private final Provider<JumboApi> apiServiceProvider;
    private final Provider<Cache> cacheProvider;
    private final Provider<CustomerDataManager> customerDataManagerProvider;

    public SocialSyndicatesManagerFactory(
        Provider<Boolean> socialEnabledProvider,
        Provider<SegmentManager> segmentManagerProvider,
        Provider<JumboApi> apiServiceProvider,
        Provider<Cache> cacheProvider,
        Provider<CustomerDataManager> customerDataManagerProvider
    ) {
        this.socialEnabledProvider = socialEnabledProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.cacheProvider = cacheProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
    }

    public static SocialSyndicatesManagerFactory create(
        Provider<Boolean> socialEnabledProvider,
        Provider<SegmentManager> segmentManagerProvider,
        Provider<JumboApi> apiServiceProvider,
        Provider<Cache> cacheProvider,
        Provider<CustomerDataManager> customerDataManagerProvider
    ) {
        return new SocialSyndicatesManagerFactory(socialEnabledProvider, segmentManagerProvider, apiServiceProvider, cacheProvider,
            customerDataManagerProvider);
    }

    /**
     * Takes already-resolved values plus Lazy wrappers and calls the package-private constructor,
     * so code outside this package can still create a manager.
     */
    public static SocialSyndicatesManager newInstance(
        boolean socialEnabled,
        SegmentManager segmentManager,
        dagger.Lazy<JumboApi> apiServiceProvider,
        dagger.Lazy<Cache> cacheProvider,
        CustomerDataManager customerDataManager
    ) {
        return new SocialSyndicatesManager(socialEnabled, segmentManager, apiServiceProvider, cacheProvider, customerDataManager);
    }

    @Override
    public SocialSyndicatesManager get() {
        // The Boolean from socialEnabledProvider is unboxed here, so that provider must not supply
        // null.
        return newInstance(
            socialEnabledProvider.get(), segmentManagerProvider.get(), DoubleCheck.lazy(apiServiceProvider), DoubleCheck.lazy(cacheProvider),
            customerDataManagerProvider.get());
    }
}
