package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import app.common.api.ApiClient;

import com.solrenix.jumbolottolibrary.components.wallet.payment.CardTokenizer;

import dagger.internal.DoubleCheck;
import com.solrenix.jumbolottolibrary.ui.wallet.payment.Factory;

import k.a.a;

/**
 * Creates AddCreditCardViewModel with lazy wrappers instead of resolved dependencies.
 */
public final class AddCreditCardViewModelFactory implements Factory<AddCreditCardViewModel> {
  private final a<CardTokenizer> cardTokenizerProvider;

  private final a<ApiClient> apiProvider;

  public AddCreditCardViewModelFactory(a<CardTokenizer> cardTokenizerProvider,
      a<ApiClient> apiProvider) {
    this.cardTokenizerProvider = cardTokenizerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddCreditCardViewModel get() {
    // Each view model gets its own wrappers. Its tokenizer and ApiClient are fetched at first use
    // and then reused by that view model.
    return newInstance(DoubleCheck.lazy(cardTokenizerProvider), DoubleCheck.lazy(apiProvider));
  }

  public static AddCreditCardViewModelFactory create(a<CardTokenizer> cardTokenizerProvider,
      a<ApiClient> apiProvider) {
    return new AddCreditCardViewModelFactory(cardTokenizerProvider, apiProvider);
  }

  public static AddCreditCardViewModel newInstance(
      h.a<CardTokenizer> cardTokenizerProvider, h.a<ApiClient> apiProvider) {
    return new AddCreditCardViewModel(cardTokenizerProvider, apiProvider);
  }
}
