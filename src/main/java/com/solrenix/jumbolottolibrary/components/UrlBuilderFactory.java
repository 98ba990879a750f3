package com.solrenix.jumbolottolibrary.components;

import android.content.Context;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import k.a.a;

/**
 * Dagger factory for UrlBuilder. The seven String providers and two String[] providers are
 * positional, so swapping two of the same type still compiles but builds wrong URLs. Their order
 * must match the constructor exactly.
 */
public final class UrlBuilderFactory implements Factory<UrlBuilder> {
  private final a<Context> contextProvider;

  private final a<EndpointManager> endpointManagerProvider;

  private final a<ConfigManager> configManagerProvider;

  private final a<String> pathFormatProvider;

  private final a<String> pathArgFormatProvider;

  private final a<String> pathProvider;

  private final a<String> sitePathProvider;

  private final a<String> altPathFormatProvider;

  private final a<String> basePathProvider;

  private final a<String> urlFormatProvider;

  private final a<String[]> primaryParamsProvider;

  private final a<String[]> secondaryParamsProvider;

  public UrlBuilderFactory(a<Context> contextProvider,
      a<EndpointManager> endpointManagerProvider,
      a<ConfigManager> configManagerProvider, a<String> pathFormatProvider,
      a<String> pathArgFormatProvider, a<String> pathProvider,
      a<String> sitePathProvider, a<String> altPathFormatProvider,
      a<String> basePathProvider, a<String> urlFormatProvider,
      a<String[]> primaryParamsProvider, a<String[]> secondaryParamsProvider) {
    this.contextProvider = contextProvider;
    this.endpointManagerProvider = endpointManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.pathFormatProvider = pathFormatProvider;
    this.pathArgFormatProvider = pathArgFormatProvider;
    this.pathProvider = pathProvider;
    this.sitePathProvider = sitePathProvider;
    this.altPathFormatProvider = altPathFormatProvider;
    this.basePathProvider = basePathProvider;
    this.urlFormatProvider = urlFormatProvider;
    this.primaryParamsProvider = primaryParamsProvider;
    this.secondaryParamsProvider = secondaryParamsProvider;
  }

  @Override
  public UrlBuilder get() {
    // Every get() resolves all twelve providers and builds a new builder.
    return newInstance(contextProvider.get(), endpointManagerProvider.get(), configManagerProvider.get(), pathFormatProvider.get(), pathArgFormatProvider.get(), pathProvider.get(), sitePathProvider.get(), altPathFormatProvider.get(), basePathProvider.get(), urlFormatProvider.get(), primaryParamsProvider.get(), secondaryParamsProvider.get());
  }

  public static UrlBuilderFactory create(a<Context> contextProvider,
      a<EndpointManager> endpointManagerProvider,
      a<ConfigManager> configManagerProvider, a<String> pathFormatProvider,
      a<String> pathArgFormatProvider, a<String> pathProvider,
      a<String> sitePathProvider, a<String> altPathFormatProvider,
      a<String> basePathProvider, a<String> urlFormatProvider,
      a<String[]> primaryParamsProvider, a<String[]> secondaryParamsProvider) {
    return new UrlBuilderFactory(contextProvider, endpointManagerProvider, configManagerProvider, pathFormatProvider, pathArgFormatProvider, pathProvider, sitePathProvider, altPathFormatProvider, basePathProvider, urlFormatProvider, primaryParamsProvider, secondaryParamsProvider);
  }

  /**
   * Passes every argument straight through in constructor order, with no null checks.
   */
  public static UrlBuilder newInstance(Context context, EndpointManager endpointManager,
      ConfigManager configManager, String pathFormat, String pathArgFormat, String path,
      String sitePath, String altPathFormat, String basePath, String urlFormat,
      String[] primaryParams, String[] secondaryParams) {
    return new UrlBuilder(context, endpointManager, configManager, pathFormat, pathArgFormat, path, sitePath, altPathFormat, basePath, urlFormat, primaryParams, secondaryParams);
  }
}
