/*
 * Dagger Factory for JumboRequestInterceptor: get takes a header factory from its provider
 * straight away and wraps the TokenManager provider in DoubleCheck.lazy, so the token manager is
 * resolved on first use.
 */
package com.solrenix.jumbolottolibrary.core.rest;

import com.solrenix.jumbolottolibrary.components.session.TokenManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class JumboRequestInterceptor_Factory implements Factory<JumboRequestInterceptor> {
  private final Provider<ApiRequestHeaderFactory> headerFactoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public JumboRequestInterceptor_Factory(Provider<ApiRequestHeaderFactory> headerFactoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static JumboRequestInterceptor_Factory create(
      Provider<ApiRequestHeaderFactory> headerFactoryProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new JumboRequestInterceptor_Factory(headerFactoryProvider, tokenManagerProvider);
  }

  public static JumboRequestInterceptor newInstance(ApiRequestHeaderFactory headerFactory,
      Lazy<TokenManager> tokenManagerLazy) {
    return new JumboRequestInterceptor(headerFactory, tokenManagerLazy);
  }

  @Override
  public JumboRequestInterceptor get() {
    // Each call builds a new interceptor with a new Lazy; because the interceptor locks on that
    // Lazy, separate instances do not serialize their refreshes against each other.
    return newInstance(headerFactoryProvider.get(), DoubleCheck.lazy(tokenManagerProvider));
  }
}
