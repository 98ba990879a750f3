/*
 * Creates ReceiptViewModelAssistedFactory instances for Dagger and keeps the three providers
 * unresolved. The API client, update manager and customer data manager are looked up on each
 * create(orderId) call of the assisted factory, not when the factory is built.
 */
package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.jumbolotto.components.updater.UpdateManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

import app.api.JumboApi;

import javax.inject.Provider;

public final class ReceiptViewModelAssistedFactory_Factory implements Factory<ReceiptViewModelAssistedFactory> {
  private final Provider<JumboApi> clientProvider;

  private final Provider<UpdateManager> updaterProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  public ReceiptViewModelAssistedFactory_Factory(Provider<JumboApi> clientProvider,
      Provider<UpdateManager> updaterProvider,
      Provider<CustomerDataManager> customerDataManagerProvider) {
    this.clientProvider = clientProvider;
    this.updaterProvider = updaterProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  @Override
  public ReceiptViewModelAssistedFactory get() {
    // Every get() returns a new assisted factory, but all of them share the same three provider
    // objects held here.
    return newInstance(clientProvider, updaterProvider, customerDataManagerProvider);
  }

  public static ReceiptViewModelAssistedFactory_Factory create(Provider<JumboApi> clientProvider,
      Provider<UpdateManager> updaterProvider,
      Provider<CustomerDataManager> customerDataManagerProvider) {
    return new ReceiptViewModelAssistedFactory_Factory(clientProvider, updaterProvider, customerDataManagerProvider);
  }

  /**
   * Forwards the providers in constructor order without resolving them.
   */
  public static ReceiptViewModelAssistedFactory newInstance(Provider<JumboApi> clientProvider,
      Provider<UpdateManager> updaterProvider,
      Provider<CustomerDataManager> customerDataManagerProvider) {
    return new ReceiptViewModelAssistedFactory(clientProvider, updaterProvider, customerDataManagerProvider);
  }
}
