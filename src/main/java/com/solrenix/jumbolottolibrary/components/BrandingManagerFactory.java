/*
 * Supplies BrandingManager objects through Dagger's Factory interface. Seven providers are stored,
 * and each get call asks every provider for one value in constructor order and hands them to
 * newInstance, which calls the package-private BrandingManager constructor. Nothing is cached
 * here, so every get builds a fresh manager. Because that constructor registers a customer-id
 * listener with the customer data manager, each new instance adds one more listener.
 */
package com.solrenix.jumbolottolibrary.components;

import android.content.Context;

import com.solrenix.jumbolottolibrary.utils.preference.BrandingPreference;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.logos.base.LotteryLookup;

import app.api.JumboApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandingManagerFactory implements Factory<BrandingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LotteryLookup> brandingConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SubvariantManager> subvariantManagerProvider;

  private final Provider<JumboApi> apiProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  private final Provider<BrandingPreference> brandingStoreProvider;

  public BrandingManagerFactory(Provider<Context> contextProvider,
      Provider<LotteryLookup> brandingConfigProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SubvariantManager> subvariantManagerProvider, Provider<JumboApi> apiProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<BrandingPreference> brandingStoreProvider) {
    this.contextProvider = contextProvider;
    this.brandingConfigProvider = brandingConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.subvariantManagerProvider = subvariantManagerProvider;
    this.apiProvider = apiProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
    this.brandingStoreProvider = brandingStoreProvider;
  }

  @Override
  public BrandingManager get() {
    // The seven parameters all have different types, so putting two arguments in the wrong order
    // fails to compile rather than quietly passing the wrong dependency.
    return newInstance(contextProvider.get(), brandingConfigProvider.get(), sessionManagerProvider.get(), subvariantManagerProvider.get(), apiProvider.get(), customerDataManagerProvider.get(), brandingStoreProvider.get());
  }

  /**
   * create only wraps the providers and calls none of them; dependencies are resolved later, once
   * per get call.
   */
  public static BrandingManagerFactory create(Provider<Context> contextProvider,
      Provider<LotteryLookup> brandingConfigProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SubvariantManager> subvariantManagerProvider, Provider<JumboApi> apiProvider,
      Provider<CustomerDataManager> customerDataManagerProvider,
      Provider<BrandingPreference> brandingStoreProvider) {
    return new BrandingManagerFactory(contextProvider, brandingConfigProvider, sessionManagerProvider, subvariantManagerProvider, apiProvider, customerDataManagerProvider, brandingStoreProvider);
  }

  /**
   * Lets code that already holds concrete values build a manager without providers. Since the
   * BrandingManager constructor is package-private, this public static method is the way code
   * outside the package can create one.
   */
  public static BrandingManager newInstance(Context context, LotteryLookup brandingConfig,
      SessionManager stateManager, SubvariantManager subvariantManager, JumboApi apiClient,
      CustomerDataManager customerDataManager, BrandingPreference brandingStore) {
    return new BrandingManager(context, brandingConfig, stateManager, subvariantManager, apiClient, customerDataManager, brandingStore);
  }
}
