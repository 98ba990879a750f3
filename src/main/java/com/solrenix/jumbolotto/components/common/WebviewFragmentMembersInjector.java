/*
 * Static setters that place WebviewFragment's three dependencies into its package-private fields.
 * The header factory and the API client arrive as dagger Lazy wrappers, so neither is created
 * until loadContent or loadInitialContent first calls get on it.
 */
package com.solrenix.jumbolotto.components.common;

import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

import app.api.JumboApi;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class WebviewFragmentMembersInjector implements MembersInjector<WebviewFragment> {
  public static void injectRequestHeaderFactoryProvider(WebviewFragment instance,
      Lazy<ApiRequestHeaderFactory> requestHeaderFactoryProvider) {
    instance.requestHeaderFactoryProvider = requestHeaderFactoryProvider;
  }

  public static void injectAuthTokenHelper(WebviewFragment instance, UrlBuilder authTokenHelper) {
    instance.authTokenHelper = authTokenHelper;
  }

  public static void injectApiClientProvider(WebviewFragment instance,
      Lazy<JumboApi> apiClientProvider) {
    instance.apiClientProvider = apiClientProvider;
  }
}
