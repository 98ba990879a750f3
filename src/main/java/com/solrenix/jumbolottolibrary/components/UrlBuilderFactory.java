/*
 * Supplies UrlBuilder objects through Dagger's Factory interface. Twelve providers are kept, and
 * each get call reads every one of them once, in constructor order, and passes the values to
 * newInstance. Nothing is cached, so each get returns a new builder. Seven providers share the
 * type Provider<String> and two share Provider<String[]>, so for those the position in the
 * argument list is the only thing that ties each value to its UrlBuilder parameter.
 */
package com.solrenix.jumbolottolibrary.components;

import android.content.Context;

import com.solrenix.jumbolottolibrary.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlBuilderFactory implements Factory<UrlBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The compiler cannot tell the seven string providers apart. Swapping path and sitePath, for
   * example, would still compile and would build base and site URLs from the wrong paths. Their
   * order must match UrlBuilder's parameters in the constructor, get, create and newInstance.
   */
  private final Provider<String> pathFormatProvider;

  private final Provider<String> pathArgFormatProvider;

  private final Provider<String> pathProvider;

  private final Provider<String> sitePathProvider;

  private final Provider<String> altPathFormatProvider;

  private final Provider<String> basePathProvider;

  private final Provider<String> urlFormatProvider;

  /**
   * The arrays are passed on as given. UrlBuilder wraps them with Arrays.asList, which is a view
   * and not a copy, so if a provider hands out one shared array, every builder shares it.
   */
  private final Provider<String[]> primaryParamsProvider;

  private final Provider<String[]> secondaryParamsProvider;

  public UrlBuilderFactory(Provider<Context> contextProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<String> pathFormatProvider,
      Provider<String> pathArgFormatProvider, Provider<String> pathProvider,
      Provider<String> sitePathProvider, Provider<String> altPathFormatProvider,
      Provider<String> basePathProvider, Provider<String> urlFormatProvider,
      Provider<String[]> primaryParamsProvider, Provider<String[]> secondaryParamsProvider) {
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
    // Keep this argument order in step with newInstance whenever a parameter is added, because the
    // shared string types mean a mismatch will not be caught at compile time.
    return newInstance(contextProvider.get(), endpointManagerProvider.get(), configManagerProvider.get(), pathFormatProvider.get(), pathArgFormatProvider.get(), pathProvider.get(), sitePathProvider.get(), altPathFormatProvider.get(), basePathProvider.get(), urlFormatProvider.get(), primaryParamsProvider.get(), secondaryParamsProvider.get());
  }

  /**
   * create only stores the providers; none of them is called until get runs.
   */
  public static UrlBuilderFactory create(Provider<Context> contextProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<String> pathFormatProvider,
      Provider<String> pathArgFormatProvider, Provider<String> pathProvider,
      Provider<String> sitePathProvider, Provider<String> altPathFormatProvider,
      Provider<String> basePathProvider, Provider<String> urlFormatProvider,
      Provider<String[]> primaryParamsProvider, Provider<String[]> secondaryParamsProvider) {
    return new UrlBuilderFactory(contextProvider, endpointManagerProvider, configManagerProvider, pathFormatProvider, pathArgFormatProvider, pathProvider, sitePathProvider, altPathFormatProvider, basePathProvider, urlFormatProvider, primaryParamsProvider, secondaryParamsProvider);
  }

  /**
   * Lets callers that hold concrete values build a UrlBuilder without providers, following the
   * same positional order.
   */
  public static UrlBuilder newInstance(Context context, EndpointManager endpointManager,
      ConfigManager configManager, String pathFormat, String pathArgFormat, String path,
      String sitePath, String altPathFormat, String basePath, String urlFormat,
      String[] primaryParams, String[] secondaryParams) {
    return new UrlBuilder(context, endpointManager, configManager, pathFormat, pathArgFormat, path, sitePath, altPathFormat, basePath, urlFormat, primaryParams, secondaryParams);
  }
}
