/*
 * Assembles the app's object graph. The constructor copies the builder's modules, then
 * initialize() assigns one Provider field per binding, so no object is built until a getter or an
 * inject method calls get(). Bindings that depend on each other in loops are first created as
 * DelegateFactory placeholders and given their real providers later in initialize(), in an order
 * where every other provider is assigned before it is passed on. Accessors return the cached
 * app-wide objects. createWithModules builds a per-activity FragmentInjectorImpl whose providers
 * sit on top of these app-level ones.
 */
package com.solrenix.jumbolotto.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.solrenix.jumbolottolibrary.di.ActivityModule;
import com.solrenix.jumbolottolibrary.di.ApplicationModule;
import com.solrenix.jumbolottolibrary.di.FragmentModule;
import com.solrenix.jumbolottolibrary.di.NetworkingModule;
import com.solrenix.util.networking.retrofit.tasks.caching.TaskCache;

import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.ProviderOfLazy;

/**
 * The application component, written by hand in the form Dagger generates (no annotation
 * processor runs on this tree). App-wide objects are created once through DoubleCheck; view
 * models and fragments are created afresh on every request. One {@link FragmentInjectorImpl} per
 * activity holds the activity's own objects (the activity, AppNavigator, KeyboardNotifier, link
 * handling) and the fragment map its ProviderFragmentFactory serves.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent extends AppComponent {
  /** For bindings nothing in the app supplies a value for (a null constant). */
  private static final Provider NULL_PROVIDER = () -> null;

  // These module and config objects come from the builder. build() fills in a default for each one
  // except applicationModule and networkingModule, and those two must be set, so none of these
  // fields is null once the constructor runs.
  private final AppConfig appConfig;
  private final ApplicationModule applicationModule;
  private final NetworkingModule networkingModule;
  // This is the module object. Bindings reach the Edition it yields through edition2Provider, and
  // the app initializer choice goes through its selectService.
  private final EditionProvider editionProvider;
  private final FullStoryModule fullStoryModule;
  private final com.solrenix.jumbolottolibrary.di.TimeoutDefaults timeoutDefaults;
  // This module is handed to ProvideABTestManagerFactory together with the candidate managers. The
  // manager that the rest of the graph uses is aBTestManager2Provider.
  private final com.solrenix.jumbolottolibrary.di.ABTestManagerProvider aBTestManagerProvider;
  // Not taken from the builder. The constructor creates it from the application context so both
  // Markwon bindings can use it in initialize().
  private final com.solrenix.jumbolottolibrary.di.MarkwonProvider markwonProvider;
  // initialize() assigns each Provider field once. Fields wrapped in DoubleCheck cache their first
  // result for the component's life; the others build or read a value on every get().
  private Provider<android.app.Application> applicationProvider;
  private Provider<android.content.SharedPreferences> sharedPreferencesProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.LastUsedPreference> lastUsedPreferenceProvider;
  private Provider<android.content.Context> contextProvider;
  // One of two EndPointConfig bindings. This one is built from AppConfig and feeds
  // endpointManagerProvider. endPointConfig2Provider comes from NetworkingModule and only reaches
  // the development endpoint manager.
  private Provider<com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig> endPointConfigProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey> apiKeyProvider;
  // Built from AppConfig's endpoint config and API key. It is only passed into
  // DevelopmentEndpointManagerFactory. Everything else uses
  // developmentEndpointManagerEndpointManagerProvider, which receives both this manager and the
  // development one.
  private Provider<com.solrenix.jumbolottolibrary.components.EndpointManager> endpointManagerProvider;
  private Provider<android.content.res.AssetManager> assetManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.endpoint.EndpointDatabasePreference> endpointDatabasePreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.endpoint.CurrentEndpointPreference> currentEndpointPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.endpoint.CustomEndpointPreference> customEndpointPreferenceProvider;
  // Read from NetworkingModule rather than AppConfig. Only the development endpoint manager
  // receives it.
  private Provider<com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig> endPointConfig2Provider;
  private Provider<java.lang.String> discoveryUrlStringProvider;
  private Provider<java.lang.Integer> connectTimeoutIntegerProvider;
  private Provider<java.lang.Integer> readTimeoutIntegerProvider;
  private Provider<java.lang.String> userAgentStringProvider;
  private Provider<com.solrenix.util.networking.UserAgentInterceptor> userAgentInterceptorProvider;
  private Provider<java.lang.Boolean> debugLogEnabledBooleanProvider;
  // The base OkHttpClient, configured with the timeouts, the user-agent interceptor and the
  // debug-log flag. The server-status interceptor, Retrofit, the authenticated client, the logging
  // client and the development endpoint manager all receive it as an input.
  private Provider<okhttp3.OkHttpClient> provideHttpClientOkHttpClientProvider;
  private Provider<java.lang.String> environmentNameStringProvider;
  private Provider<java.lang.String> appSlugStringProvider;
  // Receives the endpoint preferences, the discovery URL and the base client. It also receives
  // resolverInterceptorProvider, which is still an empty placeholder when this provider is
  // created.
  private Provider<com.solrenix.jumbolottolibrary.components.EndpointManager.DevelopmentEndpointManager> developmentEndpointManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.EndpointManager> developmentEndpointManagerEndpointManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfigDiscoveryServiceUrl> endPointConfigDiscoveryServiceUrlProvider;
  private Provider<com.obdalio.services.discovery.DiscoveryConfig> discoveryConfigProvider;
  private Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> chuckerInterceptorProvider;
  private Provider<app.annotations.HandlerMaintenanceInterceptor> handlerMaintenanceInterceptorProvider;
  private Provider<com.obdalio.services.discovery.DiscoveryClient> discoveryClientProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.AnalyticsAudit> analyticsAuditProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.AttributionDataPreference> attributionDataPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.preference.RegionalAreaPreference> regionalAreaPreferenceProvider;
  private Provider<com.squareup.moshi.Moshi> moshiProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.preference.CustomerPreference> customerPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.preference.AccountMigrationPromptPreference> accountMigrationPromptPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.preference.DefaultUsernamePreference> defaultUsernamePreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.preference.AccessTokenPreference> accessTokenPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.preference.RefreshTokenPreference> refreshTokenPreferenceProvider;
  private Provider<app.api.AdminApi> adminApiProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.TokenManager> tokenManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.preference.DefaultAnonCartTokenPreference> defaultAnonCartTokenPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.preference.DefaultAnonCartExpiresPreference> defaultAnonCartExpiresPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.AnonCartTokenStore> anonCartTokenStoreProvider;
  private Provider<java.lang.Boolean> networkCacheEnabledBooleanProvider;
  private Provider<com.solrenix.util.cache.Cache> cacheProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.preference.PurchaseChannelPreference> purchaseChannelPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.SessionManager> sessionManagerProvider;
  private Provider<java.lang.Boolean> pushEnabledBooleanProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.PlayServicesUtil> playServicesUtilProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.pushmessaging.PushTokenPreference> pushTokenPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager> pushMessagingManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory.TimestampGenerator> timestampGeneratorProvider;
  private Provider<java.lang.Boolean> adsOverrideBooleanProvider;
  private Provider<java.lang.Boolean> trackingOverrideBooleanProvider;
  private Provider<java.lang.Boolean> debugOverrideBooleanProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.DeviceIdentifier> deviceIdentifierProvider;
  private Provider<com.solrenix.jumbolottolibrary.config.ServerSuppliedConfigurationPreference> serverSuppliedConfigurationPreferenceProvider;
  private Provider<java.lang.String> supportEmailStringProvider;
  private Provider<com.solrenix.jumbolottolibrary.config.ConfigManager> configManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager> subvariantManagerProvider;
  // Created as a DelegateFactory at the start of initialize(). SessionManager receives it before
  // it has a delegate. Its real provider is set once the session, push, config, endpoint,
  // attribution and subvariant providers exist.
  private Provider<com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory> apiRequestHeaderFactoryProvider;
  private Provider<com.solrenix.jumbolottolibrary.core.rest.JumboRequestInterceptor> jumboRequestInterceptorProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.UseNoisyInterceptorPreference> useNoisyInterceptorPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.NoisyRequestInterceptor> noisyRequestInterceptorProvider;
  private Provider<app.annotations.ServerStatusInterceptor> serverStatusInterceptorProvider;
  private Provider<okhttp3.logging.HttpLoggingInterceptor.Level> levelProvider;
  private Provider<com.solrenix.jumbolottolibrary.performance.PerformanceMonitor> performanceMonitorProvider;
  private Provider<retrofit2.Converter.Factory> provideCallAdapterProvider;
  private Provider<com.solrenix.services.cache.ApiCacheKey.ApiCacheKeyFactory.CustomerAccessor> customerAccessorProvider;
  private Provider<com.solrenix.services.cache.ApiCacheKey.ApiCacheKeyFactory> apiCacheKeyFactoryProvider;
  // A map from cache class to provider, with one entry keyed by ApiCacheKeyFactory. The cache
  // lookup is built from it.
  private Provider<Map<Class<? extends TaskCache>, Provider<TaskCache>>> taskCacheMapProvider;
  private Provider<com.solrenix.util.networking.retrofit.tasks.caching.TaskCache.Lookup> lookupProvider;
  // A placeholder like apiRequestHeaderFactoryProvider. The admin API and the JumboApi delegate
  // are wired against it before Retrofit's own provider is set, because Retrofit's inputs lead
  // back through the session manager to the API.
  private Provider<retrofit2.Retrofit> retrofitProvider;
  // A placeholder whose delegate is set right after Retrofit's. TokenManager, AnonCartTokenStore,
  // SessionManager and ConfigManager are all wired to it first.
  private Provider<app.api.JumboApi> jumboApiProvider;
  private Provider<java.lang.Long> longProvider;
  // A placeholder that SessionManager, PushMessagingManager and SubvariantManager receive before
  // the manager's own provider exists. The manager itself needs the token manager, the config
  // manager and the JumboApi.
  private Provider<com.solrenix.jumbolottolibrary.components.session.CustomerDataManager> customerDataManagerProvider;
  // A placeholder that the header factory receives early. Its delegate needs
  // customerDataManagerProvider, so it is set just after that one.
  private Provider<com.solrenix.jumbolottolibrary.utils.AttributionManager> attributionManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.eventqueue.storage.EventDatabase> eventDatabaseProvider;
  private Provider<app.tracking.EventQueryBuilder> eventQueryBuilderProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.preference.ServerSegmentPreference> serverSegmentPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.ServerFeatureAuthPreference> serverFeatureAuthPreferenceProvider;
  private Provider<java.util.List<com.solrenix.services.dto.AppFeature>> listProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.SegmentManager> segmentManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.eventqueue.EventQueue> eventQueueProvider;
  private Provider<java.lang.Boolean> analyticsEnabledBooleanProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.AnalyticsDispatcher> analyticsDispatcherProvider;
  // The last placeholder to get a delegate. The development endpoint manager, the server-status
  // interceptor and Retrofit use it first. Its own provider needs analyticsDispatcherProvider,
  // which reaches Retrofit through the event queue and the JumboApi, so the loop closes here.
  private Provider<com.obdalio.services.discovery.ResolverInterceptor> resolverInterceptorProvider;
  private Provider<com.solrenix.jumbolottolibrary.core.rest.BasicAuthInterceptor> basicAuthInterceptorProvider;
  // A second OkHttpClient that adds the resolver and basic-auth interceptors on top of the base
  // client. The image loader is built with it.
  private Provider<okhttp3.OkHttpClient> authenticatedClientOkHttpClientProvider;
  private Provider<java.lang.Integer> integerProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.image.ImageLoader> imageLoaderProvider;
  private Provider<com.solrenix.jumbolotto.components.account.AccountActionsTriggerViewModel> accountActionsTriggerViewModelProvider;
  private Provider<java.lang.Boolean> offlineModeBooleanProvider;
  private Provider<com.solrenix.jumbolotto.components.updater.UpdateManager> updateManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.marketing.BrazeContentCardsManager> brazeContentCardsManagerProvider;
  private Provider<com.solrenix.jumbolotto.components.account.AccountLoginExtrasViewModel> accountLoginExtrasViewModelProvider;
  private Provider<java.lang.Boolean> webViewEnabledBooleanProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager> socialSyndicatesManagerProvider;
  private Provider<com.solrenix.logos.ozlotteries.LotteryBrandingResourceProvider> lotteryBrandingResourceProviderProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.BrandingPreference> brandingPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.BrandingManager> brandingManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.OrderManager> orderManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.ProductOffersManager> productOffersManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.ProductOffersLoader> productOffersLoaderProvider;
  private Provider<java.lang.String> cartUrlFormatStringProvider;
  private Provider<java.lang.String> claimUrlFormatStringProvider;
  private Provider<java.lang.String> depositPathStringProvider;
  private Provider<java.lang.String> withdrawPathStringProvider;
  private Provider<java.lang.String> responsibleGamingPathStringProvider;
  private Provider<java.lang.String> autoLoginTokenPlaceholderStringProvider;
  private Provider<java.lang.String> transferUrlFormatStringProvider;
  private Provider<java.lang.String[]> stringArrayProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.UrlBuilder> urlBuilderProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.CartManager> cartManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.translate.TranslateStorage.SharedPreferencesTranslateStorage> sharedPreferencesTranslateStorageProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.translate.TranslationManager> translationManagerProvider;
  private Provider<com.solrenix.jumbolotto.components.account.AccountSummaryViewModel> accountSummaryViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.autoplay.AutoplayFundSelectionDepositMethodsViewModel> autoplayFundSelectionDepositMethodsViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.autoplay.AutoplayPaymentViewModel> autoplayPaymentViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.details.CommunicationPreferencesViewModel> communicationPreferencesViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.details.ConfigViewModel> configViewModelProvider;
  private Provider<app.api.MigrationApi> migrationApiProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.AccountMigratorProvider> accountMigratorProviderProvider;
  private Provider<com.solrenix.jumbolotto.components.account.migration.AccountMigrationViewModel> accountMigrationViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.migration.RegistrationMigrationViewModel> registrationMigrationViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.password.PasswordViewModel> passwordViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.registration.SegmentNotificationsViewModel> segmentNotificationsViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.verification.AccountLoginViewModel> accountLoginViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.verification.AccountSessionViewModel> accountSessionViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.verification.ClearCartViewModel> clearCartViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.account.verification.CustomerDataViewModel> customerDataViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.checkout.CheckoutSummaryViewModel> checkoutSummaryViewModelProvider;
  // Holds the AB test manager class that AppConfig names. It is wrapped in DoubleCheck in
  // initialize(), so AppConfig is asked once and that answer is kept.
  private Provider<kotlin.reflect.KClass<? extends com.solrenix.jumbolottolibrary.components.ABTestManager>> kClassProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.ABTestManager.FirebaseABTestManager> firebaseABTestManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.ABTestManager.ABTestListenerSet> aBTestListenerSetProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.ABTestManager.NoOpABTestManager> noOpABTestManagerProvider;
  // The ABTestManager that view models and fragments receive, built from the module, the chosen
  // class and the candidate managers.
  private Provider<com.solrenix.jumbolottolibrary.components.ABTestManager> aBTestManager2Provider;
  private Provider<com.solrenix.jumbolotto.components.common.ABTestViewModel> aBTestViewModelProvider;
  // The Edition value built from editionProvider. Its provider is scoped, so every user gets the
  // same object.
  private Provider<com.solrenix.jumbolotto.edition.Edition> edition2Provider;
  private Provider<com.solrenix.jumbolotto.components.common.NavBarViewModel> navBarViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.common.WaitingViewModel> waitingViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.feedback.FeedbackConfigViewModel> feedbackConfigViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.launch.StartupViewModel> startupViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.limits.LimitsViewModel> limitsViewModelProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.InAppNotificationManager> inAppNotificationManagerProvider;
  private Provider<com.solrenix.jumbolotto.components.notifications.NotificationsViewModel> notificationsViewModelProvider;
  private Provider<app.api.PlacementApi> placementApiProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.PlacementsFetcher> placementsFetcherProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.PlacementManager> placementManagerProvider;
  private Provider<com.solrenix.jumbolotto.components.placements.PlacementViewModel> placementViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.play.PickYourNumbersViewModel> pickYourNumbersViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.play.PlayOffersViewModel> playOffersViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.play.WinnerStoriesViewModel> winnerStoriesViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.results.ReplayCartViewModel> replayCartViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager> avatarManagerProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.AvatarViewModel> avatarViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeViewModel> socialHomeViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.SocialSyndicatesInfoDialogViewModel> socialSyndicatesInfoDialogViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.creation.SocialSyndicatesViewModel> socialSyndicatesViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.group.InviteTipsDialogViewModel> inviteTipsDialogViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupViewModel> socialGroupViewModelProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.socialsyndicates.PulpJoinerUriProvider> pulpJoinerUriProviderProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.joiner.PulpJoinerViewModel> pulpJoinerViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.viewmodel.GroupSessionViewModel> groupSessionViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.ticket.CartTicketViewModel> cartTicketViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.ticket.FavouriteDetailViewModel> favouriteDetailViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.ticket.creation.info.LotteryInformationViewModel> lotteryInformationViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.translationservice.TranslationViewModel> translationViewModelProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor> depositProcessorProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.WalletActionViewModel.DepositViewModel> depositViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.WalletActionViewModel.WithdrawViewModel> withdrawViewModelProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.payment.WalletViewModel> walletViewModelProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel> sessionViewModelProvider;
  private Provider<java.lang.String> versionNameStringProvider;
  private Provider<java.lang.String> commitHashStringProvider;
  private Provider<java.lang.String> buildTimeStringProvider;
  private Provider<com.solrenix.jumbolottolibrary.ui.buildinfo.BuildInfoViewModel> buildInfoViewModelProvider;
  private Provider<com.solrenix.jumbolottolibrary.ui.common.TranslationItemsViewModel> translationItemsViewModelProvider;
  private Provider<com.solrenix.jumbolottolibrary.ui.wallet.payment.AddBankAccountViewModel> addBankAccountViewModelProvider;
  // A third OkHttpClient built from the base client with the logging-related inputs. The card
  // tokenizer, the places and Experian clients, and UpdateDownloadService use it.
  private Provider<okhttp3.OkHttpClient> loggingClientOkHttpClientProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.wallet.payment.CardTokenizer> cardTokenizerProvider;
  private Provider<com.solrenix.jumbolottolibrary.ui.wallet.payment.AddCreditCardViewModel> addCreditCardViewModelProvider;
  // Maps each view model class to the provider that builds it. The view model factory is created
  // from this map.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
  private Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;
  private Provider<com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo.DisplayInfoFactory> displayInfoFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.widget.WidgetViewCache> widgetViewCacheProvider;
  private Provider<com.solrenix.jumbolotto.components.widget.DrawWidgetUpdater> drawWidgetUpdaterProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.session.preference.FirstInstallPreference> firstInstallPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.ResultsWalkthroughVisitedPreference> resultsWalkthroughVisitedPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.InstallCampaignTrackedPreference> installCampaignTrackedPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.CampaignAnalyticsReferrerPreference> campaignAnalyticsReferrerPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.CampaignAttributionManager> campaignAttributionManagerProvider;
  private Provider<java.lang.Boolean> stagingBuildBooleanProvider;
  private Provider<com.solrenix.jumbolotto.utils.fullstory.FullStory.ReleaseFullStory> releaseFullStoryProvider;
  private Provider<com.solrenix.jumbolotto.utils.fullstory.FullStoryEnabledPreference> fullStoryEnabledPreferenceProvider;
  private Provider<com.solrenix.jumbolotto.utils.fullstory.FullStory.PreferenceFullStory> preferenceFullStoryProvider;
  private Provider<com.solrenix.jumbolotto.utils.fullstory.FullStory> fullStoryProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.AppCenterInitializer> appCenterInitializerProvider;
  private Provider<com.solrenix.jumbolotto.startup.InstallAttributionInitializer> installAttributionInitializerProvider;
  private Provider<com.solrenix.jumbolotto.startup.AustraliaInitializer> australiaInitializerProvider;
  private Provider<com.solrenix.jumbolotto.startup.AppInitializer> appInitializerProvider;
  private Provider<java.lang.Integer> maxWorkersIntegerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.eventqueue.Dispatcher> dispatcherProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.eventqueue.QueueDispatchWorkerFactory> queueDispatchWorkerFactoryProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.upgrade.UpgradeCleanupWorkerFactory> upgradeCleanupWorkerFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.updater.UpdateApkCache> updateApkCacheProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.RegionalCountryPreference> regionalCountryPreferenceProvider;
  private Provider<java.lang.Boolean> featureDisabledBooleanProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.RegionalRulesManager> regionalRulesManagerProvider;
  private Provider<com.solrenix.jumbolotto.components.limits.PreCommitmentViewModel_AssistedFactory_Impl> preCommitmentViewModel_AssistedFactory_ImplProvider;
  private Provider<com.solrenix.jumbolotto.components.ticket.creation.components.util.CartItemBuilder> cartItemBuilderProvider;
  private Provider<com.solrenix.jumbolotto.utils.FastPlayDependencies> fastPlayDependenciesProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.places.google.GooglePlacesApi> googlePlacesApiProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.ExperianClient> experianClientProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.places.PlaceSearchManager> placeSearchManagerProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.AutoplayManager> autoplayManagerProvider;
  private Provider<com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableViewFactory> unavailableViewFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.play.ProductOfferViewFactory> productOfferViewFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleViewModelFactoryImpl> raffleViewModelFactoryImplProvider;
  private Provider<com.solrenix.jumbolotto.components.ticket.creation.raffles.RafflePrizeAdapterFactoryImpl> rafflePrizeAdapterFactoryImplProvider;
  private Provider<com.solrenix.jumbolotto.components.results.ResultsListViewModelFactory> resultsListViewModelFactoryProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.RecurringPurchaseFeatures> recurringPurchaseFeaturesProvider;
  private Provider<com.solrenix.jumbolotto.components.results.DrawResultDetailsPresenterFactory_Factory> drawResultDetailsPresenterFactory_FactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.results.DrawResultDetailsViewModelFactoryImpl> drawResultDetailsViewModelFactoryImplProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.ShowStatisticsInfoDialogPreference> showStatisticsInfoDialogPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.UserHasSeenStatisticsPreference> userHasSeenStatisticsPreferenceProvider;
  private Provider<com.solrenix.jumbolotto.components.limits.SpendLimitViewModel_AssistedFactory_Impl> spendLimitViewModel_AssistedFactory_ImplProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.UsePlayStoreFeedbackPreference> usePlayStoreFeedbackPreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.components.FeedbackManager> feedbackManagerProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.SessionMemberViewHolderCreator> sessionMemberViewHolderCreatorProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.group.GroupDetailsAdapterFactory> groupDetailsAdapterFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFactory> socialGroupDetailsFactoryProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.ShowSecondarySessionCreationDialog> showSecondarySessionCreationDialogProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodsDisplayItem> paymentMethodsDisplayItemProvider;
  private Provider<com.solrenix.jumbolotto.components.account.autoplay.AutoplayFundSelectionFragment.DepositMethodsFragment> depositMethodsFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.account.migration.AccountMigrationFragment> accountMigrationFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.account.migration.RegistrationMigrationFragment> registrationMigrationFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.account.registration.AccountRegistrationFragment> accountRegistrationFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.account.registration.Step2Fragment> step2FragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.account.registration.Step3Fragment> step3FragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.account.verification.AccountVerificationViewModelFactory> accountVerificationViewModelFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.account.verification.AccountVerificationFragment> accountVerificationFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.checkout.SummaryCalculator> summaryCalculatorProvider;
  private Provider<com.solrenix.jumbolotto.components.checkout.CheckoutItemsDisplayItem> checkoutItemsDisplayItemProvider;
  private Provider<com.solrenix.jumbolotto.components.checkout.ReceiptViewModelAssistedFactory> receiptViewModelAssistedFactoryProvider;
  private Provider<com.solrenix.jumbolotto.utils.FeatureNotificationFlags> featureNotificationFlagsProvider;
  private Provider<com.solrenix.jumbolotto.components.checkout.recycler.ReceiptViewHolderFactory> receiptViewHolderFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.checkout.ReceiptPresenterAssistedFactory> receiptPresenterAssistedFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.home.PickerStateSelectionFragment> pickerStateSelectionFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.play.PlayTabsFragment> playTabsFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.SyndicateGroupViewHolderCreator> syndicateGroupViewHolderCreatorProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.PlaySyndicatesAdapterFactory> playSyndicatesAdapterFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeFragment.ListFragment> listFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleSubscriptionInfoFragment> raffleSubscriptionInfoFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.ticket.creation.raffles.TabsFragment> tabsFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.translationservice.TranslationTextFragment> translationTextFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.updater.GooglePlayMigrationDialogFragment> googlePlayMigrationDialogFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.ManageFundsFragment> manageFundsFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.WalletPagerFactory> walletPagerFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.WalletFragmentHelper> walletFragmentHelperProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.WalletFragment> walletFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.deposit.ExternalTransferSupportFragment> externalTransferSupportFragmentProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.payment.DepositInformationDialogFragment.BPayDepositInformationPage> bPayDepositInformationPageProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.payment.DepositInformationDialogFragment.DirectDepositInformationPage> directDepositInformationPageProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.payment.DefaultFundDetailViewModelFactory> defaultFundDetailViewModelFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.payment.FundDetailFragment> fundDetailFragmentProvider;
  // Two Markwon bindings share markwonProvider and the image loader but come from different
  // factories. TranslatableTextViewFactory receives both.
  private Provider<io.noties.markwon.Markwon> primaryImageLoaderMarkwonProvider;
  private Provider<com.solrenix.jumbolotto.ui.markwon.MarkwonDialogFragment> markwonDialogFragmentProvider;
  private Provider<com.solrenix.jumbolottolibrary.ui.wallet.payment.AddBankAccountFragment> addBankAccountFragmentProvider;
  private Provider<com.solrenix.jumbolottolibrary.ui.wallet.payment.AddPayPalBillingAgreementViewModelFactory> addPayPalBillingAgreementViewModelFactoryProvider;
  private Provider<com.solrenix.jumbolottolibrary.ui.wallet.payment.AddPayPalBillingAgreementFragment> addPayPalBillingAgreementFragmentProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.PromotedSessionPopupDatePreference> promotedSessionPopupDatePreferenceProvider;
  private Provider<com.solrenix.jumbolottolibrary.utils.preference.PromotedSessionPopupViewedPreference> promotedSessionPopupViewedPreferenceProvider;
  private Provider<com.solrenix.util.creditcard.CardType[]> cardTypeProvider;
  private Provider<com.solrenix.jumbolotto.components.wallet.TransactionDetailsViewModelAssistedFactory> transactionDetailsViewModelAssistedFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.UpcomingDrawViewHolderCreator> upcomingDrawViewHolderCreatorProvider;
  // Built from the same markwonProvider and image loader as primaryImageLoaderMarkwonProvider, but
  // through SecondaryImageLoaderFactory.
  private Provider<io.noties.markwon.Markwon> secondaryImageLoaderMarkwonProvider;
  private Provider<com.solrenix.jumbolottolibrary.ui.TranslatableTextViewFactory> translatableTextViewFactoryProvider;
  private Provider<com.solrenix.jumbolottolibrary.ui.cart.ProductOfferCartItemCardViewFactory> productOfferCartItemCardViewFactoryProvider;
  private Provider<com.solrenix.jumbolotto.components.socialsyndicates.view.MemberImageViewFactory> memberImageViewFactoryProvider;
  private Provider<com.solrenix.jumbolotto.ui.BrandingModelHeaderViewFactory> brandingModelHeaderViewFactoryProvider;
  private Provider<com.solrenix.jumbolotto.ui.placements.GenericPlacementViewFactory> genericPlacementViewFactoryProvider;
  private Provider<com.solrenix.jumbolotto.ui.placements.PlacementGhostCardViewFactory> placementGhostCardViewFactoryProvider;
  private Provider<com.solrenix.jumbolotto.ui.ticket.OrderCardViewFactory> orderCardViewFactoryProvider;

  // Order matters here. applicationModule must be assigned before the Markwon module is created
  // from it, and initialize() must come last because it reads every module field.
  private DaggerAppComponent(AppComponentBuilder builder) {
    this.appConfig = builder.appConfig;
    this.applicationModule = builder.applicationModule;
    this.networkingModule = builder.networkingModule;
    this.editionProvider = builder.editionProvider;
    this.fullStoryModule = builder.fullStoryModule;
    this.timeoutDefaults = builder.timeoutDefaults;
    this.aBTestManagerProvider = builder.aBTestManagerProvider;
    // Calls provideContext directly because contextProvider does not exist until initialize()
    // runs.
    this.markwonProvider = new com.solrenix.jumbolottolibrary.di.MarkwonProvider(
        com.solrenix.jumbolottolibrary.di.ProvideContextFactory.provideContext(applicationModule));
    // Must run after every module field above has been copied. Otherwise factories would capture
    // null modules.
    initialize();
  }

  // The only way to get a builder, because the constructor is private.
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // A provider field must be assigned before it is passed to a later factory. A field still null
  // at that point is passed as null, because Java passes the field's current value. The
  // DelegateFactory placeholders exist for the bindings that cannot be put in such an order.
  private void initialize() {
    // Six placeholders for bindings in dependency loops. Factories below receive them before they
    // have delegates. Calling get() on one before setDelegate throws IllegalStateException, so
    // nothing in initialize() calls get().
    this.apiRequestHeaderFactoryProvider = new DelegateFactory<>();
    this.retrofitProvider = new DelegateFactory<>();
    this.jumboApiProvider = new DelegateFactory<>();
    this.customerDataManagerProvider = new DelegateFactory<>();
    this.attributionManagerProvider = new DelegateFactory<>();
    this.resolverInterceptorProvider = new DelegateFactory<>();
    // Application, SharedPreferences and context are scoped, so every preference and manager below
    // shares one instance of each.
    this.applicationProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ApplicationFactory.create(applicationModule));
    this.sharedPreferencesProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.SharedPreferencesFactory.create(applicationModule, applicationProvider));
    this.lastUsedPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.LastUsedPreference_Factory.create(sharedPreferencesProvider));
    // This context provider is separate from the one the constructor used for markwonProvider. Its
    // provider is scoped, so every object wired with it here receives the same instance.
    this.contextProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideContextFactory.create(applicationModule));
    // These come from AppConfig. They are cached here, so AppConfig is asked once per component.
    this.endPointConfigProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.EndPointConfigFactory.create(appConfig));
    this.apiKeyProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.ApiKeyFactory.create(appConfig));
    // Combines AppConfig's endpoint config and API key into the basic endpoint manager.
    this.endpointManagerProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.EndpointManagerFactory.create(endPointConfigProvider, apiKeyProvider));
    this.assetManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideAssetManagerFactory.create(applicationModule));
    // The endpoint preferences all share the one SharedPreferences instance. The database
    // preference also reads from the AssetManager.
    this.endpointDatabasePreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.endpoint.EndpointDatabasePreference_Factory.create(sharedPreferencesProvider, assetManagerProvider));
    this.currentEndpointPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.endpoint.CurrentEndpointPreference_Factory.create(sharedPreferencesProvider));
    this.customEndpointPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.endpoint.CustomEndpointPreference_Factory.create(sharedPreferencesProvider));
    // This second EndPointConfig comes from NetworkingModule, not AppConfig.
    this.endPointConfig2Provider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.EndPointConfigFactory.create(networkingModule));
    // Strings, integers and booleans read from AppConfig or TimeoutDefaults are not wrapped in
    // DoubleCheck, so each get() asks the module again.
    this.discoveryUrlStringProvider = com.solrenix.jumbolotto.di.DiscoveryUrlFactory.create(appConfig);
    this.connectTimeoutIntegerProvider = com.solrenix.jumbolottolibrary.di.ConnectTimeoutFactory.create(timeoutDefaults);
    this.readTimeoutIntegerProvider = com.solrenix.jumbolottolibrary.di.ReadTimeoutFactory.create(timeoutDefaults);
    this.userAgentStringProvider = com.solrenix.jumbolotto.di.UserAgentFactory.create(appConfig);
    this.userAgentInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.UserAgentInterceptorFactory.create(networkingModule, userAgentStringProvider));
    this.debugLogEnabledBooleanProvider = com.solrenix.jumbolotto.di.DebugLogEnabledFactory.create(appConfig);
    // Scoped, so the timeouts and debug flag are read only when the client is first built. Later
    // changes to those values do not reach this client.
    this.provideHttpClientOkHttpClientProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideHttpClientFactory.create(networkingModule, connectTimeoutIntegerProvider, readTimeoutIntegerProvider, userAgentInterceptorProvider, debugLogEnabledBooleanProvider));
    this.environmentNameStringProvider = com.solrenix.jumbolotto.di.EnvironmentNameFactory.create(appConfig);
    this.appSlugStringProvider = com.solrenix.jumbolotto.di.AppSlugFactory.create(appConfig);
    // Receives the unset resolver placeholder. Building this manager before initialize() has
    // finished would therefore throw IllegalStateException.
    this.developmentEndpointManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.DevelopmentEndpointManagerFactory.create(endpointDatabasePreferenceProvider, currentEndpointPreferenceProvider, customEndpointPreferenceProvider, endPointConfig2Provider, discoveryUrlStringProvider, provideHttpClientOkHttpClientProvider, resolverInterceptorProvider, environmentNameStringProvider, appSlugStringProvider));
    // Wraps the basic endpoint manager and the development one together with AppConfig. Most of
    // the graph reads the endpoint manager through this provider.
    this.developmentEndpointManagerEndpointManagerProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.DevelopmentEndpointManagerFactory.create(appConfig, endpointManagerProvider, developmentEndpointManagerProvider));
    // The discovery service URL is derived from the endpoint manager that the rest of the graph
    // uses, not from endpointManagerProvider.
    this.endPointConfigDiscoveryServiceUrlProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfigDiscoveryServiceUrl_Factory.create(developmentEndpointManagerEndpointManagerProvider));
    // The discovery config depends on the URL above, so it changes only if that URL does before
    // the config is first built.
    this.discoveryConfigProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideDiscoveryConfigFactory.create(networkingModule, endPointConfigDiscoveryServiceUrlProvider));
    this.chuckerInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ChuckerInterceptorFactory.create(networkingModule, contextProvider));
    this.handlerMaintenanceInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideMaintenanceModeDiscoveryInterceptorFactory.create(networkingModule));
    // The discovery client gets its own interceptor set: user agent, Chucker, maintenance handler
    // and the debug flag.
    this.discoveryClientProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.DiscoveryServiceFactory.create(networkingModule, contextProvider, discoveryConfigProvider, userAgentInterceptorProvider, chuckerInterceptorProvider, handlerMaintenanceInterceptorProvider, debugLogEnabledBooleanProvider));
    this.analyticsAuditProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.AnalyticsAudit_Factory.create(contextProvider, debugLogEnabledBooleanProvider));
    this.attributionDataPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.AttributionDataPreference_Factory.create(sharedPreferencesProvider));
    this.regionalAreaPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.RegionalAreaPreferenceFactory.create(sharedPreferencesProvider));
    this.moshiProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideMoshiFactory.create(networkingModule));
    this.customerPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.CustomerPreferenceFactory.create(sharedPreferencesProvider, moshiProvider));
    this.accountMigrationPromptPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.AccountMigrationPromptPreferenceFactory.create(sharedPreferencesProvider, moshiProvider));
    this.defaultUsernamePreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.DefaultUsernamePreferenceFactory.create(sharedPreferencesProvider));
    // Access and refresh token preferences both receive the context as well as SharedPreferences,
    // unlike most other preferences here.
    this.accessTokenPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.AccessTokenPreferenceFactory.create(contextProvider, sharedPreferencesProvider));
    this.refreshTokenPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.RefreshTokenPreferenceFactory.create(contextProvider, sharedPreferencesProvider));
    // Wired to the Retrofit placeholder, so the admin API can only be built after Retrofit's
    // delegate is set later in this method.
    this.adminApiProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideJumboAdminApiFactory.create(networkingModule, retrofitProvider));
    // TokenManager needs both APIs. It reaches the JumboApi through its placeholder.
    this.tokenManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.TokenManagerFactory.create(accessTokenPreferenceProvider, refreshTokenPreferenceProvider, jumboApiProvider, adminApiProvider));
    this.defaultAnonCartTokenPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.DefaultAnonCartTokenPreferenceFactory.create(sharedPreferencesProvider));
    this.defaultAnonCartExpiresPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.DefaultAnonCartExpiresPreferenceFactory.create(sharedPreferencesProvider));
    // The anonymous cart token store pairs the token and expiry preferences with the JumboApi.
    this.anonCartTokenStoreProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.AnonCartTokenStoreFactory.create(defaultAnonCartTokenPreferenceProvider, defaultAnonCartExpiresPreferenceProvider, jumboApiProvider));
    this.networkCacheEnabledBooleanProvider = com.solrenix.jumbolotto.di.NetworkCacheEnabledFactory.create(appConfig);
    // The network cache is built with the networkCacheEnabled flag from AppConfig. That flag
    // provider is unscoped, but this cache reads it through its scoped provider only when the
    // cache is first built.
    this.cacheProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.CacheFactory.create(networkingModule, networkCacheEnabledBooleanProvider));
    this.purchaseChannelPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.PurchaseChannelPreferenceFactory.create(sharedPreferencesProvider));
    // Many parts depend on SessionManager. It receives three placeholders (customer data, header
    // factory, JumboApi), so SessionManager itself must not be built until initialize() has set
    // them.
    this.sessionManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.SessionManagerFactory.create(defaultUsernamePreferenceProvider, tokenManagerProvider, customerDataManagerProvider, anonCartTokenStoreProvider, apiRequestHeaderFactoryProvider, jumboApiProvider, adminApiProvider, cacheProvider, purchaseChannelPreferenceProvider));
    this.pushEnabledBooleanProvider = com.solrenix.jumbolotto.di.PushEnabledFactory.create(appConfig);
    this.playServicesUtilProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.PlayServicesUtil_Factory.create(contextProvider));
    this.pushTokenPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.pushmessaging.PushTokenPreferenceFactory.create(sharedPreferencesProvider));
    // The push manager combines the push flag, the JumboApi, the Play Services helper, the token
    // preference, customer data, the debug flag, the app slug and Moshi.
    this.pushMessagingManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManagerFactory.create(pushEnabledBooleanProvider, jumboApiProvider, playServicesUtilProvider, pushTokenPreferenceProvider, customerDataManagerProvider, debugLogEnabledBooleanProvider, appSlugStringProvider, moshiProvider));
    this.timestampGeneratorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.TimestampGeneratorFactory.create(networkingModule));
    this.adsOverrideBooleanProvider = com.solrenix.jumbolotto.di.AdsOverrideFactory.create(appConfig);
    this.trackingOverrideBooleanProvider = com.solrenix.jumbolotto.di.TrackingOverrideFactory.create(appConfig);
    this.debugOverrideBooleanProvider = com.solrenix.jumbolotto.di.DebugOverrideFactory.create(appConfig);
    // The device identifier is scoped, so one value object serves the whole component.
    this.deviceIdentifierProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.DeviceIdentifier_Factory.create(contextProvider, sharedPreferencesProvider));
    this.serverSuppliedConfigurationPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.config.ServerSuppliedConfigurationPreference_Factory.create(sharedPreferencesProvider, moshiProvider));
    this.supportEmailStringProvider = com.solrenix.jumbolotto.di.SupportEmailFactory.create(appConfig);
    // The second argument is NULL_PROVIDER, so ConfigManager receives null for that dependency
    // whenever it asks for it.
    this.configManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.config.ConfigManager_Factory.create(jumboApiProvider, NULL_PROVIDER, userAgentStringProvider, adsOverrideBooleanProvider, trackingOverrideBooleanProvider, debugOverrideBooleanProvider, deviceIdentifierProvider, serverSuppliedConfigurationPreferenceProvider, supportEmailStringProvider));
    // SubvariantManager depends on ConfigManager, the regional area preference and the customer
    // data placeholder.
    this.subvariantManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManagerFactory.create(configManagerProvider, regionalAreaPreferenceProvider, customerDataManagerProvider));
    // The header factory's inputs now all exist as providers, so its placeholder gets its scoped
    // delegate here.
    DelegateFactory.setDelegate(this.apiRequestHeaderFactoryProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory_Factory.create(sessionManagerProvider, pushMessagingManagerProvider, timestampGeneratorProvider, configManagerProvider, developmentEndpointManagerEndpointManagerProvider, attributionManagerProvider, subvariantManagerProvider)));
    // The request interceptor uses the header factory and the token manager.
    this.jumboRequestInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.core.rest.JumboRequestInterceptor_Factory.create(apiRequestHeaderFactoryProvider, tokenManagerProvider));
    this.useNoisyInterceptorPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.UseNoisyInterceptorPreference_Factory.create(sharedPreferencesProvider));
    this.noisyRequestInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.NoisyRequestInterceptor_Factory.create(contextProvider, useNoisyInterceptorPreferenceProvider));
    // The server-status interceptor is built from the request interceptor, the resolver
    // placeholder, the base client and Chucker.
    this.serverStatusInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideMaintenanceModeInterceptorFactory.create(networkingModule, jumboRequestInterceptorProvider, resolverInterceptorProvider, provideHttpClientOkHttpClientProvider, chuckerInterceptorProvider, debugLogEnabledBooleanProvider));
    // The HTTP logging level is derived from AppConfig and the debug-log flag.
    this.levelProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.LoggingLevelFactory.create(appConfig, debugLogEnabledBooleanProvider));
    this.performanceMonitorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.performance.PerformanceMonitorFactory.getInstance());
    // Despite the field name, this is a Moshi Converter.Factory built from the shared Moshi.
    this.provideCallAdapterProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideMoshiConverterFactoryFactory.create(networkingModule, moshiProvider));
    // The cache key accessor is built from customer data and the subvariant.
    this.customerAccessorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideCacheKeyProviderFactory.create(customerDataManagerProvider, subvariantManagerProvider));
    this.apiCacheKeyFactoryProvider = DoubleCheck.provider(com.solrenix.services.cache.CacheFactory.create(customerAccessorProvider));
    // A raw Provider cast is needed because the map's value type is Provider<TaskCache> while the
    // field holds a provider of ApiCacheKeyFactory.
    this.taskCacheMapProvider = MapProviderFactory.<Class<? extends TaskCache>, TaskCache>builder(1)
            .put(com.solrenix.services.cache.ApiCacheKey.ApiCacheKeyFactory.class, (Provider) apiCacheKeyFactoryProvider)
            .build();
    // The cache lookup receives the whole map, so adding a cache type means adding a put to the
    // map builder.
    this.lookupProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideCacheLookupFactory.create(taskCacheMapProvider));
    // Retrofit's delegate is set once all its interceptors, converters, cache and lookup exist.
    // The resolver interceptor is still a placeholder at this point.
    DelegateFactory.setDelegate(this.retrofitProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideRetrofitFactory.create(networkingModule, provideHttpClientOkHttpClientProvider, resolverInterceptorProvider, jumboRequestInterceptorProvider, noisyRequestInterceptorProvider, serverStatusInterceptorProvider, levelProvider, performanceMonitorProvider, provideCallAdapterProvider, moshiProvider, cacheProvider, lookupProvider, chuckerInterceptorProvider, debugLogEnabledBooleanProvider)));
    // The JumboApi delegate is created from the Retrofit placeholder. From here on, get() on
    // either resolves through the same scoped Retrofit.
    DelegateFactory.setDelegate(this.jumboApiProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideJumboApiFactory.create(networkingModule, retrofitProvider)));
    this.longProvider = com.solrenix.jumbolotto.di.LongFactory.create(appConfig);
    // Set after the API, because CustomerDataManager's inputs include the JumboApi. longProvider
    // is read from AppConfig on every get().
    DelegateFactory.setDelegate(this.customerDataManagerProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.CustomerDataManagerFactory.create(regionalAreaPreferenceProvider, customerPreferenceProvider, accountMigrationPromptPreferenceProvider, jumboApiProvider, tokenManagerProvider, cacheProvider, configManagerProvider, longProvider)));
    // Depends on customerDataManagerProvider, which now has its delegate.
    DelegateFactory.setDelegate(this.attributionManagerProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.AttributionManager_Factory.create(attributionDataPreferenceProvider, customerDataManagerProvider)));
    // The event database, query builder and segment preferences feed the event queue below.
    this.eventDatabaseProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.eventqueue.storage.EventDatabaseFactory.create(contextProvider));
    this.eventQueryBuilderProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.EventQueryBuilderFactory.create(networkingModule, moshiProvider));
    this.serverSegmentPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.preference.ServerSegmentPreferenceFactory.create(sharedPreferencesProvider));
    this.serverFeatureAuthPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.ServerFeatureAuthPreference_Factory.create(sharedPreferencesProvider));
    // The list of app features from AppConfig is cached, so AppConfig is asked once.
    this.listProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.AppFeatureListFactory.create(appConfig));
    // SegmentManager combines server segment and feature-auth preferences with customer data, the
    // subvariant and the AppConfig feature list.
    this.segmentManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.SegmentManagerFactory.create(jumboApiProvider, serverSegmentPreferenceProvider, serverFeatureAuthPreferenceProvider, customerDataManagerProvider, subvariantManagerProvider, listProvider));
    // The event queue depends on the session, attribution, segment and customer data managers as
    // well as the event database.
    this.eventQueueProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.eventqueue.EventQueueFactory.create(jumboApiProvider, eventDatabaseProvider, eventQueryBuilderProvider, sessionManagerProvider, attributionManagerProvider, segmentManagerProvider, customerDataManagerProvider));
    this.analyticsEnabledBooleanProvider = com.solrenix.jumbolotto.di.AnalyticsEnabledFactory.create(appConfig);
    // The analytics dispatcher sits on the event queue and attribution manager. This makes it part
    // of the loop that the resolver delegate closes next.
    this.analyticsDispatcherProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.AnalyticsDispatcher_Factory.create(analyticsAuditProvider, contextProvider, attributionManagerProvider, eventQueueProvider, analyticsEnabledBooleanProvider, analyticsEnabledBooleanProvider, NULL_PROVIDER, analyticsEnabledBooleanProvider, analyticsEnabledBooleanProvider));
    // The last setDelegate. After this, all six placeholders have delegates, so any get() later in
    // this method or afterwards can resolve them.
    DelegateFactory.setDelegate(this.resolverInterceptorProvider, DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.DiscoveryInterceptorFactory.create(networkingModule, discoveryClientProvider, analyticsDispatcherProvider)));
    this.basicAuthInterceptorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.core.rest.BasicAuthInterceptor_Factory.create(developmentEndpointManagerEndpointManagerProvider));
    // The authenticated client adds basic auth, which takes its credentials source from the
    // endpoint manager used by the rest of the graph.
    this.authenticatedClientOkHttpClientProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.AuthenticatedClientFactory.create(networkingModule, resolverInterceptorProvider, provideHttpClientOkHttpClientProvider, basicAuthInterceptorProvider, chuckerInterceptorProvider, debugLogEnabledBooleanProvider));
    this.integerProvider = com.solrenix.jumbolotto.di.IntegerFactory.create(appConfig);
    // Images load through the authenticated client. integerProvider is read from AppConfig on
    // every get().
    this.imageLoaderProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.image.ImageLoader_Factory.create(contextProvider, authenticatedClientOkHttpClientProvider, integerProvider));
    // View model providers are not wrapped in DoubleCheck, so this component caches no view model.
    this.accountActionsTriggerViewModelProvider = com.solrenix.jumbolotto.components.account.AccountActionsTriggerViewModel_Factory.create(customerDataManagerProvider, segmentManagerProvider);
    this.offlineModeBooleanProvider = com.solrenix.jumbolotto.di.OfflineModeFactory.create(appConfig);
    // UpdateManager is scoped and also receives the offline-mode flag from AppConfig.
    this.updateManagerProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.updater.UpdateManager_Factory.create(contextProvider, jumboApiProvider, subvariantManagerProvider, offlineModeBooleanProvider));
    // getInstance returns a factory with no inputs. DoubleCheck still makes the manager a single
    // cached object.
    this.brazeContentCardsManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.marketing.BrazeContentCardsManagerFactory.getInstance());
    this.accountLoginExtrasViewModelProvider = com.solrenix.jumbolotto.components.account.AccountLoginExtrasViewModelFactory.create(updateManagerProvider, brazeContentCardsManagerProvider, segmentManagerProvider);
    this.webViewEnabledBooleanProvider = com.solrenix.jumbolotto.di.WebViewEnabledFactory.create(appConfig);
    // The social syndicates manager is built from the web-view flag, segment manager, API, cache
    // and customer data.
    this.socialSyndicatesManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManagerFactory.create(webViewEnabledBooleanProvider, segmentManagerProvider, jumboApiProvider, cacheProvider, customerDataManagerProvider));
    this.lotteryBrandingResourceProviderProvider = DoubleCheck.provider(com.solrenix.logos.ozlotteries.LotteryBrandingResourceProviderFactory.create(contextProvider));
    this.brandingPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.BrandingPreference_Factory.create(sharedPreferencesProvider, moshiProvider));
    // The raw cast lets the branding resource provider be passed where the factory expects a
    // provider of a wider type.
    this.brandingManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.BrandingManagerFactory.create(contextProvider, (Provider) lotteryBrandingResourceProviderProvider, sessionManagerProvider, subvariantManagerProvider, jumboApiProvider, customerDataManagerProvider, brandingPreferenceProvider));
    // The order manager uses social syndicates and branding as well as the API and cache.
    this.orderManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.OrderManagerFactory.create(jumboApiProvider, socialSyndicatesManagerProvider, cacheProvider, brandingManagerProvider));
    this.productOffersManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.ProductOffersManagerFactory.create(jumboApiProvider, subvariantManagerProvider, customerDataManagerProvider));
    // The product offers loader is layered on the product offers manager and shares its single
    // instance.
    this.productOffersLoaderProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.ProductOffersLoaderFactory.create(productOffersManagerProvider));
    // URL formats and paths from AppConfig are unscoped. UrlBuilder reads them through its scoped
    // provider only when it is first built.
    this.cartUrlFormatStringProvider = com.solrenix.jumbolotto.di.CartUrlFormatFactory.create(appConfig);
    this.claimUrlFormatStringProvider = com.solrenix.jumbolotto.di.ClaimUrlFormatFactory.create(appConfig);
    this.depositPathStringProvider = com.solrenix.jumbolotto.di.DepositPathFactory.create(appConfig);
    this.withdrawPathStringProvider = com.solrenix.jumbolotto.di.WithdrawPathFactory.create(appConfig);
    this.responsibleGamingPathStringProvider = com.solrenix.jumbolotto.di.ResponsibleGamingPathFactory.create(appConfig);
    this.autoLoginTokenPlaceholderStringProvider = com.solrenix.jumbolotto.di.AutoLoginTokenPlaceholderFactory.create(appConfig);
    this.transferUrlFormatStringProvider = com.solrenix.jumbolotto.di.TransferUrlFormatFactory.create(appConfig);
    this.stringArrayProvider = com.solrenix.jumbolotto.di.StringArrayFactory.create(appConfig);
    // The one UrlBuilder receives the endpoint manager, ConfigManager and every URL format and
    // path above.
    this.urlBuilderProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.UrlBuilderFactory.create(contextProvider, developmentEndpointManagerEndpointManagerProvider, configManagerProvider, cartUrlFormatStringProvider, claimUrlFormatStringProvider, depositPathStringProvider, withdrawPathStringProvider, responsibleGamingPathStringProvider, autoLoginTokenPlaceholderStringProvider, transferUrlFormatStringProvider, stringArrayProvider, stringArrayProvider));
    // The cart manager combines the API, the anonymous cart token store, the URL builder, the
    // session manager, the purchase channel preference and the cache.
    this.cartManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.CartManagerFactory.create(jumboApiProvider, anonCartTokenStoreProvider, urlBuilderProvider, sessionManagerProvider, purchaseChannelPreferenceProvider, cacheProvider));
    this.sharedPreferencesTranslateStorageProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.translate.SharedPreferencesTranslateStorageFactory.create(contextProvider, moshiProvider));
    // The raw cast passes the SharedPreferences storage where TranslationManager expects its
    // storage type.
    this.translationManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.translate.TranslationManagerFactory.create(jumboApiProvider, (Provider) sharedPreferencesTranslateStorageProvider));
    // This view model pulls in many scoped managers. Building it the first time can therefore
    // build most of the session and cart graph.
    this.accountSummaryViewModelProvider = com.solrenix.jumbolotto.components.account.AccountSummaryViewModelFactory.create(sessionManagerProvider, customerDataManagerProvider, orderManagerProvider, productOffersManagerProvider, productOffersLoaderProvider, cartManagerProvider, segmentManagerProvider, translationManagerProvider, configManagerProvider, brazeContentCardsManagerProvider, updateManagerProvider);
    this.autoplayFundSelectionDepositMethodsViewModelProvider = com.solrenix.jumbolotto.components.account.autoplay.AutoplayFundSelectionDepositMethodsViewModel_Factory.create(customerDataManagerProvider, jumboApiProvider);
    this.autoplayPaymentViewModelProvider = com.solrenix.jumbolotto.components.account.autoplay.AutoplayPaymentViewModel_Factory.create(jumboApiProvider, cacheProvider);
    this.communicationPreferencesViewModelProvider = com.solrenix.jumbolotto.components.account.details.CommunicationPreferencesViewModelFactory.create(jumboApiProvider, customerDataManagerProvider);
    this.configViewModelProvider = com.solrenix.jumbolotto.components.account.details.ConfigViewModelFactory.create(configManagerProvider);
    // The migration API comes from the same Retrofit placeholder.
    this.migrationApiProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideJumboAccountApiFactory.create(networkingModule, retrofitProvider));
    // The migrator provider is scoped. The account migration view model receives it through a raw
    // cast.
    this.accountMigratorProviderProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.session.AccountMigratorProviderFactory.create(migrationApiProvider, cacheProvider, customerDataManagerProvider));
    this.accountMigrationViewModelProvider = com.solrenix.jumbolotto.components.account.migration.AccountMigrationViewModelFactory.create(customerDataManagerProvider, translationManagerProvider, configManagerProvider, segmentManagerProvider, (Provider) accountMigratorProviderProvider);
    this.registrationMigrationViewModelProvider = com.solrenix.jumbolotto.components.account.migration.RegistrationMigrationViewModelFactory.create(translationManagerProvider, configManagerProvider);
    this.passwordViewModelProvider = com.solrenix.jumbolotto.components.account.password.PasswordViewModelFactory.create(jumboApiProvider);
    this.segmentNotificationsViewModelProvider = com.solrenix.jumbolotto.components.account.registration.SegmentNotificationsViewModelFactory.create(segmentManagerProvider);
    this.accountLoginViewModelProvider = com.solrenix.jumbolotto.components.account.verification.AccountLoginViewModelFactory.create(jumboApiProvider);
    this.accountSessionViewModelProvider = com.solrenix.jumbolotto.components.account.verification.AccountSessionViewModelFactory.create(sessionManagerProvider);
    this.clearCartViewModelProvider = com.solrenix.jumbolotto.components.account.verification.ClearCartViewModel_Factory.create(jumboApiProvider, cacheProvider);
    this.customerDataViewModelProvider = com.solrenix.jumbolotto.components.account.verification.CustomerDataViewModel_Factory.create(customerDataManagerProvider);
    this.checkoutSummaryViewModelProvider = com.solrenix.jumbolotto.components.checkout.CheckoutSummaryViewModelFactory.create(customerDataManagerProvider, segmentManagerProvider);
    // Scoping means the class that AppConfig names is read once, even though the factory itself
    // asks AppConfig on every get().
    this.kClassProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.ABTestManagerTypeFactory.create(appConfig));
    // The Firebase, listener-set and no-op managers each have scoped providers. None is built
    // until something calls get() on it.
    this.firebaseABTestManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.FirebaseABTestManagerFactory.create());
    this.aBTestListenerSetProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.ABTestListenerSetFactory.create());
    this.noOpABTestManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.ABTestManagerFactory.create());
    // The candidates are passed as providers, not instances, so a candidate is only built if the
    // selection calls get() on it.
    this.aBTestManager2Provider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideABTestManagerFactory.create(aBTestManagerProvider, kClassProvider, firebaseABTestManagerProvider, aBTestListenerSetProvider, noOpABTestManagerProvider));
    // Despite the factory's class name, this provider yields ABTestViewModel and is keyed by that
    // class in the view model map.
    this.aBTestViewModelProvider = com.solrenix.jumbolotto.components.common.ABTestManagerFactory.create(aBTestManager2Provider);
    // The Edition comes from the same EditionProvider object that later picks the app initializer.
    this.edition2Provider = DoubleCheck.provider(com.solrenix.jumbolotto.di.EditionFactory.create(editionProvider));
    this.navBarViewModelProvider = com.solrenix.jumbolotto.components.common.NavBarViewModel_Factory.create(edition2Provider, cartManagerProvider, brazeContentCardsManagerProvider);
    this.waitingViewModelProvider = com.solrenix.jumbolotto.components.common.WaitingViewModelFactory.create(socialSyndicatesManagerProvider);
    this.feedbackConfigViewModelProvider = com.solrenix.jumbolotto.components.feedback.FeedbackConfigViewModelFactory.create(configManagerProvider);
    this.startupViewModelProvider = com.solrenix.jumbolotto.components.launch.StartupViewModelFactory.create(brandingManagerProvider, segmentManagerProvider, customerDataManagerProvider, configManagerProvider);
    this.limitsViewModelProvider = com.solrenix.jumbolotto.components.limits.LimitsViewModelFactory.create(jumboApiProvider, sessionManagerProvider, customerDataManagerProvider);
    // The in-app notification manager also feeds the notifications view model and sits on the
    // event queue.
    this.inAppNotificationManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.InAppNotificationManagerFactory.create(jumboApiProvider, eventQueueProvider, sessionManagerProvider, customerDataManagerProvider));
    this.notificationsViewModelProvider = com.solrenix.jumbolotto.components.notifications.NotificationsViewModel_Factory.create(inAppNotificationManagerProvider, segmentManagerProvider);
    this.placementApiProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideRecommendApiFactory.create(networkingModule, retrofitProvider));
    this.placementsFetcherProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.PlacementsFetcherFactory.create(placementApiProvider, cacheProvider));
    // The placement manager takes cart, session, segment, customer data, anonymous cart, event
    // queue and subvariant inputs, so the first placement request may build all of them.
    this.placementManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.PlacementManagerFactory.create(placementsFetcherProvider, sessionManagerProvider, cartManagerProvider, segmentManagerProvider, customerDataManagerProvider, anonCartTokenStoreProvider, eventQueueProvider, subvariantManagerProvider));
    this.placementViewModelProvider = com.solrenix.jumbolotto.components.placements.PlacementViewModel_Factory.create(placementManagerProvider);
    this.pickYourNumbersViewModelProvider = com.solrenix.jumbolotto.components.play.PickYourNumbersViewModelFactory.create(productOffersManagerProvider, brandingManagerProvider, cartManagerProvider, aBTestManager2Provider);
    this.playOffersViewModelProvider = com.solrenix.jumbolotto.components.play.PlayOffersViewModelFactory.create(customerDataManagerProvider, productOffersManagerProvider, segmentManagerProvider, subvariantManagerProvider, translationManagerProvider, configManagerProvider);
    this.winnerStoriesViewModelProvider = com.solrenix.jumbolotto.components.play.WinnerStoriesViewModelFactory.create(jumboApiProvider, configManagerProvider);
    this.replayCartViewModelProvider = com.solrenix.jumbolotto.components.results.ReplayCartViewModel_Factory.create(cartManagerProvider);
    // AvatarManager is scoped. The avatar view model, the member image views and several fragments
    // share it.
    this.avatarManagerProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.socialsyndicates.AvatarManagerFactory.create(jumboApiProvider, contextProvider, imageLoaderProvider));
    this.avatarViewModelProvider = com.solrenix.jumbolotto.components.socialsyndicates.AvatarViewModelFactory.create(avatarManagerProvider, customerDataManagerProvider);
    this.socialHomeViewModelProvider = com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeViewModel_Factory.create(configManagerProvider, socialSyndicatesManagerProvider, productOffersManagerProvider, brandingManagerProvider, segmentManagerProvider, subvariantManagerProvider, customerDataManagerProvider, translationManagerProvider);
    this.socialSyndicatesInfoDialogViewModelProvider = com.solrenix.jumbolotto.components.socialsyndicates.SocialSyndicatesInfoDialogViewModel_Factory.create(translationManagerProvider, socialSyndicatesManagerProvider);
    this.socialSyndicatesViewModelProvider = com.solrenix.jumbolotto.components.socialsyndicates.creation.SocialSyndicatesViewModelFactory.create(socialSyndicatesManagerProvider, sessionManagerProvider, productOffersManagerProvider, (Provider) brandingManagerProvider);
    this.inviteTipsDialogViewModelProvider = com.solrenix.jumbolotto.components.socialsyndicates.group.InviteTipsDialogViewModelFactory.create(socialSyndicatesManagerProvider, segmentManagerProvider);
    this.socialGroupViewModelProvider = com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupViewModelFactory.create(socialSyndicatesManagerProvider, sessionManagerProvider);
    // The pulp joiner URI provider is built from the discovery client. The view model receives it
    // through a raw cast.
    this.pulpJoinerUriProviderProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.socialsyndicates.PulpJoinerUriProviderFactory.create(discoveryClientProvider));
    this.pulpJoinerViewModelProvider = com.solrenix.jumbolotto.components.socialsyndicates.joiner.PulpJoinerViewModelFactory.create((Provider) pulpJoinerUriProviderProvider);
    // Constructed directly with no inputs. The object acts as its own provider in the map, so it
    // is never scoped.
    this.groupSessionViewModelProvider = new com.solrenix.jumbolotto.components.socialsyndicates.viewmodel.GroupSessionViewModelFactory();
    this.cartTicketViewModelProvider = com.solrenix.jumbolotto.components.ticket.CartTicketViewModelFactory.create(productOffersLoaderProvider, orderManagerProvider, cartManagerProvider, edition2Provider, socialSyndicatesManagerProvider);
    this.favouriteDetailViewModelProvider = com.solrenix.jumbolotto.components.ticket.FavouriteDetailViewModelFactory.create(jumboApiProvider, cartManagerProvider, cacheProvider);
    this.lotteryInformationViewModelProvider = com.solrenix.jumbolotto.components.ticket.creation.info.LotteryInformationViewModel_Factory.create(productOffersManagerProvider);
    this.translationViewModelProvider = com.solrenix.jumbolotto.components.translationservice.TranslationViewModelFactory.create(translationManagerProvider);
    // DepositProcessor is scoped. The deposit view model, the checkout summary fragment and
    // getWalletStore all get the same instance.
    this.depositProcessorProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor_Factory.create(jumboApiProvider, customerDataManagerProvider));
    this.depositViewModelProvider = com.solrenix.jumbolotto.components.wallet.WalletActionDepositViewModel_Factory.create(depositProcessorProvider);
    this.withdrawViewModelProvider = com.solrenix.jumbolotto.components.wallet.WalletActionWithdrawViewModel_Factory.create(jumboApiProvider);
    this.walletViewModelProvider = com.solrenix.jumbolotto.components.wallet.payment.WalletViewModel_Factory.create(jumboApiProvider, cacheProvider);
    this.sessionViewModelProvider = com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModelFactory.create(sessionManagerProvider, customerDataManagerProvider);
    this.versionNameStringProvider = com.solrenix.jumbolotto.di.VersionNameFactory.create(appConfig);
    this.commitHashStringProvider = com.solrenix.jumbolotto.di.CommitHashFactory.create(appConfig);
    this.buildTimeStringProvider = com.solrenix.jumbolotto.di.BuildTimeFactory.create(appConfig);
    // The build info view model reads version, commit hash and build time from AppConfig on each
    // get().
    this.buildInfoViewModelProvider = com.solrenix.jumbolottolibrary.ui.buildinfo.BuildInfoViewModelFactory.create(contextProvider, integerProvider, versionNameStringProvider, commitHashStringProvider, buildTimeStringProvider);
    this.translationItemsViewModelProvider = com.solrenix.jumbolottolibrary.ui.common.TranslationItemsViewModelFactory.create(translationManagerProvider);
    this.addBankAccountViewModelProvider = com.solrenix.jumbolottolibrary.ui.wallet.payment.AddBankAccountViewModelFactory.create(jumboApiProvider);
    // The logging client is built from the base client, Chucker and the debug flag.
    this.loggingClientOkHttpClientProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.LoggingClientFactory.create(networkingModule, provideHttpClientOkHttpClientProvider, chuckerInterceptorProvider, debugLogEnabledBooleanProvider));
    // The card tokenizer is unscoped, so each credit card view model gets its own tokenizer.
    this.cardTokenizerProvider = com.solrenix.jumbolottolibrary.components.wallet.payment.CardTokenizer_Factory.create(jumboApiProvider, loggingClientOkHttpClientProvider);
    this.addCreditCardViewModelProvider = com.solrenix.jumbolottolibrary.ui.wallet.payment.AddCreditCardViewModelFactory.create(cardTokenizerProvider, jumboApiProvider);
    // The map holds the 48 providers below, not view models, so a lookup builds nothing until that
    // entry's get() is called. Each key is the class the view model factory is asked for.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(48)
            .put(com.solrenix.jumbolotto.components.account.AccountActionsTriggerViewModel.class, (Provider) accountActionsTriggerViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.AccountLoginExtrasViewModel.class, (Provider) accountLoginExtrasViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.AccountSummaryViewModel.class, (Provider) accountSummaryViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.autoplay.AutoplayFundSelectionDepositMethodsViewModel.class, (Provider) autoplayFundSelectionDepositMethodsViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.autoplay.AutoplayPaymentViewModel.class, (Provider) autoplayPaymentViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.details.CommunicationPreferencesViewModel.class, (Provider) communicationPreferencesViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.details.ConfigViewModel.class, (Provider) configViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.migration.AccountMigrationViewModel.class, (Provider) accountMigrationViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.migration.RegistrationMigrationViewModel.class, (Provider) registrationMigrationViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.password.PasswordViewModel.class, (Provider) passwordViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.registration.SegmentNotificationsViewModel.class, (Provider) segmentNotificationsViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.verification.AccountLoginViewModel.class, (Provider) accountLoginViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.verification.AccountSessionViewModel.class, (Provider) accountSessionViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.verification.ClearCartViewModel.class, (Provider) clearCartViewModelProvider)
            .put(com.solrenix.jumbolotto.components.account.verification.CustomerDataViewModel.class, (Provider) customerDataViewModelProvider)
            .put(com.solrenix.jumbolotto.components.checkout.CheckoutSummaryViewModel.class, (Provider) checkoutSummaryViewModelProvider)
            .put(com.solrenix.jumbolotto.components.common.ABTestViewModel.class, (Provider) aBTestViewModelProvider)
            .put(com.solrenix.jumbolotto.components.common.NavBarViewModel.class, (Provider) navBarViewModelProvider)
            .put(com.solrenix.jumbolotto.components.common.WaitingViewModel.class, (Provider) waitingViewModelProvider)
            .put(com.solrenix.jumbolotto.components.feedback.FeedbackConfigViewModel.class, (Provider) feedbackConfigViewModelProvider)
            .put(com.solrenix.jumbolotto.components.launch.StartupViewModel.class, (Provider) startupViewModelProvider)
            .put(com.solrenix.jumbolotto.components.limits.LimitsViewModel.class, (Provider) limitsViewModelProvider)
            .put(com.solrenix.jumbolotto.components.notifications.NotificationsViewModel.class, (Provider) notificationsViewModelProvider)
            .put(com.solrenix.jumbolotto.components.placements.PlacementViewModel.class, (Provider) placementViewModelProvider)
            .put(com.solrenix.jumbolotto.components.play.PickYourNumbersViewModel.class, (Provider) pickYourNumbersViewModelProvider)
            .put(com.solrenix.jumbolotto.components.play.PlayOffersViewModel.class, (Provider) playOffersViewModelProvider)
            .put(com.solrenix.jumbolotto.components.play.WinnerStoriesViewModel.class, (Provider) winnerStoriesViewModelProvider)
            .put(com.solrenix.jumbolotto.components.results.ReplayCartViewModel.class, (Provider) replayCartViewModelProvider)
            .put(com.solrenix.jumbolotto.components.socialsyndicates.AvatarViewModel.class, (Provider) avatarViewModelProvider)
            .put(com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeViewModel.class, (Provider) socialHomeViewModelProvider)
            .put(com.solrenix.jumbolotto.components.socialsyndicates.SocialSyndicatesInfoDialogViewModel.class, (Provider) socialSyndicatesInfoDialogViewModelProvider)
            .put(com.solrenix.jumbolotto.components.socialsyndicates.creation.SocialSyndicatesViewModel.class, (Provider) socialSyndicatesViewModelProvider)
            .put(com.solrenix.jumbolotto.components.socialsyndicates.group.InviteTipsDialogViewModel.class, (Provider) inviteTipsDialogViewModelProvider)
            .put(com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupViewModel.class, (Provider) socialGroupViewModelProvider)
            .put(com.solrenix.jumbolotto.components.socialsyndicates.joiner.PulpJoinerViewModel.class, (Provider) pulpJoinerViewModelProvider)
            .put(com.solrenix.jumbolotto.components.socialsyndicates.viewmodel.GroupSessionViewModel.class, (Provider) groupSessionViewModelProvider)
            .put(com.solrenix.jumbolotto.components.ticket.CartTicketViewModel.class, (Provider) cartTicketViewModelProvider)
            .put(com.solrenix.jumbolotto.components.ticket.FavouriteDetailViewModel.class, (Provider) favouriteDetailViewModelProvider)
            .put(com.solrenix.jumbolotto.components.ticket.creation.info.LotteryInformationViewModel.class, (Provider) lotteryInformationViewModelProvider)
            .put(com.solrenix.jumbolotto.components.translationservice.TranslationViewModel.class, (Provider) translationViewModelProvider)
            .put(com.solrenix.jumbolotto.components.wallet.WalletActionViewModel.DepositViewModel.class, (Provider) depositViewModelProvider)
            .put(com.solrenix.jumbolotto.components.wallet.WalletActionViewModel.WithdrawViewModel.class, (Provider) withdrawViewModelProvider)
            .put(com.solrenix.jumbolotto.components.wallet.payment.WalletViewModel.class, (Provider) walletViewModelProvider)
            .put(com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel.class, (Provider) sessionViewModelProvider)
            .put(com.solrenix.jumbolottolibrary.ui.buildinfo.BuildInfoViewModel.class, (Provider) buildInfoViewModelProvider)
            .put(com.solrenix.jumbolottolibrary.ui.common.TranslationItemsViewModel.class, (Provider) translationItemsViewModelProvider)
            .put(com.solrenix.jumbolottolibrary.ui.wallet.payment.AddBankAccountViewModel.class, (Provider) addBankAccountViewModelProvider)
            .put(com.solrenix.jumbolottolibrary.ui.wallet.payment.AddCreditCardViewModel.class, (Provider) addCreditCardViewModelProvider)
            .build();
    // One scoped view model factory serves the whole app, including every fragment injected
    // through FragmentInjectorImpl.
    this.viewModelFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.ViewModelFactoryProvider.create(viewModelMapProvider));
    // The upcoming draw display info factory depends only on branding.
    this.displayInfoFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.ui.productoffer.DisplayInfoFactoryProvider.create(brandingManagerProvider));
    // The widget view cache is a scoped singleton. DrawWidgetUpdater and getWidgetStore both reach
    // it.
    this.widgetViewCacheProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.widget.WidgetViewCacheFactory.getInstance());
    // The widget updater combines the API, branding, subvariant, session, display info, branding
    // resources and the widget cache.
    this.drawWidgetUpdaterProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.widget.DrawWidgetUpdaterFactory.create(jumboApiProvider, brandingManagerProvider, subvariantManagerProvider, sessionManagerProvider, displayInfoFactoryProvider, (Provider) lotteryBrandingResourceProviderProvider, widgetViewCacheProvider));
    this.firstInstallPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.session.preference.FirstInstallPreference_Factory.create(sharedPreferencesProvider));
    this.resultsWalkthroughVisitedPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.ResultsWalkthroughVisitedPreference_Factory.create(sharedPreferencesProvider));
    this.installCampaignTrackedPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.InstallCampaignTrackedPreference_Factory.create(sharedPreferencesProvider));
    this.campaignAnalyticsReferrerPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.CampaignAnalyticsReferrerPreference_Factory.create(sharedPreferencesProvider));
    this.campaignAttributionManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.CampaignAttributionManagerFactory.create(installCampaignTrackedPreferenceProvider, urlBuilderProvider, contextProvider, installCampaignTrackedPreferenceProvider, campaignAnalyticsReferrerPreferenceProvider, urlBuilderProvider));
    // The staging-build flag from AppConfig is read each time it is asked for. FullStory is
    // scoped, so it reads the flag only once.
    this.stagingBuildBooleanProvider = com.solrenix.jumbolotto.di.StagingBuildFactory.create(appConfig);
    this.releaseFullStoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.utils.fullstory.ReleaseFullStoryFactory.create(segmentManagerProvider, customerDataManagerProvider));
    this.fullStoryEnabledPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolotto.utils.fullstory.FullStoryEnabledPreferenceFactory.create(sharedPreferencesProvider));
    this.preferenceFullStoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.utils.fullstory.FullStoryFactory.create(fullStoryEnabledPreferenceProvider, customerDataManagerProvider));
    // FullStoryModule chooses between the release and preference-controlled FullStory variants
    // using the staging flag. The choice is made once because the result is scoped.
    this.fullStoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.FullStoryFactory.create(fullStoryModule, stagingBuildBooleanProvider, releaseFullStoryProvider, preferenceFullStoryProvider));
    this.appCenterInitializerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.AppCenterInitializerFactory.create(customerDataManagerProvider));
    // Both initializers list nearly the same dependencies. The Australia one also takes the
    // product offers manager.
    this.installAttributionInitializerProvider = DoubleCheck.provider(com.solrenix.jumbolotto.startup.InstallAttributionInitializerFactory.create(contextProvider, attributionManagerProvider, firstInstallPreferenceProvider, sessionManagerProvider, customerDataManagerProvider, subvariantManagerProvider, resultsWalkthroughVisitedPreferenceProvider, campaignAttributionManagerProvider, brandingManagerProvider, pushMessagingManagerProvider, segmentManagerProvider, edition2Provider, fullStoryProvider, appCenterInitializerProvider));
    this.australiaInitializerProvider = DoubleCheck.provider(com.solrenix.jumbolotto.startup.AustraliaInitializerFactory.create(contextProvider, productOffersManagerProvider, attributionManagerProvider, firstInstallPreferenceProvider, sessionManagerProvider, customerDataManagerProvider, subvariantManagerProvider, resultsWalkthroughVisitedPreferenceProvider, campaignAttributionManagerProvider, brandingManagerProvider, pushMessagingManagerProvider, segmentManagerProvider, edition2Provider, fullStoryProvider, appCenterInitializerProvider));
    // Only AppInitializerFactory decides which initializer is used. Scoping means that decision
    // runs once per component.
    this.appInitializerProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.AppInitializerFactory.create(editionProvider, installAttributionInitializerProvider, australiaInitializerProvider));
    this.maxWorkersIntegerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.MaxWorkersFactory.create());
    // The event dispatcher's worker count comes from MaxWorkersFactory, which takes no inputs.
    this.dispatcherProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.eventqueue.DispatcherFactory.create(jumboApiProvider, segmentManagerProvider, maxWorkersIntegerProvider, eventDatabaseProvider));
    // The worker factories for queue dispatch and upgrade cleanup are scoped. getWorkManager maps
    // worker classes to them.
    this.queueDispatchWorkerFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.eventqueue.WorkerFactoryFactory.create(dispatcherProvider));
    // The upgrade cleanup worker factory only needs SharedPreferences.
    this.upgradeCleanupWorkerFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.upgrade.UpgradeCleanupWorkerFactoryProvider.create(sharedPreferencesProvider));
    this.updateApkCacheProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.updater.UpdateApkCacheFactory.create(contextProvider));
    this.regionalCountryPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.RegionalCountryPreference_Factory.create(sharedPreferencesProvider));
    this.featureDisabledBooleanProvider = com.solrenix.jumbolotto.di.FeatureDisabledFactory.create(appConfig);
    // Regional rules combine the API, the regional country preference and the feature-disabled
    // flag.
    this.regionalRulesManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.RegionalRulesManagerFactory.create(jumboApiProvider, regionalCountryPreferenceProvider, featureDisabledBooleanProvider));
    // The lambda holds jumboApiProvider rather than an API instance, so the API is only resolved
    // when the assisted factory uses it.
    this.preCommitmentViewModel_AssistedFactory_ImplProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.components.limits.PreCommitmentViewModel_AssistedFactory_Impl>) () -> new com.solrenix.jumbolotto.components.limits.PreCommitmentViewModel_AssistedFactory_Impl(jumboApiProvider));
    this.cartItemBuilderProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.ticket.creation.components.util.CartItemBuilderFactory.create(segmentManagerProvider));
    // FastPlay dependencies bundle the cart item builder, cart manager and product offers manager
    // for the activity's link handler.
    this.fastPlayDependenciesProvider = DoubleCheck.provider(com.solrenix.jumbolotto.utils.FastPlayDependenciesFactory.create(cartItemBuilderProvider, cartManagerProvider, productOffersManagerProvider));
    this.googlePlacesApiProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.places.google.GooglePlacesApiFactory.create(loggingClientOkHttpClientProvider, configManagerProvider));
    this.experianClientProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.ExperianClientFactory.create(configManagerProvider, loggingClientOkHttpClientProvider));
    // The place search manager uses Google Places and Experian clients, both built on the logging
    // client.
    this.placeSearchManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.places.PlaceSearchManagerFactory.create(contextProvider, configManagerProvider, googlePlacesApiProvider, experianClientProvider));
    this.autoplayManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.AutoplayManagerFactory.create(jumboApiProvider, cacheProvider));
    this.unavailableViewFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.ui.productoffer.unavailable.UnavailableViewFactoryProvider.create(imageLoaderProvider));
    this.productOfferViewFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.play.ProductOfferViewFactoryProvider.create(brandingManagerProvider, imageLoaderProvider, displayInfoFactoryProvider, (Provider) unavailableViewFactoryProvider));
    this.raffleViewModelFactoryImplProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleViewModel_Factory.create(productOffersManagerProvider, brandingManagerProvider, cartManagerProvider));
    // ProviderOfLazy gives the adapter factory a way to make Lazy handles. Because
    // googlePlacesApiProvider is scoped, every handle resolves to the same client.
    this.rafflePrizeAdapterFactoryImplProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.components.ticket.creation.raffles.RafflePrizeAdapterFactoryImpl>) () -> new com.solrenix.jumbolotto.components.ticket.creation.raffles.RafflePrizeAdapterFactoryImpl(imageLoaderProvider, ProviderOfLazy.create(googlePlacesApiProvider)));
    // Each of these lambdas is built once under DoubleCheck and keeps providers, not instances.
    this.resultsListViewModelFactoryProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.components.results.ResultsListViewModelFactory>) () -> new com.solrenix.jumbolotto.components.results.ResultsListViewModelFactory(productOffersLoaderProvider, jumboApiProvider, sessionManagerProvider));
    this.recurringPurchaseFeaturesProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.RecurringPurchaseFeaturesFactory.create(segmentManagerProvider));
    this.drawResultDetailsPresenterFactory_FactoryProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.components.results.DrawResultDetailsPresenterFactory_Factory>) () -> new com.solrenix.jumbolotto.components.results.DrawResultDetailsPresenterFactory_Factory(imageLoaderProvider, brandingManagerProvider, recurringPurchaseFeaturesProvider));
    this.drawResultDetailsViewModelFactoryImplProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.components.results.DrawResultDetailsViewModelFactoryImpl>) () -> new com.solrenix.jumbolotto.components.results.DrawResultDetailsViewModelFactoryImpl(brandingManagerProvider, productOffersLoaderProvider, pushMessagingManagerProvider, jumboApiProvider, sessionManagerProvider, segmentManagerProvider));
    this.showStatisticsInfoDialogPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.ShowStatisticsInfoDialogPreference_Factory.create(sharedPreferencesProvider));
    this.userHasSeenStatisticsPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.UserHasSeenStatisticsPreference_Factory.create(sharedPreferencesProvider));
    // The spend limit assisted factory is scoped. The spend limit dialog receives the provider
    // itself through a raw cast.
    this.spendLimitViewModel_AssistedFactory_ImplProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.limits.SpendLimitViewModel_AssistedFactory_Factory.create(jumboApiProvider));
    this.usePlayStoreFeedbackPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.UsePlayStoreFeedbackPreference_Factory.create(sharedPreferencesProvider));
    this.feedbackManagerProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.components.FeedbackManagerFactory.create(contextProvider, segmentManagerProvider, usePlayStoreFeedbackPreferenceProvider, jumboApiProvider));
    this.sessionMemberViewHolderCreatorProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.SessionMemberViewHolderCreatorProvider.create(sessionManagerProvider, imageLoaderProvider));
    // The raw cast passes the view holder creator provider where the adapter factory expects a
    // different provider type.
    this.groupDetailsAdapterFactoryProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.components.socialsyndicates.group.GroupDetailsAdapterFactory>) () -> new com.solrenix.jumbolotto.components.socialsyndicates.group.GroupDetailsAdapterFactory((Provider) sessionMemberViewHolderCreatorProvider, segmentManagerProvider, brandingManagerProvider));
    this.socialGroupDetailsFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFactoryProvider.create(socialSyndicatesManagerProvider, brandingManagerProvider, sessionManagerProvider, autoplayManagerProvider, customerDataManagerProvider));
    this.showSecondarySessionCreationDialogProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.ShowSecondarySessionCreationDialog_Factory.create(sharedPreferencesProvider));
    this.paymentMethodsDisplayItemProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodsDisplayItemFactory.create(segmentManagerProvider));
    // Fragment providers are not scoped, so the fragment factory gets a new fragment each time it
    // asks.
    this.depositMethodsFragmentProvider = com.solrenix.jumbolotto.components.account.autoplay.AutoplayFundSelectionFragment_DepositMethodsFragment_Factory.create(viewModelFactoryProvider, paymentMethodsDisplayItemProvider);
    this.accountMigrationFragmentProvider = com.solrenix.jumbolotto.components.account.migration.AccountMigrationFragmentFactory.create(viewModelFactoryProvider);
    this.registrationMigrationFragmentProvider = com.solrenix.jumbolotto.components.account.migration.RegistrationMigrationFragmentFactory.create(viewModelFactoryProvider, imageLoaderProvider);
    // The registration fragment receives managers rather than the view model factory.
    this.accountRegistrationFragmentProvider = com.solrenix.jumbolotto.components.account.registration.AccountRegistrationFragmentFactory.create(customerDataManagerProvider, sessionManagerProvider, configManagerProvider);
    this.step2FragmentProvider = com.solrenix.jumbolotto.components.account.registration.Step2FragmentFactory.create(configManagerProvider);
    this.step3FragmentProvider = com.solrenix.jumbolotto.components.account.registration.Step3FragmentFactory.create(placeSearchManagerProvider, subvariantManagerProvider);
    this.accountVerificationViewModelFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.account.verification.AccountVerificationViewModelFactory_Factory.create(sessionManagerProvider, customerDataManagerProvider, configManagerProvider, contextProvider, jumboApiProvider));
    // The verification fragment receives a scoped view model factory through a raw cast.
    this.accountVerificationFragmentProvider = com.solrenix.jumbolotto.components.account.verification.AccountVerificationFragmentFactory.create(customerDataManagerProvider, (Provider) accountVerificationViewModelFactoryProvider);
    this.summaryCalculatorProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.checkout.SummaryCalculatorFactory.create(segmentManagerProvider));
    this.checkoutItemsDisplayItemProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.checkout.CheckoutItemsDisplayItemFactory.create(segmentManagerProvider));
    this.receiptViewModelAssistedFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.checkout.ReceiptViewModelAssistedFactory_Factory.create(jumboApiProvider, updateManagerProvider, customerDataManagerProvider));
    this.featureNotificationFlagsProvider = DoubleCheck.provider(com.solrenix.jumbolotto.utils.FeatureNotificationFlagsFactory.create(contextProvider));
    this.receiptViewHolderFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.checkout.recycler.ReceiptViewHolderFactory_Factory.create(imageLoaderProvider, brandingManagerProvider));
    // The receipt presenter factory needs segment, feedback, feature-notification flags and the
    // receipt view holder factory.
    this.receiptPresenterAssistedFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.checkout.ReceiptPresenterAssistedFactory_Factory.create(segmentManagerProvider, feedbackManagerProvider, featureNotificationFlagsProvider, (Provider) receiptViewHolderFactoryProvider));
    this.pickerStateSelectionFragmentProvider = com.solrenix.jumbolotto.components.home.StatePickerViewModelFactory.create(configManagerProvider);
    this.playTabsFragmentProvider = com.solrenix.jumbolotto.components.play.PlayTabsFragmentFactory.create(viewModelFactoryProvider);
    this.syndicateGroupViewHolderCreatorProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.SyndicateGroupViewHolderCreatorProvider.create(sessionManagerProvider, imageLoaderProvider, avatarManagerProvider));
    this.playSyndicatesAdapterFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.socialsyndicates.PlaySyndicatesAdapterFactory_Factory.create((Provider) syndicateGroupViewHolderCreatorProvider));
    // ListFragment gets the syndicates adapter factory, which in turn sits on the syndicate group
    // view holder creator.
    this.listFragmentProvider = com.solrenix.jumbolotto.components.socialsyndicates.ListFragment_Factory.create((Provider) playSyndicatesAdapterFactoryProvider);
    this.raffleSubscriptionInfoFragmentProvider = com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleSubscriptionInfoFragment_Factory.create(imageLoaderProvider);
    this.tabsFragmentProvider = com.solrenix.jumbolotto.components.ticket.creation.raffles.TabsFragment_Factory.create(displayInfoFactoryProvider, recurringPurchaseFeaturesProvider);
    this.translationTextFragmentProvider = com.solrenix.jumbolotto.components.translationservice.TranslationTextFragmentFactory.create(viewModelFactoryProvider);
    this.googlePlayMigrationDialogFragmentProvider = com.solrenix.jumbolotto.components.updater.GooglePlayMigrationDialogFragmentFactory.create(updateManagerProvider);
    this.manageFundsFragmentProvider = com.solrenix.jumbolotto.components.wallet.ManageFundsFragment_Factory.create(paymentMethodsDisplayItemProvider);
    // The first argument is NULL_PROVIDER, so WalletPagerFactory gets null for that input.
    this.walletPagerFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.wallet.WalletPagerFactory_Factory.create(NULL_PROVIDER, apiRequestHeaderFactoryProvider));
    this.walletFragmentHelperProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.wallet.WalletFragmentHelper_Factory.create(segmentManagerProvider, walletPagerFactoryProvider, customerDataManagerProvider));
    // The wallet fragment is unscoped, but the helper behind it is scoped and shared.
    this.walletFragmentProvider = com.solrenix.jumbolotto.components.wallet.WalletFragment_Factory.create(walletFragmentHelperProvider);
    this.externalTransferSupportFragmentProvider = com.solrenix.jumbolotto.components.wallet.deposit.ExternalTransferSupportFragmentFactory.create(urlBuilderProvider, apiRequestHeaderFactoryProvider);
    this.bPayDepositInformationPageProvider = com.solrenix.jumbolotto.components.wallet.payment.BPayDepositInformationFactory.create(jumboApiProvider);
    this.directDepositInformationPageProvider = com.solrenix.jumbolotto.components.wallet.payment.DirectDepositInformationFactory.create(jumboApiProvider);
    this.defaultFundDetailViewModelFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.wallet.payment.DefaultFundDetailViewModelFactoryFactory.create(customerDataManagerProvider, jumboApiProvider, cacheProvider));
    this.fundDetailFragmentProvider = com.solrenix.jumbolotto.components.wallet.payment.FundDetailFragmentFactory.create((Provider) defaultFundDetailViewModelFactoryProvider);
    // The primary Markwon is built from the Markwon module and the image loader.
    this.primaryImageLoaderMarkwonProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.PrimaryImageLoaderFactory.create(markwonProvider, imageLoaderProvider));
    // The Markwon dialog fragment receives the primary Markwon provider through a raw cast.
    this.markwonDialogFragmentProvider = com.solrenix.jumbolotto.ui.markwon.MarkwonDialogFragmentFactory.create((Provider) primaryImageLoaderMarkwonProvider);
    this.addBankAccountFragmentProvider = com.solrenix.jumbolottolibrary.ui.wallet.payment.AddBankAccountFragmentFactory.create(viewModelFactoryProvider);
    this.addPayPalBillingAgreementViewModelFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.ui.wallet.payment.AddPayPalBillingAgreementViewModelFactoryFactory.create(jumboApiProvider, cacheProvider));
    this.addPayPalBillingAgreementFragmentProvider = com.solrenix.jumbolottolibrary.ui.wallet.payment.AddPayPalBillingAgreementFragmentFactory.create((Provider) addPayPalBillingAgreementViewModelFactoryProvider);
    this.promotedSessionPopupDatePreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.PromotedSessionPopupDatePreference_Factory.create(sharedPreferencesProvider));
    this.promotedSessionPopupViewedPreferenceProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.utils.preference.PromotedSessionPopupViewedPreference_Factory.create(sharedPreferencesProvider));
    // The accepted card types come from AppConfig and are cached. The credit card fragment's
    // members injector receives them.
    this.cardTypeProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.CardTypesFactory.create(appConfig));
    this.transactionDetailsViewModelAssistedFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.wallet.TransactionDetailsViewModelAssistedFactoryProvider.create(jumboApiProvider));
    this.upcomingDrawViewHolderCreatorProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.socialsyndicates.group.recycler.UpcomingDrawViewHolderCreatorProvider.create(imageLoaderProvider, displayInfoFactoryProvider));
    this.secondaryImageLoaderMarkwonProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.SecondaryImageLoaderFactory.create(markwonProvider, imageLoaderProvider));
    // Each Markwon is wrapped in a Lazy, so it is only built when the text view factory first
    // calls get() on it.
    this.translatableTextViewFactoryProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolottolibrary.ui.TranslatableTextViewFactory>) () -> new com.solrenix.jumbolottolibrary.ui.TranslatableTextViewFactory(ProviderOfLazy.create(primaryImageLoaderMarkwonProvider), ProviderOfLazy.create(secondaryImageLoaderMarkwonProvider)));
    // These view factories are each built once and kept. viewFactories() puts them into the
    // inflation map by class name.
    this.productOfferCartItemCardViewFactoryProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolottolibrary.ui.cart.ProductOfferCartItemCardViewFactory>) () -> new com.solrenix.jumbolottolibrary.ui.cart.ProductOfferCartItemCardViewFactory(brandingManagerProvider, imageLoaderProvider));
    this.memberImageViewFactoryProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.components.socialsyndicates.view.MemberImageViewFactory>) () -> new com.solrenix.jumbolotto.components.socialsyndicates.view.MemberImageViewFactory(avatarManagerProvider));
    this.brandingModelHeaderViewFactoryProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.ui.BrandingModelHeaderViewFactory>) () -> new com.solrenix.jumbolotto.ui.BrandingModelHeaderViewFactory(imageLoaderProvider));
    this.genericPlacementViewFactoryProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.ui.placements.GenericPlacementViewFactory>) () -> new com.solrenix.jumbolotto.ui.placements.GenericPlacementViewFactory(imageLoaderProvider));
    this.placementGhostCardViewFactoryProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.ui.placements.PlacementGhostCardViewFactory>) () -> new com.solrenix.jumbolotto.ui.placements.PlacementGhostCardViewFactory(imageLoaderProvider, brandingManagerProvider));
    this.orderCardViewFactoryProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.ui.ticket.OrderCardViewFactory>) () -> new com.solrenix.jumbolotto.ui.ticket.OrderCardViewFactory(imageLoaderProvider, brandingManagerProvider, segmentManagerProvider, configManagerProvider));
  }

  @Override
  public com.solrenix.jumbolottolibrary.utils.preference.LastUsedPreference getLastUsedPreference() {
    // Each accessor below calls get() on a scoped provider, so repeated calls return the same
    // object. The first call may build a large part of the graph.
    return lastUsedPreferenceProvider.get();
  }

  @Override
  public com.solrenix.jumbolottolibrary.utils.image.ImageLoader getImageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public com.solrenix.jumbolottolibrary.utils.AttributionManager getAttributionManager() {
    return attributionManagerProvider.get();
  }

  @Override
  public com.solrenix.jumbolottolibrary.utils.AnalyticsDispatcher getAnalyticsDispatcher() {
    return analyticsDispatcherProvider.get();
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getViewModelFactory() {
    return viewModelFactoryProvider.get();
  }

  @Override
  public com.solrenix.jumbolottolibrary.components.session.SessionManager getSessionManager() {
    return sessionManagerProvider.get();
  }

  @Override
  public com.solrenix.jumbolottolibrary.components.session.CustomerDataManager getCustomerDataManager() {
    return customerDataManagerProvider.get();
  }

  @Override
  public com.solrenix.jumbolottolibrary.utils.PlayServicesUtil getPlayServicesUtil() {
    return playServicesUtilProvider.get();
  }

  @Override
  public com.solrenix.jumbolotto.components.socialsyndicates.AvatarManager getAvatarManager() {
    return avatarManagerProvider.get();
  }

  @Override
  public com.solrenix.jumbolotto.components.updater.UpdateManager getUpdateManager() {
    return updateManagerProvider.get();
  }

  @Override
  public com.solrenix.jumbolotto.components.widget.DrawWidgetUpdater getDrawWidgetUpdater() {
    return drawWidgetUpdaterProvider.get();
  }

  @Override
  public com.solrenix.jumbolotto.startup.AppInitializer getAppInitializer() {
    // The initializer chosen by EditionProvider. Scoping means the same choice comes back on every
    // call.
    return appInitializerProvider.get();
  }

  @Override
  public Provider<com.solrenix.jumbolottolibrary.config.ConfigManager> getConfigManagerProvider() {
    // Returns the provider itself, not a ConfigManager. Callers can postpone building it, and
    // every get() still yields the one scoped instance.
    return configManagerProvider;
  }

  @Override
  public com.solrenix.jumbolottolibrary.preference.PreferenceSource getPreferenceSource() {
    // Each call wraps the shared SharedPreferences in a new PreferenceSource.
    return new com.solrenix.jumbolottolibrary.preference.PreferenceSource(sharedPreferencesProvider.get());
  }

  @Override
  public com.solrenix.jumbolottolibrary.ui.developer.DeveloperModeNotification.NotificationFactory getDeveloperModeNotificationFactory() {
    // Each notification the factory creates gets the shared context and a new Lazy over the scoped
    // endpoint manager, so they all resolve to the same manager.
    return (channelId, appNameResource, createPendingIntent) -> new com.solrenix.jumbolottolibrary.ui.developer.DeveloperModeNotification(
        contextProvider.get(), DoubleCheck.lazy(developmentEndpointManagerEndpointManagerProvider), channelId, appNameResource, createPendingIntent);
  }

  @Override
  public com.solrenix.util.cache.Cache getCacheStore() {
    return cacheProvider.get();
  }

  @Override
  public androidx.work.WorkerFactory getWorkManager() {
    // Builds the worker map on every call. Its two providers are scoped, so each worker class
    // always maps to the same worker factory.
    return com.solrenix.jumbolottolibrary.di.WorkerFactoryFactory.provideWorkerFactory(
        MapBuilder.<Class<? extends androidx.work.Worker>, Provider<app.worker.WorkerFactory<?>>>newMapBuilder(2)
            .put(com.solrenix.jumbolottolibrary.components.eventqueue.QueueDispatchWorker.class, (Provider) queueDispatchWorkerFactoryProvider)
            .put(com.solrenix.jumbolottolibrary.components.upgrade.UpgradeCleanupWorker.class, (Provider) upgradeCleanupWorkerFactoryProvider)
            .build());
  }

  @Override
  public void injectMessagingService(com.solrenix.jumbolotto.components.fcm.MessagingService instance) {
    // Fetches the push manager when the service is injected, which may build the manager and its
    // API chain at that moment.
    com.solrenix.jumbolotto.components.fcm.MessagingServiceMembersInjector.injectPushMessagingManager(instance, pushMessagingManagerProvider.get());
  }

  @Override
  public void injectUpdateDownloadService(com.solrenix.jumbolotto.components.updater.UpdateDownloadService instance) {
    // The download service gets the logging client and the scoped APK cache, which UpdateFragment
    // also uses.
    com.solrenix.jumbolotto.components.updater.UpdateDownloadService_MembersInjector.injectHttpClient(instance, loggingClientOkHttpClientProvider.get());
    com.solrenix.jumbolotto.components.updater.UpdateDownloadService_MembersInjector.injectApkCache(instance, updateApkCacheProvider.get());
  }

  @Override
  public void injectDrawWidgetProvider(com.solrenix.jumbolotto.components.widget.DrawWidgetProvider instance) {
    // The widget provider receives the scoped updater, the same one getDrawWidgetUpdater returns.
    com.solrenix.jumbolotto.components.widget.DrawWidgetProviderMembersInjector.injectUpdater(instance, drawWidgetUpdaterProvider.get());
  }

  @Override
  public AppConfig getAppInfo() {
    // Returns the AppConfig held by the component, which is the builder's default if none was set.
    return appConfig;
  }

  @Override
  public com.solrenix.jumbolottolibrary.components.wallet.payment.DepositProcessor getWalletStore() {
    // Despite the method name, this returns the scoped DepositProcessor.
    return depositProcessorProvider.get();
  }

  @Override
  public com.solrenix.jumbolotto.components.widget.WidgetViewCache getWidgetStore() {
    return widgetViewCacheProvider.get();
  }

  @Override
  public FragmentInjector createWithModules(ActivityModule activityModule, FragmentModule fragmentModule) {
    // A null module throws NullPointerException before any injector is created.
    Preconditions.checkNotNull(activityModule);
    Preconditions.checkNotNull(fragmentModule);
    // Each call creates a new injector with its own activity-scoped providers. Objects shared with
    // the app component stay single.
    return new FragmentInjectorImpl(activityModule, fragmentModule);
  }

  /** Layout-inflated views that take injected objects, by the class name used as their XML tag. */
  private Map<String, com.squareup.inject.inflation.ViewFactory> viewFactories() {
    // Builds a new map on every call, but the seven factories come from scoped providers, so they
    // are the same objects each time. A view whose class name does not match a key exactly gets no
    // factory.
    return MapBuilder.<String, com.squareup.inject.inflation.ViewFactory>newMapBuilder(7)
        .put("com.solrenix.jumbolottolibrary.ui.TranslatableTextView", translatableTextViewFactoryProvider.get())
        .put("com.solrenix.jumbolottolibrary.ui.cart.ProductOfferCartItemCardView", productOfferCartItemCardViewFactoryProvider.get())
        .put("com.solrenix.jumbolotto.components.socialsyndicates.view.MemberImageView", memberImageViewFactoryProvider.get())
        .put("com.solrenix.jumbolotto.ui.BrandingModelHeaderView", brandingModelHeaderViewFactoryProvider.get())
        .put("com.solrenix.jumbolotto.ui.placements.GenericPlacementView", genericPlacementViewFactoryProvider.get())
        .put("com.solrenix.jumbolotto.ui.placements.PlacementGhostCardView", placementGhostCardViewFactoryProvider.get())
        .put("com.solrenix.jumbolotto.ui.ticket.OrderCardView", orderCardViewFactoryProvider.get())
        .build();
  }

  /**
   * Builds the component. appModule and networkingModule are required; the other modules have
   * defaults a configurer (ComponentHolder.init) may replace, e.g. appConfig(new
   * AppConfig(discoveryUrl)) to point discovery at another backend.
   */
  public static final class AppComponentBuilder {
    /**
     * Fields stay null until a setter or build() fills them. build() writes its defaults back into
     * these fields.
     */
    private AppConfig appConfig;
    private ApplicationModule applicationModule;
    private NetworkingModule networkingModule;
    private EditionProvider editionProvider;
    private FullStoryModule fullStoryModule;
    private com.solrenix.jumbolottolibrary.di.TimeoutDefaults timeoutDefaults;
    private com.solrenix.jumbolottolibrary.di.ABTestManagerProvider aBTestManagerProvider;

    /**
     * Private, so builder() is the only way to create one.
     */
    private AppComponentBuilder() {
    }

    /**
     * Each setter rejects null with NullPointerException and returns the builder so calls can be
     * chained. Setting a module again replaces the earlier one.
     */
    public AppComponentBuilder appModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponentBuilder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    public AppComponentBuilder appConfig(AppConfig appConfig) {
      this.appConfig = Preconditions.checkNotNull(appConfig);
      return this;
    }

    public AppComponentBuilder editionProvider(EditionProvider editionProvider) {
      this.editionProvider = Preconditions.checkNotNull(editionProvider);
      return this;
    }

    public AppComponentBuilder fullStoryModule(FullStoryModule fullStoryModule) {
      this.fullStoryModule = Preconditions.checkNotNull(fullStoryModule);
      return this;
    }

    public AppComponentBuilder timeoutDefaults(com.solrenix.jumbolottolibrary.di.TimeoutDefaults timeoutDefaults) {
      this.timeoutDefaults = Preconditions.checkNotNull(timeoutDefaults);
      return this;
    }

    public AppComponentBuilder aBTestManagerProvider(com.solrenix.jumbolottolibrary.di.ABTestManagerProvider aBTestManagerProvider) {
      this.aBTestManagerProvider = Preconditions.checkNotNull(aBTestManagerProvider);
      return this;
    }

    /**
     * Each call creates a separate component with its own scoped objects. Calling build twice
     * therefore gives two session managers, two OkHttp clients and so on.
     */
    public AppComponent build() {
      // Without these two modules, build throws IllegalStateException naming the module class.
      // This check runs before any default is created.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(networkingModule, NetworkingModule.class);
      // Defaults are stored in the builder itself, so a second build reuses the same AppConfig and
      // other default modules.
      if (appConfig == null) {
        appConfig = new AppConfig();
      }
      if (editionProvider == null) {
        editionProvider = new EditionProvider();
      }
      if (fullStoryModule == null) {
        fullStoryModule = new FullStoryModule();
      }
      if (timeoutDefaults == null) {
        timeoutDefaults = new com.solrenix.jumbolottolibrary.di.TimeoutDefaults();
      }
      if (aBTestManagerProvider == null) {
        aBTestManagerProvider = new com.solrenix.jumbolottolibrary.di.ABTestManagerProvider();
      }
      // All module fields are non-null by this point, which the component's constructor relies on.
      return new DaggerAppComponent(this);
    }
  }

  // An inner class, so it reads the outer component's providers directly. Its own fields cover
  // objects that need the activity, and those are cached per injector rather than app-wide.
  private final class FragmentInjectorImpl implements FragmentInjector {
    private final ActivityModule activityModule;
    /**
     * These providers are scoped to this injector. A new injector made for another activity gets
     * new instances.
     */
    private Provider<android.app.Activity> activityProvider;
    private Provider<com.solrenix.jumbolotto.utils.support.SupportEmailHelper> supportEmailHelperProvider;
    private Provider<com.solrenix.jumbolotto.AppNavigator> appNavigatorProvider;
    private Provider<com.solrenix.jumbolotto.components.links.AppLinkHandler> appLinkHandlerProvider;
    private Provider<com.solrenix.jumbolottolibrary.utils.input.KeyboardNotifier> keyboardNotifierProvider;
    private Provider<com.solrenix.jumbolotto.components.common.SocialSharer> socialSharerProvider;
    private Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider;
    private Provider<com.solrenix.jumbolotto.components.paperticket.BarcodeScanner> barcodeScannerProvider;
    private Provider<com.solrenix.jumbolotto.DeepLinkHandler> deepLinkHandlerProvider;
    private Provider<com.solrenix.jumbolotto.components.account.AccountActionsTriggerFragment> accountActionsTriggerFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.account.AccountCommonLinksFragment> accountCommonLinksFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.account.AccountFragment> accountFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.account.AccountLoginFragment> accountLoginFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.account.AccountSummaryFragment> accountSummaryFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.account.migration.AccountMigrationFragment.InformationFragment> informationFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.account.registration.SegmentNotificationsFragment> segmentNotificationsFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.account.registration.Step4Fragment> step4FragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.checkout.CheckoutSummaryFragment> checkoutSummaryFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.checkout.ReceiptFragment> receiptFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.common.NavBarFragment> navBarFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeFragment.UnavailableFragment> unavailableFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.wallet.WalletActionFragment.WalletActionDepositFragment> walletActionDepositFragmentProvider;
    private Provider<com.solrenix.jumbolotto.components.wallet.WalletActionFragment.WalletActionWithdrawFragment> walletActionWithdrawFragmentProvider;
    /**
     * Maps fragment classes to their providers. Both the scoped fragment factory and
     * getCacheProvider use this map.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> fragmentMapProvider;
    private Provider<app.ui.fragment.ProviderFragmentFactory> providerFragmentFactoryProvider;
    /**
     * Set once in initialize() as a fixed map. getServiceMap builds its registry from it.
     */
    private Provider<Map<Class<?>, MembersInjector<?>>> membersInjectorMapProvider;

    /**
     * Stores the activity module and then wires everything. fragmentModule is only null-checked by
     * the caller.
     */
    private FragmentInjectorImpl(ActivityModule activityModule, FragmentModule fragmentModule) {
      this.activityModule = activityModule;
      initialize();
    }

    /**
     * Needs no placeholders, because every binding here depends on ones wired earlier in this
     * method or on the outer component.
     */
    private void initialize() {
      // The activity comes from the module. Everything that needs it is created only when get() is
      // called.
      this.activityProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideActivityFactory.create(activityModule));
      this.supportEmailHelperProvider = DoubleCheck.provider(com.solrenix.jumbolotto.utils.support.SupportEmailHelperFactory.create(sessionManagerProvider, customerDataManagerProvider, activityProvider, edition2Provider));
      // AppNavigator combines the activity with app-wide managers. Scoping gives one navigator per
      // injector, and fragments and activities injected here share it.
      this.appNavigatorProvider = DoubleCheck.provider(com.solrenix.jumbolotto.AppNavigatorFactory.create(activityProvider, sessionManagerProvider, regionalRulesManagerProvider, configManagerProvider, supportEmailHelperProvider, segmentManagerProvider));
      // The link handler uses the navigator and the outer FastPlay dependencies, so it is also one
      // per injector.
      this.appLinkHandlerProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.links.AppLinkHandlerFactory.create(activityProvider, appNavigatorProvider, sessionManagerProvider, customerDataManagerProvider, segmentManagerProvider, socialSyndicatesManagerProvider, fastPlayDependenciesProvider, productOffersManagerProvider));
      this.keyboardNotifierProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.KeyboardNotifierFactory.create(activityProvider));
      this.socialSharerProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.common.SocialSharerFactory.create(activityProvider, brandingManagerProvider, imageLoaderProvider));
      // A separate FragmentActivity binding from the same module, used only by the barcode
      // scanner.
      this.fragmentActivityProvider = DoubleCheck.provider(com.solrenix.jumbolottolibrary.di.ProvideFragmentActivityFactory.create(activityModule));
      // The barcode scanner is scoped here, so the results list's Lazy and the scanner activity
      // get the same scanner.
      this.barcodeScannerProvider = DoubleCheck.provider(com.solrenix.jumbolotto.components.paperticket.BarcodeScanner_Factory.create(fragmentActivityProvider));
      // The lambda calls get() on the activity, link handler and attribution manager the first
      // time the handler is asked for, and then the result is cached.
      this.deepLinkHandlerProvider = DoubleCheck.provider((Provider<com.solrenix.jumbolotto.DeepLinkHandler>) () -> new com.solrenix.jumbolotto.DeepLinkHandler(activityProvider.get(), appLinkHandlerProvider.get(), attributionManagerProvider.get()));
      // These fragment providers are unscoped, like the app-level ones, so each request can
      // produce a new fragment.
      this.accountActionsTriggerFragmentProvider = com.solrenix.jumbolotto.components.account.AccountActionsTriggerFragment_Factory.create(viewModelFactoryProvider, appNavigatorProvider);
      this.accountCommonLinksFragmentProvider = com.solrenix.jumbolotto.components.account.AccountCommonLinksFragment_Factory.create(appNavigatorProvider, urlBuilderProvider, segmentManagerProvider, customerDataManagerProvider, subvariantManagerProvider, feedbackManagerProvider, developmentEndpointManagerEndpointManagerProvider, supportEmailHelperProvider, configManagerProvider);
      this.accountFragmentProvider = com.solrenix.jumbolotto.components.account.AccountFragmentFactory.create(cartManagerProvider, segmentManagerProvider, customerDataManagerProvider, subvariantManagerProvider, configManagerProvider, feedbackManagerProvider, urlBuilderProvider, appNavigatorProvider, sessionManagerProvider);
      this.accountLoginFragmentProvider = com.solrenix.jumbolotto.components.account.AccountLoginFragmentFactory.create(appLinkHandlerProvider, viewModelFactoryProvider, sessionManagerProvider, appNavigatorProvider);
      this.accountSummaryFragmentProvider = com.solrenix.jumbolotto.components.account.AccountSummaryFragmentFactory.create(segmentManagerProvider, customerDataManagerProvider, appNavigatorProvider, viewModelFactoryProvider);
      this.informationFragmentProvider = com.solrenix.jumbolotto.components.account.migration.InformationFragmentFactory.create(imageLoaderProvider, appNavigatorProvider);
      this.segmentNotificationsFragmentProvider = com.solrenix.jumbolotto.components.account.registration.SegmentNotificationsFragmentFactory.create(appNavigatorProvider, viewModelFactoryProvider);
      this.step4FragmentProvider = com.solrenix.jumbolotto.components.account.registration.Step4FragmentFactory.create(urlBuilderProvider, configManagerProvider, segmentManagerProvider, appNavigatorProvider);
      this.checkoutSummaryFragmentProvider = com.solrenix.jumbolotto.components.checkout.CheckoutSummaryFragmentFactory.create(appNavigatorProvider, viewModelFactoryProvider, cartManagerProvider, productOffersManagerProvider, summaryCalculatorProvider, checkoutItemsDisplayItemProvider, depositProcessorProvider);
      this.receiptFragmentProvider = com.solrenix.jumbolotto.components.checkout.ReceiptFragment_Factory.create(viewModelFactoryProvider, (Provider) receiptViewModelAssistedFactoryProvider, (Provider) receiptPresenterAssistedFactoryProvider, socialSharerProvider, appLinkHandlerProvider, appNavigatorProvider);
      this.navBarFragmentProvider = com.solrenix.jumbolotto.components.common.NavBarFragmentFactory.create(keyboardNotifierProvider, viewModelFactoryProvider);
      this.unavailableFragmentProvider = com.solrenix.jumbolotto.components.socialsyndicates.UnavailableFragment_Factory.create((Provider) unavailableViewFactoryProvider, appNavigatorProvider);
      this.walletActionDepositFragmentProvider = com.solrenix.jumbolotto.components.wallet.WalletActionDepositFragment_Factory.create(segmentManagerProvider, configManagerProvider, appNavigatorProvider, viewModelFactoryProvider);
      this.walletActionWithdrawFragmentProvider = com.solrenix.jumbolotto.components.wallet.WalletActionWithdrawFragment_Factory.create(segmentManagerProvider, configManagerProvider, appNavigatorProvider, viewModelFactoryProvider);
      // The 37 entries mix activity-level providers created here with app-level fragment providers
      // from the outer component.
      this.fragmentMapProvider = MapProviderFactory.<Class<? extends Fragment>, Fragment>builder(37)
              .put(com.solrenix.jumbolotto.components.account.AccountActionsTriggerFragment.class, (Provider) accountActionsTriggerFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.AccountCommonLinksFragment.class, (Provider) accountCommonLinksFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.AccountFragment.class, (Provider) accountFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.AccountLoginFragment.class, (Provider) accountLoginFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.AccountSummaryFragment.class, (Provider) accountSummaryFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.autoplay.AutoplayFundSelectionFragment.DepositMethodsFragment.class, (Provider) depositMethodsFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.migration.AccountMigrationFragment.class, (Provider) accountMigrationFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.migration.AccountMigrationFragment.InformationFragment.class, (Provider) informationFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.migration.RegistrationMigrationFragment.class, (Provider) registrationMigrationFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.registration.AccountRegistrationFragment.class, (Provider) accountRegistrationFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.registration.SegmentNotificationsFragment.class, (Provider) segmentNotificationsFragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.registration.Step2Fragment.class, (Provider) step2FragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.registration.Step3Fragment.class, (Provider) step3FragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.registration.Step4Fragment.class, (Provider) step4FragmentProvider)
              .put(com.solrenix.jumbolotto.components.account.verification.AccountVerificationFragment.class, (Provider) accountVerificationFragmentProvider)
              .put(com.solrenix.jumbolotto.components.checkout.CheckoutSummaryFragment.class, (Provider) checkoutSummaryFragmentProvider)
              .put(com.solrenix.jumbolotto.components.checkout.ReceiptFragment.class, (Provider) receiptFragmentProvider)
              .put(com.solrenix.jumbolotto.components.common.NavBarFragment.class, (Provider) navBarFragmentProvider)
              .put(com.solrenix.jumbolotto.components.home.PickerStateSelectionFragment.class, (Provider) pickerStateSelectionFragmentProvider)
              .put(com.solrenix.jumbolotto.components.play.PlayTabsFragment.class, (Provider) playTabsFragmentProvider)
              .put(com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeFragment.ListFragment.class, (Provider) listFragmentProvider)
              .put(com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeFragment.UnavailableFragment.class, (Provider) unavailableFragmentProvider)
              .put(com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleSubscriptionInfoFragment.class, (Provider) raffleSubscriptionInfoFragmentProvider)
              .put(com.solrenix.jumbolotto.components.ticket.creation.raffles.TabsFragment.class, (Provider) tabsFragmentProvider)
              .put(com.solrenix.jumbolotto.components.translationservice.TranslationTextFragment.class, (Provider) translationTextFragmentProvider)
              .put(com.solrenix.jumbolotto.components.updater.GooglePlayMigrationDialogFragment.class, (Provider) googlePlayMigrationDialogFragmentProvider)
              .put(com.solrenix.jumbolotto.components.wallet.ManageFundsFragment.class, (Provider) manageFundsFragmentProvider)
              .put(com.solrenix.jumbolotto.components.wallet.WalletActionFragment.WalletActionDepositFragment.class, (Provider) walletActionDepositFragmentProvider)
              .put(com.solrenix.jumbolotto.components.wallet.WalletActionFragment.WalletActionWithdrawFragment.class, (Provider) walletActionWithdrawFragmentProvider)
              .put(com.solrenix.jumbolotto.components.wallet.WalletFragment.class, (Provider) walletFragmentProvider)
              .put(com.solrenix.jumbolotto.components.wallet.deposit.ExternalTransferSupportFragment.class, (Provider) externalTransferSupportFragmentProvider)
              .put(com.solrenix.jumbolotto.components.wallet.payment.DepositInformationDialogFragment.BPayDepositInformationPage.class, (Provider) bPayDepositInformationPageProvider)
              .put(com.solrenix.jumbolotto.components.wallet.payment.DepositInformationDialogFragment.DirectDepositInformationPage.class, (Provider) directDepositInformationPageProvider)
              .put(com.solrenix.jumbolotto.components.wallet.payment.FundDetailFragment.class, (Provider) fundDetailFragmentProvider)
              .put(com.solrenix.jumbolotto.ui.markwon.MarkwonDialogFragment.class, (Provider) markwonDialogFragmentProvider)
              .put(com.solrenix.jumbolottolibrary.ui.wallet.payment.AddBankAccountFragment.class, (Provider) addBankAccountFragmentProvider)
              .put(com.solrenix.jumbolottolibrary.ui.wallet.payment.AddPayPalBillingAgreementFragment.class, (Provider) addPayPalBillingAgreementFragmentProvider)
              .build();
      // Scoped per injector. injectMain hands this instance to MainActivity.
      this.providerFragmentFactoryProvider = DoubleCheck.provider(com.solrenix.jumbolotto.di.FragmentFactoryFactory.create(fragmentMapProvider));
      // The members injectors are created once here with providers, so their dependencies are
      // fetched at injection time. The PickYourNumbersEntryFragment entry is a lambda that gets
      // the navigator and view model factory when it runs.
      this.membersInjectorMapProvider = InstanceFactory.create(MapBuilder.<Class<?>, MembersInjector<?>>newMapBuilder(8)
                  .put(com.solrenix.jumbolottolibrary.ui.wallet.payment.AddCreditCardFragment.class, com.solrenix.jumbolottolibrary.ui.wallet.payment.AddCreditCardFragmentMembersInjector.create(viewModelFactoryProvider, cardTypeProvider))
                  .put(com.solrenix.jumbolottolibrary.ui.buildinfo.BuildInfoDialogFragment.class, com.solrenix.jumbolottolibrary.ui.buildinfo.BuildInfoDialogFragmentInjector.create(viewModelFactoryProvider))
                  .put(com.solrenix.jumbolotto.ui.developer.DeveloperFragment.class, com.solrenix.jumbolotto.ui.developer.DeveloperFragmentMembersInjector.create(sessionManagerProvider, eventQueueProvider, pushMessagingManagerProvider, pushTokenPreferenceProvider, useNoisyInterceptorPreferenceProvider, usePlayStoreFeedbackPreferenceProvider, regionalRulesManagerProvider, cartManagerProvider, segmentManagerProvider, configManagerProvider, developmentEndpointManagerEndpointManagerProvider, brandingManagerProvider, urlBuilderProvider, cacheProvider, analyticsAuditProvider, segmentManagerProvider, fullStoryProvider))
                  .put(com.solrenix.jumbolotto.components.feedback.FeedbackFragment.class, com.solrenix.jumbolotto.components.feedback.FeedbackFragmentMembersInjector.create(sessionManagerProvider, apiRequestHeaderFactoryProvider, appNavigatorProvider, viewModelFactoryProvider, featureNotificationFlagsProvider))
                  .put(com.solrenix.jumbolotto.components.wallet.payment.DepositInformationDialogFragment.class, com.solrenix.jumbolotto.components.wallet.payment.DepositInformationDialogFragmentMembersInjector.create(bPayDepositInformationPageProvider, directDepositInformationPageProvider))
                  .put(com.solrenix.jumbolotto.components.wallet.TransactionDetailsFragment.class, com.solrenix.jumbolotto.components.wallet.TransactionDetailsFragment_MembersInjector.create(sessionManagerProvider, apiRequestHeaderFactoryProvider, appNavigatorProvider, viewModelFactoryProvider, (Provider) transactionDetailsViewModelAssistedFactoryProvider))
                  .put(com.solrenix.jumbolotto.components.socialsyndicates.SocialSyndicatesInfoDialogFragment.class, com.solrenix.jumbolotto.components.socialsyndicates.SocialSyndicatesInfoDialogFragment_MembersInjector.create(viewModelFactoryProvider, appNavigatorProvider))
                  .put(com.solrenix.jumbolotto.components.socialsyndicates.group.RecurringTicketsFragment.class, com.solrenix.jumbolotto.components.socialsyndicates.group.RecurringTicketsFragmentMembersInjector.create(sessionManagerProvider, apiRequestHeaderFactoryProvider, appNavigatorProvider, viewModelFactoryProvider, (Provider) upcomingDrawViewHolderCreatorProvider))
                  .put(com.solrenix.jumbolotto.components.play.PickYourNumbersInfoDialogFragment.class, com.solrenix.jumbolotto.components.play.PickYourNumbersInfoDialogFragmentMembersInjector.create(viewModelFactoryProvider, appNavigatorProvider))
                  .put(com.solrenix.jumbolotto.components.play.PlayOffersFragment.class, com.solrenix.jumbolotto.components.play.PlayOffersFragmentInjector.create(sessionManagerProvider, apiRequestHeaderFactoryProvider, appNavigatorProvider, viewModelFactoryProvider, segmentManagerProvider, customerDataManagerProvider, (Provider) productOfferViewFactoryProvider))
                  .put(com.solrenix.jumbolotto.components.play.PickYourNumbersEntryFragment.class, (MembersInjector<com.solrenix.jumbolotto.BaseFragment>) instance -> { com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get()); com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get()); })
                  .put(com.solrenix.jumbolotto.components.play.PickYourNumbersInfoFragment.class, com.solrenix.jumbolotto.components.play.PickYourNumbersInfoFragmentInjector.create(sessionManagerProvider, apiRequestHeaderFactoryProvider, appNavigatorProvider, viewModelFactoryProvider, segmentManagerProvider, subvariantManagerProvider))
                  .build());
    }

    /**
     * The four BaseFragmentMembersInjector calls recur in most methods below. They give the
     * fragment the shared SessionManager, ApiRequestHeaderFactory, this activity's AppNavigator
     * and the app-wide view model factory.
     */
    @Override
    public void injectAccountSettings(com.solrenix.jumbolotto.components.account.AccountSettings instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectAbout(com.solrenix.jumbolotto.components.about.AboutFragment instance) {
      // injectProductOfferFactory receives the scoped BrandingManager.
      com.solrenix.jumbolotto.components.about.AboutFragment_MembersInjector.injectProductOfferFactory(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.about.AboutFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      // Both the loader and its scoped provider are injected. get() on the provider returns the
      // same loader.
      com.solrenix.jumbolotto.components.about.AboutFragment_MembersInjector.injectImageLoaderProvider(instance, imageLoaderProvider);
      com.solrenix.jumbolotto.components.about.AboutFragment_MembersInjector.injectProductOffersManager(instance, productOffersManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectFaq(com.solrenix.jumbolotto.components.about.FAQFragment instance) {
      com.solrenix.jumbolotto.components.about.FAQFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.about.FAQFragment_MembersInjector.injectImageLoaderProvider(instance, imageLoaderProvider);
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectMyDetails(com.solrenix.jumbolotto.components.account.details.MyDetailsFragment instance) {
      com.solrenix.jumbolotto.components.account.details.MyDetailsFragmentInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectPreCommitmentDialog(com.solrenix.jumbolotto.components.limits.PreCommitmentDialogFragment instance) {
      // Only the assisted factory is injected. This dialog gets none of the BaseFragment members.
      com.solrenix.jumbolotto.components.limits.PreCommitmentDialogFragment_MembersInjector.injectViewModelFactory(instance, preCommitmentViewModel_AssistedFactory_ImplProvider.get());
    }

    @Override
    public void injectChangePassword(com.solrenix.jumbolotto.components.account.details.ChangePasswordFragment instance) {
      // Passes the provider rather than the API, so the JumboApi is not resolved during injection.
      com.solrenix.jumbolotto.components.account.details.ChangePasswordFragmentInjector.injectApiProvider(instance, jumboApiProvider);
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The body is empty, so injecting leaves the instance unchanged.
     */
    @Override
    public void injectForceRenewPassword(com.solrenix.jumbolotto.components.account.password.PasswordForceDialog instance) {

    }

    @Override
    public void injectForgotPassword(com.solrenix.jumbolotto.components.account.password.PasswordForgotDialog instance) {

    }

    @Override
    public void injectCommunicationPreferences(com.solrenix.jumbolotto.components.account.details.CommunicationPreferencesFragment instance) {
      com.solrenix.jumbolotto.components.account.details.CommunicationPreferencesFragmentInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectNotificationsOverlay(com.solrenix.jumbolotto.components.notifications.NotificationsOverlayFragment instance) {
      com.solrenix.jumbolotto.components.notifications.NotificationsOverlayFragmentInjector.injectLinkHandler(instance, appLinkHandlerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectContactSupport(com.solrenix.jumbolotto.components.account.details.ContactSupportFragment instance) {
      // Injects a Lazy over the per-injector email helper, so the helper is built on first use and
      // then reused.
      com.solrenix.jumbolotto.components.account.details.ContactSupportFragmentInjector.injectEmailHelperProvider(instance, DoubleCheck.lazy(supportEmailHelperProvider));
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectAccountUpgrade(com.solrenix.jumbolotto.components.account.verification.AccountUpgradeFragment instance) {
      // The view model factory is set twice, once by the fragment's own injector and once by
      // BaseFragment. Both times it is the same scoped object.
      com.solrenix.jumbolotto.components.account.verification.AccountUpgradeFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectMyInfo(com.solrenix.jumbolotto.components.account.details.MyInfoFragment instance) {
      com.solrenix.jumbolotto.components.account.details.MyInfoFragmentInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.account.details.MyInfoFragmentInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
      com.solrenix.jumbolotto.components.account.details.MyInfoFragmentInjector.injectAccountService(instance, jumboApiProvider.get());
      com.solrenix.jumbolotto.components.account.details.MyInfoFragmentInjector.injectOrderManager(instance, orderManagerProvider.get());
      com.solrenix.jumbolotto.components.account.details.MyInfoFragmentInjector.injectPlacesHelper(instance, placeSearchManagerProvider.get());
      com.solrenix.jumbolotto.components.account.details.MyInfoFragmentInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectLockout(com.solrenix.jumbolotto.components.account.verification.LockoutFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectPaymentMethodSelection(com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodSelectionDialogFragment instance) {
      // Only a Lazy view model factory is injected. The factory is scoped, so the Lazy resolves to
      // the app-wide one.
      com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodSelectionDialogFragment_MembersInjector.injectLazyViewModelProviderFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    }

    /**
     * Nothing is injected for BaseViewModelDialogFragment.
     */
    @Override
    public void injectAppState(com.solrenix.jumbolotto.BaseViewModelDialogFragment instance) {

    }

    @Override
    public void injectWaiting(com.solrenix.jumbolotto.components.common.WaitingFragment instance) {
      com.solrenix.jumbolotto.components.common.WaitingFragment_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
      // Dialogs and non-BaseFragment classes receive the view model factory through
      // ViewModelFactoryInjector instead of the four BaseFragment calls.
      com.solrenix.jumbolotto.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectCartFragment(com.solrenix.jumbolotto.components.cart.CartFragment instance) {
      // The cart fragment receives the autoplay manager under injectPlayManager, plus the cart,
      // customer data, keyboard, order, segment and URL objects.
      com.solrenix.jumbolotto.components.cart.CartFragmentMembersInjector.injectPlayManager(instance, autoplayManagerProvider.get());
      com.solrenix.jumbolotto.components.cart.CartFragmentMembersInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.cart.CartFragmentMembersInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
      com.solrenix.jumbolotto.components.cart.CartFragmentMembersInjector.injectKeyboardNotifier(instance, keyboardNotifierProvider.get());
      com.solrenix.jumbolotto.components.cart.CartFragmentMembersInjector.injectOrderManager(instance, orderManagerProvider.get());
      com.solrenix.jumbolotto.components.cart.CartFragmentMembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      // injectSessionManager2 and the BaseFragment injectSessionManager both receive the one
      // scoped SessionManager.
      com.solrenix.jumbolotto.components.cart.CartFragmentMembersInjector.injectSessionManager2(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.components.cart.CartFragmentMembersInjector.injectUrlBuilder(instance, urlBuilderProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectScreenPresenter(com.solrenix.jumbolotto.screen.ProductOffersFragment instance) {
      com.solrenix.jumbolotto.screen.ProductOffersFragmentInjector.injectProductOffersManager(instance, productOffersManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectScreen(com.solrenix.jumbolotto.screen.ScreenFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectLotteryTicketSetup(com.solrenix.jumbolotto.components.ticket.creation.types.GameTypeFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateTicketSetup(com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferHostFragment instance) {
      // Delegates to the inject overload for SyndicateOfferHostFragment, which does only the
      // BaseFragment members.
      inject(instance);
    }

    @Override
    public void injectRaffleYourSupport(com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleYourSupportFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleYourSupportFragment_MembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleYourSupportFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleYourSupportFragment_MembersInjector.injectImageLoaderProvider(instance, imageLoaderProvider);
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleYourSupportFragment_MembersInjector.injectProductOffersManager(instance, productOffersManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectRaffleOfferList(com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferListFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferListFragment_MembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferListFragment_MembersInjector.injectImageLoaderProvider(instance, imageLoaderProvider);
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectRaffleOfferDetails(com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateOfferDetail(com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferDetailFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferDetailFragmentInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectBlendedSyndicateOfferList(com.solrenix.jumbolotto.components.ticket.creation.syndicates.BlendedSyndicateOfferListFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.syndicates.BlendedSyndicateOfferListFragmentInjector.injectDisplayItemFactory(instance, productOfferViewFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateOfferList(com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferListFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferListFragmentInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferListFragmentInjector.injectAppNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferListFragmentInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferListFragmentInjector.injectSocialSyndicatesManager(instance, socialSyndicatesManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateTicketSelection(com.solrenix.jumbolotto.components.socialsyndicates.creation.ProfanityDialogFragment instance) {
      com.solrenix.jumbolotto.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectAnalytics(com.solrenix.jumbolotto.components.developer.AnalyticsFragment instance) {
      com.solrenix.jumbolotto.components.developer.AnalyticsFragmentMembersInjector.injectAnalyticsAudit(instance, analyticsAuditProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectTicketCart(com.solrenix.jumbolotto.components.ticket.OrderHistoryFragment instance) {
      // create(...) makes a new members injector on every call. The providers it holds are the
      // shared scoped ones.
      com.solrenix.jumbolotto.components.ticket.OrderHistoryFragmentInjector.create(brandingManagerProvider, cartManagerProvider, orderManagerProvider, productOffersManagerProvider, segmentManagerProvider).injectMembers(instance);
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectCartSubtotal(com.solrenix.jumbolotto.components.cart.RaffleCartItemDetailFragment instance) {
      // The cart item detail fragments all go through CartItemDetailFragmentMembersInjector with
      // branding, cart and image loader.
      com.solrenix.jumbolotto.components.cart.CartItemDetailFragmentMembersInjector.create(brandingManagerProvider, cartManagerProvider, imageLoaderProvider).injectMembers(instance);
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectTicketCreationRaffle(com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The raffle view model factory is handed over as a raw-cast provider, so the fragment
      // decides when to resolve it.
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment_MembersInjector.injectFactoryProvider(instance, (Provider) raffleViewModelFactoryImplProvider);
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectRafflePrize(com.solrenix.jumbolotto.components.ticket.creation.raffles.RafflePrizeFragment instance) {
      // Only the raffle prize adapter factory is injected. It was built once from the image loader
      // and a Lazy places API.
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RafflePrizeFragment_MembersInjector.injectAdapterFactory(instance, rafflePrizeAdapterFactoryImplProvider.get());
    }

    @Override
    public void injectCommonLotteryTicket(com.solrenix.jumbolotto.components.ticket.creation.types.CommonLotteryTicketFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectMegaComboTicket(com.solrenix.jumbolotto.components.ticket.creation.types.MegaComboLotteryTicketFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectLotteryTicketOffersList(com.solrenix.jumbolotto.components.ticket.creation.types.LotteryTicketOffersListFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.types.LotteryTicketOffersListFragmentInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectTicketCreationLottery(com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragment_MembersInjector.injectSegmentHelper(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragment_MembersInjector.injectTracker(instance, jumboApiProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragment_MembersInjector.injectProductOffersManager(instance, productOffersManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragment_MembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSingleOfferTicket(com.solrenix.jumbolotto.components.ticket.creation.types.SingleOfferLotteryTicketFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.TicketCreationFragmentInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectCartSummary(com.solrenix.jumbolotto.components.cart.LotteryCartItemDetailFragment instance) {
      com.solrenix.jumbolotto.components.cart.CartItemDetailFragmentMembersInjector.create(brandingManagerProvider, cartManagerProvider, imageLoaderProvider).injectMembers(instance);
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateCartItem(com.solrenix.jumbolotto.components.cart.SyndicateCartItemDetailFragment instance) {
      com.solrenix.jumbolotto.components.cart.CartItemDetailFragmentMembersInjector.create(brandingManagerProvider, cartManagerProvider, imageLoaderProvider).injectMembers(instance);
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectLotteryTicketOptions(com.solrenix.jumbolotto.components.ticket.creation.types.LotteryMultiStepFragment instance) {

    }

    @Override
    public void injectLotteryStep(com.solrenix.jumbolotto.components.ticket.creation.types.TicketOffersFragment instance) {
      inject(instance);
    }

    @Override
    public void injectCommonLotteryDrawSelection(com.solrenix.jumbolotto.components.ticket.creation.types.CommonLotteryStandardDrawSelectionFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.types.CommonLotteryStandardDrawSelectionFragment_MembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.CommonLotteryStandardDrawSelectionFragment_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
      // The draw selection fragment gets the cart item builder as its lottery item factory, along
      // with navigator, branding, cart, syndicates and segment.
      com.solrenix.jumbolotto.components.ticket.creation.types.CommonLotteryStandardDrawSelectionFragment_MembersInjector.injectLotteryItemFactory(instance, cartItemBuilderProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.CommonLotteryStandardDrawSelectionFragment_MembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.CommonLotteryStandardDrawSelectionFragment_MembersInjector.injectSocialSyndicatesManager(instance, socialSyndicatesManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.types.CommonLotteryStandardDrawSelectionFragment_MembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectLocation(com.solrenix.jumbolotto.components.home.LocationFragment instance) {
      // Only the four location managers are injected. LocationFragment gets none of the
      // BaseFragment members.
      com.solrenix.jumbolotto.components.home.LocationFragmentMembersInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.home.LocationFragmentMembersInjector.injectProductOffersManager(instance, productOffersManagerProvider.get());
      com.solrenix.jumbolotto.components.home.LocationFragmentMembersInjector.injectRegionalRulesManager(instance, regionalRulesManagerProvider.get());
      com.solrenix.jumbolotto.components.home.LocationFragmentMembersInjector.injectSubvariantManager(instance, subvariantManagerProvider.get());
    }

    @Override
    public void injectLocationLockout(com.solrenix.jumbolotto.components.home.LocationLockoutFragment instance) {
      com.solrenix.jumbolotto.components.home.LocationLockoutFragmentMembersInjector.injectRegionalRulesManager(instance, regionalRulesManagerProvider.get());
      com.solrenix.jumbolotto.components.home.LocationLockoutFragmentMembersInjector.injectHelpLinkProvider(instance, urlBuilderProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectOrderDetail(com.solrenix.jumbolotto.components.ticket.OrderDetailFragment instance) {
      com.solrenix.jumbolotto.components.ticket.OrderDetailFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      com.solrenix.jumbolotto.components.ticket.OrderDetailFragmentMembersInjector.injectAvatarManager(instance, avatarManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.OrderDetailFragmentMembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.OrderDetailFragmentMembersInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.OrderDetailFragmentMembersInjector.injectSharingHelper(instance, socialSharerProvider.get());
      com.solrenix.jumbolotto.components.ticket.OrderDetailFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.ticket.OrderDetailFragmentMembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.OrderDetailFragmentMembersInjector.injectDrawDisplayInfoFactory(instance, displayInfoFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectResultsList(com.solrenix.jumbolotto.components.results.ResultsListFragment instance) {
      // The results list gets the selected ABTestManager, the same one the AB test view model is
      // built from.
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectAbTestManager(instance, aBTestManager2Provider.get());
      // A Lazy over the per-injector barcode scanner, so the scanner is only built when the
      // fragment first uses it.
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectPaperTicketProvider(instance, DoubleCheck.lazy(barcodeScannerProvider));
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectEdition(instance, edition2Provider.get());
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      // The results view model factory is scoped and keeps providers, so each fragment shares it.
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectResultsViewModelFactory(instance, resultsListViewModelFactoryProvider.get());
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectSubvariantManager(instance, subvariantManagerProvider.get());
      com.solrenix.jumbolotto.components.results.ResultsListFragmentMembersInjector.injectUpcomingDrawInfoFactory(instance, displayInfoFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectDrawResultDetails(com.solrenix.jumbolotto.components.results.DrawResultDetailsFragment instance) {
      // The draw result presenter and view model factories are each built once and shared by every
      // results detail fragment.
      com.solrenix.jumbolotto.components.results.DrawResultDetailsFragment_MembersInjector.injectAdapterFactory(instance, drawResultDetailsPresenterFactory_FactoryProvider.get());
      com.solrenix.jumbolotto.components.results.DrawResultDetailsFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.results.DrawResultDetailsFragment_MembersInjector.injectDrawViewModelFactory(instance, drawResultDetailsViewModelFactoryImplProvider.get());
      com.solrenix.jumbolotto.components.results.DrawResultDetailsFragment_MembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.components.results.DrawResultDetailsFragment_MembersInjector.injectDrawDisplayInfo(instance, displayInfoFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectDrawResultOrders(com.solrenix.jumbolotto.components.results.DrawResultOrdersFragment instance) {
      com.solrenix.jumbolotto.components.results.DrawResultOrdersFragment_MembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.results.DrawResultOrdersFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectAutoplayEntry(com.solrenix.jumbolotto.components.account.autoplay.AutoplayPaymentFragment instance) {
      com.solrenix.jumbolotto.components.account.autoplay.AutoplayPaymentFragment_MembersInjector.injectApi(instance, jumboApiProvider.get());
      // Injects the JumboApi directly plus a Lazy view model factory, and none of the BaseFragment
      // members.
      com.solrenix.jumbolotto.components.account.autoplay.AutoplayPaymentFragment_MembersInjector.injectLazyViewModelProviderFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    }

    @Override
    public void injectTicketCreationStep(com.solrenix.jumbolotto.components.ticket.creation.TicketCreationBaseFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectGameCardsPager(com.solrenix.jumbolotto.components.ticket.creation.GameCardsPagerFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.GameCardsPagerFragment_MembersInjector.injectStatisticsInfoPreference(instance, showStatisticsInfoDialogPreferenceProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectGameCardItem(com.solrenix.jumbolotto.components.ticket.creation.GameCardItemFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.GameCardItemFragment_MembersInjector.injectUserHasSeenStatisticsPreference(instance, userHasSeenStatisticsPreferenceProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectTicketCreationBlended(com.solrenix.jumbolotto.components.ticket.creation.TicketCreationBlendedSyndicateTicketFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationBlendedSyndicateTicketFragment_MembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationBlendedSyndicateTicketFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.TicketCreationBlendedSyndicateTicketFragment_MembersInjector.injectOffersManager(instance, productOffersManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectFavouriteTickets(com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragment instance) {
      com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragmentMembersInjector.injectFavouritesHelper(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragmentMembersInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragmentMembersInjector.injectApi(instance, jumboApiProvider.get());
      com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragmentMembersInjector.injectProductOffersManager(instance, productOffersManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectCartItemsList(com.solrenix.jumbolotto.components.cart.CartItemsListFragment instance) {
      com.solrenix.jumbolotto.components.cart.CartItemsListFragmentMembersInjector.injectCartManager(instance, cartManagerProvider.get());
      // A new DefaultCartPresenterFactory is created for each injection. It holds the session and
      // segment providers, not instances.
      com.solrenix.jumbolotto.components.cart.CartItemsListFragmentMembersInjector.injectPresenterFactory(instance, new com.solrenix.jumbolotto.components.cart.DefaultCartPresenterFactory(sessionManagerProvider, segmentManagerProvider));
      com.solrenix.jumbolotto.components.cart.CartItemsListFragmentMembersInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
      // Passes the per-injector provider, so the link handler is built only when the fragment asks
      // for it.
      com.solrenix.jumbolotto.components.cart.CartItemsListFragmentMembersInjector.injectAppLinkHandlerProvider(instance, appLinkHandlerProvider);
      com.solrenix.jumbolotto.components.cart.CartItemsListFragmentMembersInjector.injectProductOffersManager(instance, productOffersManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectAutoplayPlan(com.solrenix.jumbolotto.components.account.autoplay.AutoplayListFragment instance) {
      com.solrenix.jumbolotto.components.account.autoplay.AutoplayListFragment_MembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.account.autoplay.AutoplayListFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.account.autoplay.AutoplayListFragment_MembersInjector.injectAutoplayManager(instance, autoplayManagerProvider.get());
      com.solrenix.jumbolotto.components.account.autoplay.AutoplayListFragment_MembersInjector.injectProductOffersManager(instance, productOffersManagerProvider.get());
      com.solrenix.jumbolotto.components.account.autoplay.AutoplayListFragment_MembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectFavouriteTicketDetail(com.solrenix.jumbolotto.components.ticket.FavouriteTicketDetailFragment instance) {
      com.solrenix.jumbolotto.components.ticket.FavouriteTicketDetailFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.ticket.FavouriteTicketDetailFragmentMembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.FavouriteTicketDetailFragmentMembersInjector.injectKeyboardNotifier(instance, keyboardNotifierProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectAutoplayHistory(com.solrenix.jumbolotto.components.account.autoplay.AutoplayDetailFragment instance) {
      com.solrenix.jumbolotto.components.account.autoplay.AutoplayDetailFragment_MembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      // The autoplay detail fragment gets only branding and the image loader, with no BaseFragment
      // members.
      com.solrenix.jumbolotto.components.account.autoplay.AutoplayDetailFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    }

    @Override
    public void injectSpendLimit(com.solrenix.jumbolotto.components.limits.SpendLimitDialogFragment instance) {
      // The spend limit dialog receives the assisted factory as a raw-cast provider, plus customer
      // data.
      com.solrenix.jumbolotto.components.limits.SpendLimitDialogFragment_MembersInjector.injectViewModelFactory(instance, (Provider) spendLimitViewModel_AssistedFactory_ImplProvider);
      com.solrenix.jumbolotto.components.limits.SpendLimitDialogFragment_MembersInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
    }

    @Override
    public void injectLimitsDialog(com.solrenix.jumbolotto.components.limits.LimitsFragment.DepositLimitsFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectDepositExtraFunds(com.solrenix.jumbolotto.components.checkout.DepositExtraFundsDialogFragment instance) {
      // The deposit dialog receives only the segment manager.
      com.solrenix.jumbolotto.components.checkout.DepositExtraFundsDialogFragment_MembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
    }

    @Override
    public void injectPreCommitmentIntro(com.solrenix.jumbolotto.components.limits.PreCommitmentIntroFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectPremiumPricing(com.solrenix.jumbolotto.components.account.PremiumPricingDialogFragment instance) {

    }

    @Override
    public void injectLimitsOption(com.solrenix.jumbolotto.components.limits.LimitsFragment.SpendLimitsFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectAutoplayManagement(com.solrenix.jumbolotto.components.account.autoplay.AutoplayManagementFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectAutoplayEditDetails(com.solrenix.jumbolotto.components.account.autoplay.AutoplayEditDetailsFragment instance) {
      com.solrenix.jumbolotto.components.account.autoplay.AutoplayEditDetailsFragment_MembersInjector.injectAutoplayService(instance, autoplayManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSocialSyndicate(com.solrenix.jumbolotto.components.socialsyndicates.joiner.PulpJoinerPosterFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectInviteInformation(com.solrenix.jumbolotto.components.socialsyndicates.group.InviteTipsDialogFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.group.InviteTipsDialogFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.group.InviteTipsDialogFragmentMembersInjector.injectGroupViewModel(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.group.InviteTipsDialogFragmentMembersInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
      // The view model factory is also set through ViewModelFactoryInjector. It is the same scoped
      // factory as the first call.
      com.solrenix.jumbolotto.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSuspendedOffer(com.solrenix.jumbolotto.components.ticket.creation.SuspendedOfferFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.SuspendedOfferFragment_MembersInjector.injectAppLinkHandler(instance, appLinkHandlerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateInformation(com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateInformationDialog instance) {
      com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateInformationDialogInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateInformationDialogInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectHowItWorks(com.solrenix.jumbolotto.components.ticket.creation.syndicates.HowItWorksFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.syndicates.HowItWorksFragmentInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectFeedbackThanks(com.solrenix.jumbolotto.components.feedback.FeedbackThanksFragment instance) {
      com.solrenix.jumbolotto.components.feedback.FeedbackThanksFragmentMembersInjector.injectPromptManager(instance, feedbackManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectFeedbackSelection(com.solrenix.jumbolotto.components.feedback.FeedbackSelectionFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectFeedbackEntry(com.solrenix.jumbolotto.components.feedback.FeedbackEntryFragment instance) {
      com.solrenix.jumbolotto.components.feedback.FeedbackEntryFragmentMembersInjector.injectFeedbackService(instance, feedbackManagerProvider.get());
      com.solrenix.jumbolotto.components.feedback.FeedbackEntryFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.components.feedback.FeedbackEntryFragmentMembersInjector.injectSubvariantManager(instance, subvariantManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectAllTickets(com.solrenix.jumbolotto.components.ticket.AllTicketsFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectQueue(com.solrenix.jumbolotto.components.account.QueueFragment instance) {
      com.solrenix.jumbolotto.components.account.QueueFragment_MembersInjector.injectEdition(instance, edition2Provider.get());
      com.solrenix.jumbolotto.components.account.QueueFragment_MembersInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectTermsUpdated(com.solrenix.jumbolotto.components.account.verification.TermsAndConditionsUpdatedFragment instance) {
      com.solrenix.jumbolotto.components.account.verification.TermsAndConditionsUpdatedFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void inject(com.solrenix.jumbolotto.components.limits.PreCommitmentAmountFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateRoster(com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment_MembersInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment_MembersInjector.injectSyndicateApi(instance, jumboApiProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment_MembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectManageTicketsInGroup(com.solrenix.jumbolotto.components.socialsyndicates.group.ManageMembersFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.group.ManageMembersFragment_MembersInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.group.ManageMembersFragment_MembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSocialGroupDetails(com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment_MembersInjector.injectSocialSyndicatesManager(instance, socialSyndicatesManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment_MembersInjector.injectCustomerDataManager(instance, customerDataManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment_MembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment_MembersInjector.injectAdapterFactory(instance, groupDetailsAdapterFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectGroupMembers(com.solrenix.jumbolotto.components.socialsyndicates.group.GroupSettingsFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.group.GroupSettingsFragmentMembersInjector.injectCustomerManager(instance, customerDataManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.group.GroupSettingsFragmentMembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateGroup(com.solrenix.jumbolotto.components.socialsyndicates.group.SessionSettingsFragment instance) {
      // The settings fragment gets the social group details factory as a raw-cast provider, so it
      // is resolved on demand.
      com.solrenix.jumbolotto.components.socialsyndicates.group.SessionSettingsFragmentMembersInjector.injectViewModelFactoryProvider(instance, (Provider) socialGroupDetailsFactoryProvider);
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectFastPlay(com.solrenix.jumbolotto.components.placements.FastPlayFragment instance) {
      com.solrenix.jumbolotto.components.placements.FastPlayFragment_MembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.placements.FastPlayFragment_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.placements.FastPlayFragment_MembersInjector.injectLotteryCartFactory(instance, cartItemBuilderProvider.get());
      com.solrenix.jumbolotto.components.placements.FastPlayFragment_MembersInjector.injectImageLoaderProvider(instance, imageLoaderProvider);
      com.solrenix.jumbolotto.components.placements.FastPlayFragment_MembersInjector.injectAppLinkRouter(instance, appLinkHandlerProvider.get());
      com.solrenix.jumbolotto.components.placements.FastPlayFragment_MembersInjector.injectProductOffersManager(instance, productOffersManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectWebview(com.solrenix.jumbolotto.components.common.WebviewFragment instance) {
      // The header factory and the API are injected as Lazy handles, while the URL builder is
      // fetched right away.
      com.solrenix.jumbolotto.components.common.WebviewFragmentMembersInjector.injectRequestHeaderFactoryProvider(instance, DoubleCheck.lazy(apiRequestHeaderFactoryProvider));
      com.solrenix.jumbolotto.components.common.WebviewFragmentMembersInjector.injectAuthTokenHelper(instance, urlBuilderProvider.get());
      // This Lazy wraps the JumboApi provider, so the API is not resolved until the fragment first
      // uses it.
      com.solrenix.jumbolotto.components.common.WebviewFragmentMembersInjector.injectApiClientProvider(instance, DoubleCheck.lazy(jumboApiProvider));
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateMember(com.solrenix.jumbolotto.components.socialsyndicates.creation.SyndicateCreationFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.creation.SyndicateCreationFragmentInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.creation.SyndicateCreationFragmentInjector.injectShowSecondarySessionPref(instance, showSecondarySessionCreationDialogProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateJoin(com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepThreeFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepThreeFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepThreeFragmentMembersInjector.injectDrawDisplayInfoProvider(instance, displayInfoFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateShare(com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepFourFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepFourFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepFourFragmentMembersInjector.injectDrawDisplayInfoProvider(instance, displayInfoFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateInvite(com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepTwoFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepTwoFragmentInjector.injectLoadingView(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepTwoFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepTwoFragmentInjector.injectDrawDisplayInfoProvider(instance, displayInfoFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateInviteList(com.solrenix.jumbolotto.components.socialsyndicates.creation.MessageDialogFragment instance) {
      com.solrenix.jumbolotto.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateLeave(com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepOneFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepOneFragmentInjector.injectLoadingView(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepOneFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSyndicateTicket(com.solrenix.jumbolotto.components.socialsyndicates.creation.SecondarySessionDialogFragment instance) {
      com.solrenix.jumbolotto.components.socialsyndicates.creation.SecondarySessionDialogFragmentInjector.injectShowSecondarySessionPref(instance, showSecondarySessionCreationDialogProvider.get());
      com.solrenix.jumbolotto.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectUpdateCheck(com.solrenix.jumbolotto.components.updater.UpdateFragment instance) {
      com.solrenix.jumbolotto.components.updater.UpdateFragment_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
      com.solrenix.jumbolotto.components.updater.UpdateFragment_MembersInjector.injectDownloader(instance, updateApkCacheProvider.get());
      com.solrenix.jumbolotto.components.updater.UpdateFragment_MembersInjector.injectUpdateManager(instance, updateManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectLimits(com.solrenix.jumbolotto.components.limits.LimitsFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectBarcodeScanner(com.solrenix.jumbolotto.components.paperticket.BarcodeScannerActivity instance) {
      // The scanner and the navigator come from this injector, so they belong to the activity this
      // injector was made for.
      com.solrenix.jumbolotto.components.paperticket.BarcodeScannerActivity_MembersInjector.injectScanner(instance, barcodeScannerProvider.get());
      com.solrenix.jumbolotto.components.paperticket.BarcodeScannerActivity_MembersInjector.injectTicketHandler(instance, appNavigatorProvider.get());
    }

    @Override
    public void injectPlacementsList(com.solrenix.jumbolotto.components.developer.PlacementsListFragment instance) {
      com.solrenix.jumbolotto.components.developer.PlacementsListFragmentMembersInjector.injectLinkRouter(instance, appLinkHandlerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectReplayDeeplink(com.solrenix.jumbolotto.screen.ReplayDeeplinkActivity instance) {
      // This activity gets cart, navigator and session directly and has no BaseFragment members.
      com.solrenix.jumbolotto.screen.ReplayDeeplinkActivityMembersInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.screen.ReplayDeeplinkActivityMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.screen.ReplayDeeplinkActivityMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    }

    @Override
    public void injectFeatureOverride(com.solrenix.jumbolotto.components.developer.SuppressedFeatureOverride instance) {
      com.solrenix.jumbolotto.components.developer.SuppressedFeatureOverrideMembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectSettings(com.solrenix.jumbolotto.components.settings.NotificationSettingsFragment instance) {
      // Passes the branding manager provider and image loader provider themselves, so resolution
      // happens later.
      com.solrenix.jumbolotto.components.settings.NotificationSettingsFragment_MembersInjector.injectLotteryProvider(instance, brandingManagerProvider);
      com.solrenix.jumbolotto.components.settings.NotificationSettingsFragment_MembersInjector.injectImageLoaderProvider(instance, imageLoaderProvider);
      com.solrenix.jumbolotto.components.settings.NotificationSettingsFragment_MembersInjector.injectPushMessagingManager(instance, pushMessagingManagerProvider.get());
      com.solrenix.jumbolotto.components.settings.NotificationSettingsFragment_MembersInjector.injectSegmentManager(instance, segmentManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectMain(com.solrenix.jumbolotto.MainActivity instance) {
      // MainActivity receives this injector's navigator, deep link handler and scoped fragment
      // factory.
      com.solrenix.jumbolotto.MainActivityMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.MainActivityMembersInjector.injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
      // The scoped fragment factory is used here, not the new one that getCacheProvider builds on
      // each call.
      com.solrenix.jumbolotto.MainActivityMembersInjector.injectFragmentFactory(instance, providerFragmentFactoryProvider.get());
    }

    @Override
    public void injectAnimatedTicketsSplash(com.solrenix.jumbolotto.components.common.AnimatedTicketsSplashScreen instance) {

    }

    @Override
    public void injectOzResultsSplash(com.solrenix.jumbolotto.components.common.OzResultsSplashScreen instance) {
      // The splash screen gets only regional rules and the subvariant manager.
      com.solrenix.jumbolotto.components.common.OzResultsSplashScreen_MembersInjector.injectRegionalRulesManager(instance, regionalRulesManagerProvider.get());
      com.solrenix.jumbolotto.components.common.OzResultsSplashScreen_MembersInjector.injectSubvariantManager(instance, subvariantManagerProvider.get());
    }

    @Override
    public void injectAnimatedLogoSplash(com.solrenix.jumbolotto.components.common.AnimatedLogoSplashScreen instance) {

    }

    @Override
    public void injectMaintenance(com.solrenix.jumbolotto.MaintenanceActivity instance) {

    }

    @Override
    public void inject(com.solrenix.jumbolotto.components.common.ImageViewerFragment instance) {
      // The image viewer receives only the image loader.
      com.solrenix.jumbolotto.components.common.ImageViewerFragmentMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    }

    @Override
    public void injectWhatsNew(com.solrenix.jumbolotto.components.whatsnew.WhatsNewFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectDrawWidgetConfig(com.solrenix.jumbolotto.components.widget.DrawWidgetConfigActivity instance) {
      com.solrenix.jumbolotto.components.widget.DrawWidgetConfigActivity_MembersInjector.injectBrandingManager(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.widget.DrawWidgetConfigActivity_MembersInjector.injectEdition(instance, edition2Provider.get());
    }

    @Override
    public void injectLotteryNotificationSettings(com.solrenix.jumbolotto.components.settings.LotteryNotificationSettingsFragment instance) {
      com.solrenix.jumbolotto.components.settings.LotteryNotificationSettingsFragmentInjector.injectLotteryResources(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.components.settings.LotteryNotificationSettingsFragmentInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.settings.LotteryNotificationSettingsFragmentInjector.injectDataManager(instance, jumboApiProvider.get());
      com.solrenix.jumbolotto.components.settings.LotteryNotificationSettingsFragmentInjector.injectPushMessagingManager(instance, pushMessagingManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectLotteryInformation(com.solrenix.jumbolotto.components.ticket.creation.info.LotteryInformationFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.info.LotteryInformationFragment_MembersInjector.injectTicketComponent(instance, brandingManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The body is empty, so the dialog is left unchanged.
     */
    @Override
    public void inject(com.solrenix.jumbolotto.components.limits.VerificationContainerDialog instance) {

    }

    /**
     * The injectLotteryStep method delegates here. Only the four BaseFragment members are set.
     */
    @Override
    public void inject(com.solrenix.jumbolotto.components.ticket.creation.types.TicketOffersFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * The injectSyndicateTicketSetup method delegates here.
     */
    @Override
    public void inject(com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferHostFragment instance) {
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectApiRequestHeaderFactory(instance, apiRequestHeaderFactoryProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectNavigator(instance, appNavigatorProvider.get());
      com.solrenix.jumbolotto.BaseFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void inject(com.solrenix.jumbolotto.screen.CreateSyndicateActivity instance) {
      // The activity receives only the branding manager.
      com.solrenix.jumbolotto.screen.CreateSyndicateActivityInjector.injectBrandingManager(instance, brandingManagerProvider.get());
    }

    @Override
    public void inject(com.solrenix.jumbolotto.components.account.TransactionHistoryFragment instance) {
      // Writes the API straight into the fragment's api field. No injector class is involved.
      instance.api = jumboApiProvider.get();
    }

    @Override
    public void inject(com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeFragment instance) {
      // Creates a new members injector per call with the promoted-session preferences, then
      // injects the fragment with it.
      com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeFragment_MembersInjector.create(sessionManagerProvider, apiRequestHeaderFactoryProvider, appNavigatorProvider, viewModelFactoryProvider, promotedSessionPopupDatePreferenceProvider, promotedSessionPopupViewedPreferenceProvider).injectMembers(instance);
    }

    @Override
    public void inject(com.solrenix.jumbolotto.components.ticket.creation.StatisticsInfoDialog instance) {
      // The statistics dialog gets its preference and the view model factory through
      // ViewModelFactoryInjector.
      com.solrenix.jumbolotto.components.ticket.creation.StatisticsInfoDialog_MembersInjector.injectPreference(instance, showStatisticsInfoDialogPreferenceProvider.get());
      com.solrenix.jumbolotto.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @Override
    public void injectRaffleInfo(com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferDetailFragment instance) {
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferDetailFragment_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferDetailFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferDetailFragment_MembersInjector.injectImageLoaderProvider(instance, imageLoaderProvider);
      // The offer status helper is the scoped recurring purchase features object.
      com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferDetailFragment_MembersInjector.injectOfferStatusHelper(instance, recurringPurchaseFeaturesProvider.get());
    }

    @Override
    public com.solrenix.jumbolotto.AppNavigator getAppRepository() {
      // Despite the method name, this returns the per-injector AppNavigator.
      return appNavigatorProvider.get();
    }

    @Override
    public com.solrenix.jumbolottolibrary.di.fragment.MembersInjectorRegistry getServiceMap() {
      // Builds a registry from the fixed members-injector map on each call. The map itself is the
      // same instance every time.
      return com.solrenix.jumbolotto.di.ServiceMapFactory.provideServiceMap(membersInjectorMapProvider.get());
    }

    @Override
    public app.ui.fragment.ProviderFragmentFactory getCacheProvider() {
      // Calls provideFragmentFactory directly on each call, so the factory returned here is not
      // the cached providerFragmentFactoryProvider one. Both read the same fragment map.
      return com.solrenix.jumbolotto.di.FragmentFactoryFactory.provideFragmentFactory(fragmentMapProvider.get());
    }

    @Override
    public com.squareup.inject.inflation.InflationInjectFactory getPreferenceStore() {
      // Builds a new InflationInjectFactory per call from a fresh viewFactories() map. The view
      // factories inside it are shared.
      return new com.squareup.inject.inflation.InflationInjectFactory(viewFactories());
    }

  }
}
