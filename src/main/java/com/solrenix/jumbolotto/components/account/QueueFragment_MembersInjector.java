/*
 * Sets QueueFragment's two injected fields, edition and customerDataManager, from providers.
 * injectMembers resolves each provider once per call and assigns through the static setters, which
 * write the package-visible fields directly and so must be in the same package.
 */
package com.solrenix.jumbolotto.components.account;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.MembersInjector;

public final class QueueFragment_MembersInjector implements MembersInjector<QueueFragment> {
  public static void injectEdition(QueueFragment instance, Edition edition) {
    instance.edition = edition;
  }

  public static void injectCustomerDataManager(QueueFragment instance,
      CustomerDataManager customerDataManager) {
    instance.customerDataManager = customerDataManager;
  }

  private final javax.inject.Provider<Edition> editionProvider;
  private final javax.inject.Provider<CustomerDataManager> customerDataManagerProvider;

  public QueueFragment_MembersInjector(javax.inject.Provider<Edition> editionProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
    this.editionProvider = editionProvider;
    this.customerDataManagerProvider = customerDataManagerProvider;
  }

  public static dagger.MembersInjector<QueueFragment> create(javax.inject.Provider<Edition> editionProvider, javax.inject.Provider<CustomerDataManager> customerDataManagerProvider) {
    return new QueueFragment_MembersInjector(editionProvider, customerDataManagerProvider);
  }

  @Override
  public void injectMembers(QueueFragment instance) {
    // Edition is set first, then the customer data manager. Both must be set before showNextAction
    // runs, since it uses them.
    injectEdition(instance, editionProvider.get());
    injectCustomerDataManager(instance, customerDataManagerProvider.get());
  }
}
