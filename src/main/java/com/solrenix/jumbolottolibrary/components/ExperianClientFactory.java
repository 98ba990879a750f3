/*
 * Creates a new ExperianClient on each get call from a ConfigManager and an OkHttpClient. The
 * ExperianClient constructor is package-private, so code outside this package builds one through
 * the public static newInstance.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ExperianClientFactory implements Factory<ExperianClient> {
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<OkHttpClient> httpClientProvider;

    public ExperianClientFactory(Provider<ConfigManager> configManagerProvider, Provider<OkHttpClient> httpClientProvider) {
        this.configManagerProvider = configManagerProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static ExperianClientFactory create(Provider<ConfigManager> configManagerProvider, Provider<OkHttpClient> httpClientProvider) {
        return new ExperianClientFactory(configManagerProvider, httpClientProvider);
    }

    public static ExperianClient newInstance(ConfigManager configManager, OkHttpClient httpClient) {
        return new ExperianClient(configManager, httpClient);
    }

    @Override
    public ExperianClient get() {
        return newInstance(this.configManagerProvider.get(), this.httpClientProvider.get());
    }
}
