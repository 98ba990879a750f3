package com.solrenix.jumbolottolibrary.components.wallet.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.JumboApi;

import okhttp3.a0;

/**
 * Builds a new CardTokenizer on every get(). Nothing is cached here.
 */
public final class CardTokenizer_Factory implements Factory<CardTokenizer> {
    private final Provider<JumboApi> apiServiceProvider;

    private final Provider<a0> httpClientProvider;

    public CardTokenizer_Factory(Provider<JumboApi> apiServiceProvider,
                                 Provider<a0> httpClientProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public CardTokenizer get() {
        // newInstance takes h.a arguments, so each provider is passed through dagger.internal.d.a
        // instead of being resolved here.
        return newInstance(dagger.internal.d.a(apiServiceProvider), dagger.internal.d.a(httpClientProvider));
    }

    public static CardTokenizer_Factory create(Provider<JumboApi> apiServiceProvider,
                                               Provider<a0> httpClientProvider) {
        return new CardTokenizer_Factory(apiServiceProvider, httpClientProvider);
    }

    public static CardTokenizer newInstance(dagger.Lazy<JumboApi> apiService,
                                     dagger.Lazy<a0> httpClient) {
        return new CardTokenizer(apiService, httpClient);
    }
}
