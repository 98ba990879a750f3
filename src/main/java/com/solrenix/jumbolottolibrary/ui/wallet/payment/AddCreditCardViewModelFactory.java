/*
 * Dagger factory for AddCreditCardViewModel. Each get wraps the tokenizer and API providers in new
 * Lazy instances. The view model therefore fetches neither dependency until it uses it, and each
 * Lazy keeps its value after the first fetch. create builds this factory; newInstance builds the
 * view model directly from Lazies.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import app.api.JumboApi;

import com.solrenix.jumbolottolibrary.components.wallet.payment.CardTokenizer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCreditCardViewModelFactory implements Factory<AddCreditCardViewModel> {
  private final Provider<CardTokenizer> cardTokenizerProvider;

  private final Provider<JumboApi> apiProvider;

  public AddCreditCardViewModelFactory(Provider<CardTokenizer> cardTokenizerProvider,
      Provider<JumboApi> apiProvider) {
    this.cardTokenizerProvider = cardTokenizerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddCreditCardViewModel get() {
    return newInstance(DoubleCheck.lazy(cardTokenizerProvider), DoubleCheck.lazy(apiProvider));
  }

  public static AddCreditCardViewModelFactory create(Provider<CardTokenizer> cardTokenizerProvider,
      Provider<JumboApi> apiProvider) {
    return new AddCreditCardViewModelFactory(cardTokenizerProvider, apiProvider);
  }

  public static AddCreditCardViewModel newInstance(
      dagger.Lazy<CardTokenizer> cardTokenizerProvider, dagger.Lazy<JumboApi> apiProvider) {
    return new AddCreditCardViewModel(cardTokenizerProvider, apiProvider);
  }
}
