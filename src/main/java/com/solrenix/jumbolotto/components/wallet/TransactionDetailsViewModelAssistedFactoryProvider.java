package com.solrenix.jumbolotto.components.wallet;

import app.api.client.ApiClient;

/**
 * Builds the assisted factory. That factory, not this class, creates the
 * TransactionDetailsViewModel instances.
 */
public final class TransactionDetailsViewModelAssistedFactoryProvider implements dagger.internal.e_2<TransactionDetailsViewModelAssistedFactory>  {
  private final k.a.a<ApiClient> clientProvider;

  public TransactionDetailsViewModelAssistedFactoryProvider(k.a.a<ApiClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static TransactionDetailsViewModelAssistedFactoryProvider create(k.a.a<ApiClient> clientProvider) {
    return new TransactionDetailsViewModelAssistedFactoryProvider(clientProvider);
  }

  public static TransactionDetailsViewModelAssistedFactory newInstance(k.a.a<h.a<ApiClient>> clientProvider) {
    return new TransactionDetailsViewModelAssistedFactory(clientProvider);
  }

  @Override
  public TransactionDetailsViewModelAssistedFactory get() {
    // clientProvider goes through dagger.internal.k_2.a to fit the k.a.a<h.a<ApiClient>> type, and
    // its own get() is not called here.
    return newInstance(dagger.internal.k_2.a(clientProvider));
  }
}
