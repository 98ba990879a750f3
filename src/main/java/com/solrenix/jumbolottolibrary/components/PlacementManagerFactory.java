/*
 * Builds PlacementManager instances for Dagger. get resolves the fetcher, session, cart, segment,
 * customer-data and subvariant providers right away. It wraps the AnonCartTokenStore and
 * EventQueue providers with DoubleCheck.lazy, so each is looked up only when the manager first
 * uses it and is then reused. Every get call makes a new manager, and because the manager's
 * constructor registers a cart listener, each one adds another listener to the CartManager it
 * receives. newInstance builds a manager from values that are already resolved.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue;
import com.solrenix.jumbolottolibrary.components.session.AnonCartTokenStore;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacementManagerFactory implements Factory<PlacementManager> {
    private final Provider<PlacementsFetcher> placementsApiProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<CartManager> cartManagerProvider;

    private final Provider<SegmentManager> segmentManagerProvider;

    private final Provider<CustomerDataManager> customerDataManagerProvider;

    private final Provider<AnonCartTokenStore> sessionProvider;

    private final Provider<EventQueue> eventQueueProvider;

    private final Provider<SubvariantManager> subvariantManagerProvider;

    /**
     * Stores the providers only. None is called until get, so building the factory resolves no
     * dependency.
     */
    public PlacementManagerFactory(Provider<PlacementsFetcher> placementsApiProvider, Provider<SessionManager> sessionManagerProvider, Provider<CartManager> cartManagerProvider, Provider<SegmentManager> segmentManagerProvider, Provider<CustomerDataManager> customerDataManagerProvider, Provider<AnonCartTokenStore> sessionProvider, Provider<EventQueue> eventQueueProvider, Provider<SubvariantManager> subvariantManagerProvider) {
        this.placementsApiProvider = placementsApiProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.cartManagerProvider = cartManagerProvider;
        this.segmentManagerProvider = segmentManagerProvider;
        this.customerDataManagerProvider = customerDataManagerProvider;
        this.sessionProvider = sessionProvider;
        this.eventQueueProvider = eventQueueProvider;
        this.subvariantManagerProvider = subvariantManagerProvider;
    }

    /**
     * Static counterpart of the constructor. Segment comes before customer data here, in
     * newInstance and in PlacementManager's constructor, and the argument order must stay aligned
     * across all three.
     */
    public static PlacementManagerFactory create(Provider<PlacementsFetcher> placementsApiProvider, Provider<SessionManager> sessionManagerProvider, Provider<CartManager> cartManagerProvider, Provider<SegmentManager> segmentManagerProvider, Provider<CustomerDataManager> customerDataManagerProvider, Provider<AnonCartTokenStore> sessionProvider, Provider<EventQueue> eventQueueProvider, Provider<SubvariantManager> subvariantManagerProvider) {
        return new PlacementManagerFactory(placementsApiProvider, sessionManagerProvider, cartManagerProvider, segmentManagerProvider, customerDataManagerProvider, sessionProvider, eventQueueProvider, subvariantManagerProvider);
    }

    public static PlacementManager newInstance(PlacementsFetcher placementsApi, SessionManager sessionManager, CartManager cartManager, SegmentManager segmentManager, CustomerDataManager customerDataManager, Lazy<AnonCartTokenStore> sessionProvider, Lazy<EventQueue> eventQueueProvider, SubvariantManager subvariantManager) {
        return new PlacementManager(placementsApi, sessionManager, cartManager, segmentManager, customerDataManager, sessionProvider, eventQueueProvider, subvariantManager);
    }

    @Override
    public PlacementManager get() {
        // The Lazy wrappers are made fresh on each call, so the token store and event queue
        // lookups are cached per manager, not shared across managers.
        return newInstance(placementsApiProvider.get(), sessionManagerProvider.get(), cartManagerProvider.get(), segmentManagerProvider.get(), customerDataManagerProvider.get(), DoubleCheck.lazy(sessionProvider), DoubleCheck.lazy(eventQueueProvider), subvariantManagerProvider.get());
    }
}
