/*
 * Builds CommunicationPreferencesViewModel instances from two providers, one for JumboApi and one
 * for CustomerDataManager. create only stores the providers. Each get resolves both and passes
 * them to newViewModel, which calls the constructor, so every get yields a new view model.
 */
package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

import app.api.JumboApi;

import javax.inject.Provider;

public final class CommunicationPreferencesViewModelFactory implements Factory<CommunicationPreferencesViewModel> {
  private final Provider<JumboApi> bus;

  private final Provider<CustomerDataManager> customerDataManager;

  public CommunicationPreferencesViewModelFactory(Provider<JumboApi> bus,
      Provider<CustomerDataManager> customerDataManager) {
    this.bus = bus;
    this.customerDataManager = customerDataManager;
  }

  public static CommunicationPreferencesViewModelFactory create(Provider<JumboApi> bus,
      Provider<CustomerDataManager> customerDataManager) {
    return new CommunicationPreferencesViewModelFactory(bus, customerDataManager);
  }

  public static CommunicationPreferencesViewModel newViewModel(JumboApi bus,
      CustomerDataManager customerDataManager) {
    return new CommunicationPreferencesViewModel(bus, customerDataManager);
  }

  @Override
  public CommunicationPreferencesViewModel get() {
    // Resolves bus before customerDataManager, matching the constructor's argument order; neither
    // value is kept between calls.
    return newViewModel(bus.get(), customerDataManager.get());
  }
}
