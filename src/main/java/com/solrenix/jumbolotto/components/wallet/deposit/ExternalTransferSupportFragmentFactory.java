/*
 * Builds ExternalTransferSupportFragment instances for Dagger, handing each fragment Lazy wrappers
 * instead of resolved objects. get() wraps each Provider with DoubleCheck.lazy. The UrlBuilder and
 * ApiRequestHeaderFactory are therefore fetched only when the fragment first asks for them, and
 * that fragment then reuses them.
 */
package com.solrenix.jumbolotto.components.wallet.deposit;

import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds an ExternalTransferSupportFragment from a UrlBuilder provider and an
 * ApiRequestHeaderFactory provider. Every get() call returns a new fragment.
 */
public final class ExternalTransferSupportFragmentFactory implements Factory<ExternalTransferSupportFragment> {
    private final Provider<UrlBuilder> sessionProvider;

    private final Provider<ApiRequestHeaderFactory> headerFactoryProvider;

    public ExternalTransferSupportFragmentFactory(Provider<UrlBuilder> sessionProvider,
            Provider<ApiRequestHeaderFactory> headerFactoryProvider) {
        this.sessionProvider = sessionProvider;
        this.headerFactoryProvider = headerFactoryProvider;
    }

    public static ExternalTransferSupportFragmentFactory create(
            Provider<UrlBuilder> sessionProvider, Provider<ApiRequestHeaderFactory> headerFactoryProvider) {
        return new ExternalTransferSupportFragmentFactory(sessionProvider, headerFactoryProvider);
    }

    /**
     * Takes Lazy values directly for callers that already hold them. The arguments pass to the
     * fragment constructor unchanged.
     */
    public static ExternalTransferSupportFragment newInstance(
            Lazy<UrlBuilder> sessionProvider,
            Lazy<ApiRequestHeaderFactory> headerFactoryProvider) {
        return new ExternalTransferSupportFragment(sessionProvider, headerFactoryProvider);
    }

    @Override
    public ExternalTransferSupportFragment get() {
        // Fresh Lazy wrappers are made on each call, so one fragment's memoized UrlBuilder or
        // header factory is never the same wrapper as another's.
        return newInstance(DoubleCheck.lazy(sessionProvider), DoubleCheck.lazy(headerFactoryProvider));
    }
}
