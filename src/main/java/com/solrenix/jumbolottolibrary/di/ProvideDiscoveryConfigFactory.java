/*
 * Dagger factory that supplies a DiscoveryConfig from an EndPointConfigDiscoveryServiceUrl. The
 * URL is first handed to the module's provideDiscoveryServiceUrl, whose return value is dropped.
 * The URL is then checked for null and returned, cast to DiscoveryConfig.
 */
package com.solrenix.jumbolottolibrary.di;

import com.obdalio.services.discovery.DiscoveryConfig;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfigDiscoveryServiceUrl;

import javax.inject.Provider;

public final class ProvideDiscoveryConfigFactory implements dagger.internal.Factory<DiscoveryConfig> {
    private final NetworkingModule module;
    private final Provider<EndPointConfigDiscoveryServiceUrl> urlProvider;

    public ProvideDiscoveryConfigFactory(NetworkingModule module, Provider<EndPointConfigDiscoveryServiceUrl> urlProvider) {
        this.module = module;
        this.urlProvider = urlProvider;
    }

    @Override
    public DiscoveryConfig get() {
        return provideDiscoveryConfig(module, urlProvider.get());
    }

    public static ProvideDiscoveryConfigFactory create(NetworkingModule module, Provider<EndPointConfigDiscoveryServiceUrl> urlProvider) {
        return new ProvideDiscoveryConfigFactory(module, urlProvider);
    }

    public static DiscoveryConfig provideDiscoveryConfig(NetworkingModule instance, EndPointConfigDiscoveryServiceUrl url) {
        // Called only for its effect on the module or the URL; the result is discarded.
        instance.provideDiscoveryServiceUrl(url);
        // The cast below succeeds only if the URL object implements DiscoveryConfig; otherwise
        // every get throws ClassCastException.
        dagger.internal.Preconditions.checkNotNullFromProvides(url);
        // The URL object itself is handed out as the discovery config.
        return (DiscoveryConfig) url;
    }
}
