package com.solrenix.jumbolottolibrary.components.wallet.payment;

import dagger.internal.e_2;

import k.a.a;

import network.services.api.ApiService;

import okhttp3.a0;

/**
 * Builds a new CardTokenizer on every get(). Nothing is cached here.
 */
public final class CardTokenizer_Factory implements e_2<CardTokenizer> {
    private final a<ApiService> apiServiceProvider;

    private final a<a0> httpClientProvider;

    public CardTokenizer_Factory(a<ApiService> apiServiceProvider,
                                 a<a0> httpClientProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public CardTokenizer get() {
        // newInstance takes h.a arguments, so each provider is passed through dagger.internal.d.a
        // instead of being resolved here.
        return newInstance(dagger.internal.d.a(apiServiceProvider), dagger.internal.d.a(httpClientProvider));
    }

    public static CardTokenizer_Factory create(a<ApiService> apiServiceProvider,
                                               a<a0> httpClientProvider) {
        return new CardTokenizer_Factory(apiServiceProvider, httpClientProvider);
    }

    public static CardTokenizer newInstance(h.a<ApiService> apiService,
                                     h.a<a0> httpClient) {
        return new CardTokenizer(apiService, httpClient);
    }
}
