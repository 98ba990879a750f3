/*
 * Builds a ReceiptViewModel for a given order id. It combines the caller's id with the API client,
 * update manager and customer data manager taken from the injected providers.
 */
package com.solrenix.jumbolotto.components.checkout;

import com.solrenix.jumbolotto.components.updater.UpdateManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import app.api.JumboApi;

import javax.inject.Provider;

public final class ReceiptViewModelAssistedFactory implements ReceiptViewModel.AssistedFactory {
  private final Provider<JumboApi> clientProvider;

  private final Provider<UpdateManager> updaterProvider;

  private final Provider<CustomerDataManager> customerDataManagerProvider;

  public ReceiptViewModelAssistedFactory(Provider<JumboApi> clientProvider,
      Provider<UpdateManager> updaterProvider,
      Provider<CustomerDataManager> customerDataManagerProvider) {
    this.clientProvider = clientProvider;
    this.updaterProvider = updaterProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  /**
   * All three providers are resolved on each call, and the order id is passed last. The factory
   * keeps no reference to the view models it creates.
   */
  @Override
  public ReceiptViewModel create(String orderId) {
    return new ReceiptViewModel(clientProvider.get(), updaterProvider.get(), customerDataManagerProvider.get(), orderId);
  }
}
