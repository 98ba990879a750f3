package com.solrenix.jumbolotto.components.account;

import com.solrenix.jumbolotto.edition.Edition;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;

import dagger.MembersInjector;

/**
 * Assigns fields directly, which is why edition and customerDataManager in QueueFragment are
 * non-private and non-final.
 */
public final class QueueFragment_MembersInjector implements MembersInjector<QueueFragment> {
  public static void injectEdition(QueueFragment instance, Edition edition) {
    instance.edition = edition;
  }

  public static void injectCustomerDataManager(QueueFragment instance,
      CustomerDataManager customerDataManager) {
    instance.customerDataManager = customerDataManager;
  }
}
