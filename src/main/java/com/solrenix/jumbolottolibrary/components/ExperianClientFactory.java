package com.solrenix.jumbolottolibrary.components;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import k.a.a;

import okhttp3.OkHttpClient;

public final class ExperianClientFactory implements Factory<ExperianClient> {
    private final a<ConfigManager> configManagerProvider;
    private final a<OkHttpClient> httpClientProvider;

    public ExperianClientFactory(a<ConfigManager> configManagerProvider, a<OkHttpClient> httpClientProvider) {
        this.configManagerProvider = configManagerProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static ExperianClientFactory create(a<ConfigManager> configManagerProvider, a<OkHttpClient> httpClientProvider) {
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
