/*
 * Supplies the Dagger graph with TransactionDetailsViewModelAssistedFactory instances. It turns
 * its plain JumboApi provider into the Provider of Lazy that the assisted factory requires.
 */
package com.solrenix.jumbolotto.components.wallet;

import app.api.JumboApi;

public final class TransactionDetailsViewModelAssistedFactoryProvider implements dagger.internal.Factory<TransactionDetailsViewModelAssistedFactory>  {
  private final javax.inject.Provider<JumboApi> clientProvider;

  public TransactionDetailsViewModelAssistedFactoryProvider(javax.inject.Provider<JumboApi> clientProvider) {
    this.clientProvider = clientProvider;
  }

  /**
   * Only stores the provider; no factory or client is built until get() is called.
   */
  public static TransactionDetailsViewModelAssistedFactoryProvider create(javax.inject.Provider<JumboApi> clientProvider) {
    return new TransactionDetailsViewModelAssistedFactoryProvider(clientProvider);
  }

  /**
   * Takes an already wrapped Provider<Lazy<JumboApi>>, not the raw provider held in the field.
   */
  public static TransactionDetailsViewModelAssistedFactory newInstance(javax.inject.Provider<dagger.Lazy<JumboApi>> clientProvider) {
    return new TransactionDetailsViewModelAssistedFactory(clientProvider);
  }

  @Override
  public TransactionDetailsViewModelAssistedFactory get() {
    // clientProvider goes through ProviderOfLazy.create to fit the Provider<Lazy<JumboApi>> type, and
    // its own get() is not called here.
    return newInstance(dagger.internal.ProviderOfLazy.create(clientProvider));
  }
}
