/*
 * Dagger factory for CardTokenizer. It keeps the JumboApi and OkHttpClient providers and builds a
 * new CardTokenizer on each get(). create wraps the providers in a factory, and newInstance holds
 * the constructor call that get() uses.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.JumboApi;

import okhttp3.OkHttpClient;

public final class CardTokenizer_Factory implements Factory<CardTokenizer> {
    /**
     * Held unresolved. DoubleCheck.lazy resolves a provider on the first Lazy.get() and caches the
     * result, so the API service and HTTP client are not built until needed. Each CardTokenizer
     * gets its own cache.
     */
    private final Provider<JumboApi> apiServiceProvider;

    private final Provider<OkHttpClient> httpClientProvider;

    public CardTokenizer_Factory(Provider<JumboApi> apiServiceProvider,
                                 Provider<OkHttpClient> httpClientProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public CardTokenizer get() {
        // newInstance takes Lazy arguments, so each provider is passed through DoubleCheck.lazy
        // instead of being resolved here.
        return newInstance(dagger.internal.DoubleCheck.lazy(apiServiceProvider), dagger.internal.DoubleCheck.lazy(httpClientProvider));
    }

    public static CardTokenizer_Factory create(Provider<JumboApi> apiServiceProvider,
                                               Provider<OkHttpClient> httpClientProvider) {
        return new CardTokenizer_Factory(apiServiceProvider, httpClientProvider);
    }

    /**
     * Hands the Lazy values straight to the constructor, so the caller decides how and when they
     * resolve.
     */
    public static CardTokenizer newInstance(dagger.Lazy<JumboApi> apiService,
                                     dagger.Lazy<OkHttpClient> httpClient) {
        return new CardTokenizer(apiService, httpClient);
    }
}
