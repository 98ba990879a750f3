package com.solrenix.jumbolottolibrary.components.socialsyndicates;

import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.util.cache.Cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.api.client.ApiService;

import k.a.a;

/**
 * Dagger factory for SocialSyndicatesManager. Every get() builds a new manager, and each one
 * registers its own customer-id listener.
 */
public final class SocialSyndicatesManagerFactory implements Factory<SocialSyndicatesManager> {
    private final a<Boolean> socialEnabledProvider;
    private final a<SegmentManager> segmentManagerProvider;
    private final a<ApiService> apiServiceProvider;
    private final a<Cache> cacheProvider;
    private final a<CustomerDataManager> customerDataManagerProvider;

    public SocialSyndicatesManagerFactory(
        a<Boolean> socialEnabledProvider,
        a<SegmentManager> segmentManagerProvider,
        a<ApiService> apiServiceProvider,
        a<Cache> cacheProvider,
        a<CustomerDataManager> customerDataManagerProvider
    ) {
        this.socialEnabledProvider = socialEnabledProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.cacheProvider = cacheProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
    }

    public static SocialSyndicatesManagerFactory create(
        a<Boolean> socialEnabledProvider,
        a<SegmentManager> segmentManagerProvider,
        a<ApiService> apiServiceProvider,
        a<Cache> cacheProvider,
        a<CustomerDataManager> customerDataManagerProvider
    ) {
        return new SocialSyndicatesManagerFactory(socialEnabledProvider, segmentManagerProvider, apiServiceProvider, cacheProvider,
            customerDataManagerProvider);
    }

    /**
     * The manager's constructor is package-private, so code outside this package builds managers
     * through this method or get().
     */
    public static SocialSyndicatesManager newInstance(
        boolean socialEnabled,
        SegmentManager segmentManager,
        h.a<ApiService> apiServiceProvider,
        h.a<Cache> cacheProvider,
        CustomerDataManager customerDataManager
    ) {
        return new SocialSyndicatesManager(socialEnabled, segmentManager, apiServiceProvider, cacheProvider, customerDataManager);
    }

    @Override
    public SocialSyndicatesManager get() {
        // The enabled flag is read once here and stored; later changes to the provided value don't
        // reach a manager that already exists.
        return newInstance(
            socialEnabledProvider.get(), segmentManagerProvider.get(), DoubleCheck.a(apiServiceProvider), DoubleCheck.a(cacheProvider),
            customerDataManagerProvider.get());
    }
}
