package com.solrenix.jumbolottolibrary;

import android.app.Application;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import javax.inject.Provider;

import com.solrenix.util.networking.retrofit.tasks.caching.TaskCache;

/**
 * Test fixture: the library's object graph as the app's DI (DaggerAppComponent, P14, not in the
 * build) wires it, line for line, with the AppConfig values as constants and the discovery
 * endpoint pointed at the backend stand-in.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LibraryGraph {
  private static final Provider NULL_PROVIDER = () -> null;

  private final String baseUrl;
  private final com.solrenix.jumbolottolibrary.di.ApplicationModule applicationModule;
  private final com.solrenix.jumbolottolibrary.di.NetworkingModule networkingModule = new com.solrenix.jumbolottolibrary.di.NetworkingModule(false, false);
  private final com.solrenix.jumbolottolibrary.di.TimeoutDefaults timeoutDefaults = new com.solrenix.jumbolottolibrary.di.TimeoutDefaults();
  private Provider apiRequestHeaderFactoryProvider;
  private Provider retrofitProvider;
  private Provider jumboApiProvider;
  private Provider customerDataManagerProvider;
  private Provider attributionManagerProvider;
  private Provider resolverInterceptorProvider;
  private Provider applicationProvider;
  private Provider sharedPreferencesProvider;
  private Provider lastUsedPreferenceProvider;
  private Provider contextProvider;
  private Provider endPointConfigProvider;
  private Provider apiKeyProvider;
  private Provider endpointManagerProvider;
  private Provider connectTimeoutIntegerProvider;
  private Provider readTimeoutIntegerProvider;
  private Provider userAgentStringProvider;
  private Provider userAgentInterceptorProvider;
  private Provider debugLogEnabledBooleanProvider;
  private Provider provideHttpClientOkHttpClientProvider;
  private Provider developmentEndpointManagerEndpointManagerProvider;
  private Provider endPointConfigDiscoveryServiceUrlProvider;
  private Provider discoveryConfigProvider;
  private Provider chuckerInterceptorProvider;
  private Provider handlerMaintenanceInterceptorProvider;
  private Provider discoveryClientProvider;
  private Provider analyticsAuditProvider;
  private Provider attributionDataPreferenceProvider;
  private Provider regionalAreaPreferenceProvider;
  private Provider moshiProvider;
  private Provider maxWorkersIntegerProvider;
  private Provider dispatcherProvider;
  private Provider queueDispatchWorkerFactoryProvider;
  private Provider taskCacheMapProvider;
  private Provider appSlugStringProvider;
  private Provider featureDisabledBooleanProvider;
  private Provider customerPreferenceProvider;
  private Provider accountMigrationPromptPreferenceProvider;
  private Provider defaultUsernamePreferenceProvider;
  private Provider accessTokenPreferenceProvider;
  private Provider refreshTokenPreferenceProvider;
  private Provider adminApiProvider;
  private Provider tokenManagerProvider;
  private Provider defaultAnonCartTokenPreferenceProvider;
  private Provider defaultAnonCartExpiresPreferenceProvider;
  private Provider anonCartTokenStoreProvider;
  private Provider networkCacheEnabledBooleanProvider;
  private Provider cacheProvider;
  private Provider purchaseChannelPreferenceProvider;
  private Provider sessionManagerProvider;
  private Provider pushEnabledBooleanProvider;
  private Provider playServicesUtilProvider;
  private Provider pushTokenPreferenceProvider;
  private Provider pushMessagingManagerProvider;
  private Provider timestampGeneratorProvider;
  private Provider adsOverrideBooleanProvider;
  private Provider trackingOverrideBooleanProvider;
  private Provider debugOverrideBooleanProvider;
  private Provider deviceIdentifierProvider;
  private Provider serverSuppliedConfigurationPreferenceProvider;
  private Provider supportEmailStringProvider;
  private Provider configManagerProvider;
  private Provider subvariantManagerProvider;
  private Provider jumboRequestInterceptorProvider;
  private Provider useNoisyInterceptorPreferenceProvider;
  private Provider noisyRequestInterceptorProvider;
  private Provider serverStatusInterceptorProvider;
  private Provider levelProvider;
  private Provider performanceMonitorProvider;
  private Provider provideCallAdapterProvider;
  private Provider customerAccessorProvider;
  private Provider apiCacheKeyFactoryProvider;
  private Provider lookupProvider;
  private Provider longProvider;
  private Provider eventDatabaseProvider;
  private Provider eventQueryBuilderProvider;
  private Provider serverSegmentPreferenceProvider;
  private Provider serverFeatureAuthPreferenceProvider;
  private Provider listProvider;
  private Provider segmentManagerProvider;
  private Provider eventQueueProvider;
  private Provider analyticsEnabledBooleanProvider;
  private Provider analyticsDispatcherProvider;
  private Provider basicAuthInterceptorProvider;
  private Provider authenticatedClientOkHttpClientProvider;
  private Provider webViewEnabledBooleanProvider;
  private Provider socialSyndicatesManagerProvider;
  private Provider lotteryBrandingResourceProviderProvider;
  private Provider brandingPreferenceProvider;
  private Provider brandingManagerProvider;
  private Provider orderManagerProvider;
  private Provider productOffersManagerProvider;
  private Provider productOffersLoaderProvider;
  private Provider cartUrlFormatStringProvider;
  private Provider claimUrlFormatStringProvider;
  private Provider depositPathStringProvider;
  private Provider withdrawPathStringProvider;
  private Provider responsibleGamingPathStringProvider;
  private Provider autoLoginTokenPlaceholderStringProvider;
  private Provider transferUrlFormatStringProvider;
  private Provider stringArrayProvider;
  private Provider urlBuilderProvider;
  private Provider cartManagerProvider;
  private Provider regionalCountryPreferenceProvider;
  private Provider regionalRulesManagerProvider;

  public LibraryGraph(Application application, String baseUrl) {
    this.baseUrl = baseUrl;
    this.applicationModule = new com.solrenix.jumbolottolibrary.di.ApplicationModule(application);
    this.apiRequestHeaderFactoryProvider = new DelegateFactory<>();
    this.retrofitProvider = new DelegateFactory<>();
    this.jumboApiProvider = new DelegateFactory<>();
    this.customerDataManagerProvider = new DelegateFactory<>();
    this.attributionManagerProvider = new DelegateFactory<>();
    this.resolverInterceptorProvider = new DelegateFactory<>();
    this.applicationProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ApplicationFactory.create(applicationModule));
    this.sharedPreferencesProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.SharedPreferencesFactory.create(applicationModule, applicationProvider));
    this.lastUsedPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.LastUsedPreference_Factory.create(sharedPreferencesProvider));
    this.contextProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideContextFactory.create(applicationModule));
    this.endPointConfigProvider = () -> new com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig("AU", "Stand-in", baseUrl, false, null, null);
    this.apiKeyProvider = () -> new com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey("key", "secret");
    this.endpointManagerProvider = DoubleCheck.provider(() -> new com.solrenix.jumbolottolibrary.components.EndpointManager.StaticEndpointManager((com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig) endPointConfigProvider.get(), (com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey) apiKeyProvider.get()));
    this.connectTimeoutIntegerProvider = com.solrenix.jumbolottolibrary.di.ConnectTimeoutFactory.create(timeoutDefaults);
    this.readTimeoutIntegerProvider = com.solrenix.jumbolottolibrary.di.ReadTimeoutFactory.create(timeoutDefaults);
    this.userAgentStringProvider = () -> "JumboLotto/210224.0-play (Android)";
    this.userAgentInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.NetworkClientFactory.create(networkingModule, userAgentStringProvider));
    this.debugLogEnabledBooleanProvider = () -> false;
    this.provideHttpClientOkHttpClientProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideHttpClientFactory.create(networkingModule, connectTimeoutIntegerProvider, readTimeoutIntegerProvider, userAgentInterceptorProvider, debugLogEnabledBooleanProvider));
    this.developmentEndpointManagerEndpointManagerProvider = endpointManagerProvider;
    this.endPointConfigDiscoveryServiceUrlProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfigDiscoveryServiceUrl_Factory.create(developmentEndpointManagerEndpointManagerProvider));
    this.discoveryConfigProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideDiscoveryServiceFactory.create(networkingModule, endPointConfigDiscoveryServiceUrlProvider));
    this.chuckerInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ChuckerInterceptorFactory.create(networkingModule, contextProvider));
    this.handlerMaintenanceInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideRequestLoggerFactory.create(networkingModule));
    this.discoveryClientProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.DiscoveryServiceFactory.create(networkingModule, contextProvider, discoveryConfigProvider, userAgentInterceptorProvider, chuckerInterceptorProvider, handlerMaintenanceInterceptorProvider, debugLogEnabledBooleanProvider));
    this.analyticsAuditProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.AnalyticsAudit_Factory.create(contextProvider, debugLogEnabledBooleanProvider));
    this.attributionDataPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.AttributionDataPreference_Factory.create(sharedPreferencesProvider));
    this.regionalAreaPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.RegionalAreaPreferenceFactory.create(sharedPreferencesProvider));
    this.moshiProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideMoshiFactory.create(networkingModule));
    this.customerPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.CustomerPreferenceFactory.create(sharedPreferencesProvider, moshiProvider));
    this.accountMigrationPromptPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.AccountMigrationPromptPreferenceFactory.create(sharedPreferencesProvider, moshiProvider));
    this.defaultUsernamePreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.DefaultUsernamePreferenceFactory.create(sharedPreferencesProvider));
    this.accessTokenPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.AccessTokenPreferenceFactory.create(contextProvider, sharedPreferencesProvider));
    this.refreshTokenPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.RefreshTokenPreferenceFactory.create(contextProvider, sharedPreferencesProvider));
    this.adminApiProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideCustomApiFactory.create(networkingModule, retrofitProvider));
    this.tokenManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.TokenManagerFactory.create(accessTokenPreferenceProvider, refreshTokenPreferenceProvider, jumboApiProvider, adminApiProvider));
    this.defaultAnonCartTokenPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.DefaultAnonCartTokenPreferenceFactory.create(sharedPreferencesProvider));
    this.defaultAnonCartExpiresPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.DefaultAnonCartExpiresPreferenceFactory.create(sharedPreferencesProvider));
    this.anonCartTokenStoreProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.SessionPreferencesFactory.create(defaultAnonCartTokenPreferenceProvider, defaultAnonCartExpiresPreferenceProvider, jumboApiProvider));
    this.networkCacheEnabledBooleanProvider = () -> true;
    this.cacheProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.CacheFactory.create(networkingModule, networkCacheEnabledBooleanProvider));
    this.purchaseChannelPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.PreferenceProviderFactory.create(sharedPreferencesProvider));
    this.sessionManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.SessionManagerFactory.create(defaultUsernamePreferenceProvider, tokenManagerProvider, customerDataManagerProvider, anonCartTokenStoreProvider, apiRequestHeaderFactoryProvider, jumboApiProvider, adminApiProvider, cacheProvider, purchaseChannelPreferenceProvider));
    this.pushEnabledBooleanProvider = () -> false;
    this.playServicesUtilProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.PlayServicesUtil_Factory.create(contextProvider));
    this.pushTokenPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.pushmessaging.PushTokenPreferenceFactory.create(sharedPreferencesProvider));
    this.appSlugStringProvider = () -> "examplegames_results";
    this.pushMessagingManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManagerFactory.create(pushEnabledBooleanProvider, jumboApiProvider, playServicesUtilProvider, pushTokenPreferenceProvider, customerDataManagerProvider, debugLogEnabledBooleanProvider, appSlugStringProvider, moshiProvider));
    this.timestampGeneratorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.TimestampGeneratorFactory.create(networkingModule));
    this.adsOverrideBooleanProvider = NULL_PROVIDER;
    this.trackingOverrideBooleanProvider = NULL_PROVIDER;
    this.debugOverrideBooleanProvider = NULL_PROVIDER;
    this.deviceIdentifierProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.DeviceIdentifier_Factory.create(contextProvider, sharedPreferencesProvider));
    this.serverSuppliedConfigurationPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.config.ServerSuppliedConfigurationPreference_Factory.create(sharedPreferencesProvider, moshiProvider));
    this.supportEmailStringProvider = () -> "support@examplegames.example";
    this.configManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.config.ConfigManager_Factory.create(jumboApiProvider, NULL_PROVIDER, userAgentStringProvider, adsOverrideBooleanProvider, trackingOverrideBooleanProvider, debugOverrideBooleanProvider, deviceIdentifierProvider, serverSuppliedConfigurationPreferenceProvider, supportEmailStringProvider));
    this.subvariantManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManagerFactory.create(configManagerProvider, regionalAreaPreferenceProvider, customerDataManagerProvider));
    DelegateFactory.setDelegate(this.apiRequestHeaderFactoryProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory_Factory.create(sessionManagerProvider, pushMessagingManagerProvider, timestampGeneratorProvider, configManagerProvider, developmentEndpointManagerEndpointManagerProvider, attributionManagerProvider, subvariantManagerProvider)));
    this.jumboRequestInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.core.rest.JumboRequestInterceptor_Factory.create(apiRequestHeaderFactoryProvider, tokenManagerProvider));
    this.useNoisyInterceptorPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.UseNoisyInterceptorPreference_Factory.create(sharedPreferencesProvider));
    this.noisyRequestInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.NoisyRequestInterceptor_Factory.create(contextProvider, useNoisyInterceptorPreferenceProvider));
    this.serverStatusInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideOkHttpClientFactory.create(networkingModule, jumboRequestInterceptorProvider, resolverInterceptorProvider, provideHttpClientOkHttpClientProvider, chuckerInterceptorProvider, debugLogEnabledBooleanProvider));
    this.levelProvider = () -> okhttp3.logging.HttpLoggingInterceptor.Level.NONE;
    this.performanceMonitorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.performance.PerformanceMonitorFactory.getInstance());
    this.provideCallAdapterProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideCallAdapterFactory.create(networkingModule, moshiProvider));
    this.customerAccessorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideCacheKeyProviderFactory.create(customerDataManagerProvider, subvariantManagerProvider));
    this.apiCacheKeyFactoryProvider = DoubleCheck.provider(com.solrenix.services.cache.CacheFactory.create(customerAccessorProvider));
    this.taskCacheMapProvider = MapProviderFactory.<Class<? extends TaskCache>, TaskCache>builder(1)
            .put(com.solrenix.services.cache.ApiCacheKey.ApiCacheKeyFactory.class, (Provider) apiCacheKeyFactoryProvider)
            .build();
    this.lookupProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideTaskCacheFactory.create(taskCacheMapProvider));
    DelegateFactory.setDelegate(this.retrofitProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideRetrofitFactory.create(networkingModule, provideHttpClientOkHttpClientProvider, resolverInterceptorProvider, jumboRequestInterceptorProvider, noisyRequestInterceptorProvider, serverStatusInterceptorProvider, levelProvider, performanceMonitorProvider, provideCallAdapterProvider, moshiProvider, cacheProvider, lookupProvider, chuckerInterceptorProvider, debugLogEnabledBooleanProvider)));
    DelegateFactory.setDelegate(this.jumboApiProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideDataServiceFactory.create(networkingModule, retrofitProvider)));
    this.longProvider = () -> 604800000L;
    DelegateFactory.setDelegate(this.customerDataManagerProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.CustomerDataManagerFactory.create(regionalAreaPreferenceProvider, customerPreferenceProvider, accountMigrationPromptPreferenceProvider, jumboApiProvider, tokenManagerProvider, cacheProvider, configManagerProvider, longProvider)));
    DelegateFactory.setDelegate(this.attributionManagerProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.AttributionManager_Factory.create(attributionDataPreferenceProvider, customerDataManagerProvider)));
    this.eventDatabaseProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.eventqueue.storage.EventDatabaseFactory.create(contextProvider));
    this.eventQueryBuilderProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.JsonConverterFactory.create(networkingModule, moshiProvider));
    this.serverSegmentPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.ServerSegmentPreferenceFactory.create(sharedPreferencesProvider));
    this.serverFeatureAuthPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.ServerFeatureAuthPreference_Factory.create(sharedPreferencesProvider));
    this.listProvider = () -> java.util.Arrays.asList(com.solrenix.services.dto.AppFeature.SUBSCRIPTION, com.solrenix.services.dto.AppFeature.SUBSCRIPTION_MANAGE, com.solrenix.services.dto.AppFeature.SOCIAL_SYNDICATES, com.solrenix.services.dto.AppFeature.SOCIAL_SYNDICATES_ORGANISER, com.solrenix.services.dto.AppFeature.ACCOUNT_DETAILS_MANAGE, com.solrenix.services.dto.AppFeature.MANAGE_ACCOUNT);
    this.segmentManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.SegmentManagerFactory.create(jumboApiProvider, serverSegmentPreferenceProvider, serverFeatureAuthPreferenceProvider, customerDataManagerProvider, subvariantManagerProvider, listProvider));
    this.eventQueueProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.eventqueue.EventQueueFactory.create(jumboApiProvider, eventDatabaseProvider, eventQueryBuilderProvider, sessionManagerProvider, attributionManagerProvider, segmentManagerProvider, customerDataManagerProvider));
    this.analyticsEnabledBooleanProvider = () -> false;
    this.analyticsDispatcherProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.AnalyticsDispatcher_Factory.create(analyticsAuditProvider, contextProvider, attributionManagerProvider, eventQueueProvider, analyticsEnabledBooleanProvider, analyticsEnabledBooleanProvider, NULL_PROVIDER, analyticsEnabledBooleanProvider, analyticsEnabledBooleanProvider));
    DelegateFactory.setDelegate(this.resolverInterceptorProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.DiscoveryClientFactory.create(networkingModule, discoveryClientProvider, analyticsDispatcherProvider)));
    this.basicAuthInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.core.rest.BasicAuthInterceptor_Factory.create(developmentEndpointManagerEndpointManagerProvider));
    this.authenticatedClientOkHttpClientProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.AuthenticatedClientFactory.create(networkingModule, resolverInterceptorProvider, provideHttpClientOkHttpClientProvider, basicAuthInterceptorProvider, chuckerInterceptorProvider, debugLogEnabledBooleanProvider));
    this.webViewEnabledBooleanProvider = () -> true;
    this.socialSyndicatesManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManagerFactory.create(webViewEnabledBooleanProvider, segmentManagerProvider, jumboApiProvider, cacheProvider, customerDataManagerProvider));
    this.lotteryBrandingResourceProviderProvider = DoubleCheck.provider(com.solrenix.logos.ozlotteries.ContextServiceFactory.create(contextProvider));
    this.brandingPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.l1.PreferencesFactory.create(sharedPreferencesProvider, moshiProvider));
    this.brandingManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.BrandingManagerFactory.create(contextProvider, (Provider) lotteryBrandingResourceProviderProvider, sessionManagerProvider, subvariantManagerProvider, jumboApiProvider, customerDataManagerProvider, brandingPreferenceProvider));
    this.orderManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.OrderManagerFactory.create(jumboApiProvider, socialSyndicatesManagerProvider, cacheProvider, brandingManagerProvider));
    this.productOffersManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.ProductOffersManagerFactory.create(jumboApiProvider, subvariantManagerProvider, customerDataManagerProvider));
    this.productOffersLoaderProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.ProductOffersLoaderFactory.create(productOffersManagerProvider));
    this.cartUrlFormatStringProvider = () -> "/cart/?%1$s";
    this.claimUrlFormatStringProvider = () -> "/cart/claim/%1$s?%2$s";
    this.depositPathStringProvider = () -> "/my-account/deposit";
    this.withdrawPathStringProvider = () -> "/my-account/withdraw";
    this.responsibleGamingPathStringProvider = () -> "/about/responsible-gaming";
    this.autoLoginTokenPlaceholderStringProvider = () -> "<AUTO_LOGIN_TOKEN>";
    this.transferUrlFormatStringProvider = () -> "/login/transfer/%1$s?url=%2$s";
    this.stringArrayProvider = () -> new String[0];
    this.urlBuilderProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.UrlBuilderFactory.create(contextProvider, developmentEndpointManagerEndpointManagerProvider, configManagerProvider, cartUrlFormatStringProvider, claimUrlFormatStringProvider, depositPathStringProvider, withdrawPathStringProvider, responsibleGamingPathStringProvider, autoLoginTokenPlaceholderStringProvider, transferUrlFormatStringProvider, stringArrayProvider, stringArrayProvider));
    this.cartManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.CartManagerFactory.create(jumboApiProvider, anonCartTokenStoreProvider, urlBuilderProvider, sessionManagerProvider, purchaseChannelPreferenceProvider, cacheProvider));
    this.maxWorkersIntegerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.MaxWorkersFactory.create());
    this.dispatcherProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.eventqueue.DispatcherFactory.create(jumboApiProvider, segmentManagerProvider, maxWorkersIntegerProvider, eventDatabaseProvider));
    this.queueDispatchWorkerFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.eventqueue.WorkerFactoryFactory.create(dispatcherProvider));
    this.regionalCountryPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.RegionalCountryPreference_Factory.create(sharedPreferencesProvider));
    this.featureDisabledBooleanProvider = () -> false;
    this.regionalRulesManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.RegionalRulesManagerFactory.create(jumboApiProvider, regionalCountryPreferenceProvider, featureDisabledBooleanProvider));
  }

  /** As DaggerAppComponent.getWorkManager() (the event queue's worker only). */
  public androidx.work.WorkerFactory workerFactory() {
    return com.solrenix.jumbolottolibrary.di.WorkerFactoryFactory.provideWorkerFactory(
        dagger.internal.MapBuilder.<Class<? extends androidx.work.Worker>, Provider<app.worker.WorkerFactory<?>>>newMapBuilder(1)
            .put(com.solrenix.jumbolottolibrary.components.eventqueue.QueueDispatchWorker.class, (Provider) queueDispatchWorkerFactoryProvider)
            .build());
  }

  public <T> T get(String provider) {
    try {
      java.lang.reflect.Field f = LibraryGraph.class.getDeclaredField(provider + "Provider");
      return (T) ((Provider) f.get(this)).get();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(provider, e);
    }
  }
}
