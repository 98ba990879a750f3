/*
 * Creates a TransactionDetailsViewModel on each call by combining runtime arguments with an
 * injected, lazily resolved JumboApi client.
 */
package com.solrenix.jumbolotto.components.wallet;

import app.api.JumboApi;

public final class TransactionDetailsViewModelAssistedFactory implements TransactionDetailsViewModel.Factory {
  private final javax.inject.Provider<dagger.Lazy<JumboApi>> clientProvider;

  public TransactionDetailsViewModelAssistedFactory(javax.inject.Provider<dagger.Lazy<JumboApi>> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TransactionDetailsViewModel create(String transactionId, int transactionType) {
    // Each create call takes a Lazy handle from clientProvider, so the JumboApi itself is obtained
    // only when get() is called on that handle.
    return new TransactionDetailsViewModel(clientProvider.get(), transactionId, transactionType);
  }
}
