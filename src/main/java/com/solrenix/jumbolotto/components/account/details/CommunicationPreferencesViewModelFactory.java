package com.solrenix.jumbolotto.components.account.details;

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.internal.Factory;

import app.api.d;

import k.a.a;

/**
 * Builds a new CommunicationPreferencesViewModel on every get(). This factory caches nothing.
 */
public final class CommunicationPreferencesViewModelFactory implements Factory<CommunicationPreferencesViewModel> {
  private final a<d> bus;

  private final a<CustomerDataManager> customerDataManager;

  public CommunicationPreferencesViewModelFactory(a<d> bus,
      a<CustomerDataManager> customerDataManager) {
    this.bus = bus;
    this.customerDataManager = customerDataManager;
  }

  public static CommunicationPreferencesViewModelFactory create(a<d> bus,
      a<CustomerDataManager> customerDataManager) {
    return new CommunicationPreferencesViewModelFactory(bus, customerDataManager);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static CommunicationPreferencesViewModel newViewModel(d bus,
      CustomerDataManager customerDataManager) {
    return new CommunicationPreferencesViewModel(bus, customerDataManager);
  }

  @Override
  public CommunicationPreferencesViewModel get() {
    // get() is called on both holders for each view model, bus first.
    return newViewModel(bus.get(), customerDataManager.get());
  }
}
