/*
 * Supplies EndPointConfigDiscoveryServiceUrl instances for dependency injection, passing them an
 * EndpointManager taken from a held Provider. newInstance lets a caller that already has a manager
 * skip the provider.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint;

import com.solrenix.jumbolottolibrary.components.EndpointManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndPointConfigDiscoveryServiceUrl_Factory implements Factory<EndPointConfigDiscoveryServiceUrl> {
    private final Provider<EndpointManager> endpointManagerProvider;

    public EndPointConfigDiscoveryServiceUrl_Factory(Provider<EndpointManager> endpointManagerProvider) {
        this.endpointManagerProvider = endpointManagerProvider;
    }

    public static EndPointConfigDiscoveryServiceUrl_Factory create(Provider<EndpointManager> endpointManagerProvider) {
        return new EndPointConfigDiscoveryServiceUrl_Factory(endpointManagerProvider);
    }

    public static EndPointConfigDiscoveryServiceUrl newInstance(EndpointManager endpointManager) {
        return new EndPointConfigDiscoveryServiceUrl(endpointManager);
    }

    /**
     * Each call asks the provider again and builds a new object. Nothing is cached in this class.
     */
    public EndPointConfigDiscoveryServiceUrl get() {
        return newInstance(this.endpointManagerProvider.get());
    }
}
