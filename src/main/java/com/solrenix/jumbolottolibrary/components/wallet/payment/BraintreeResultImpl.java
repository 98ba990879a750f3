/*
 * Immutable value for a Braintree tokenization result: a client token and the card details it was
 * issued for. Both are required to be non-null at construction. Equality and hashing are based on
 * these two fields, and equality compares against any BraintreeResult through its getters.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment;

import java.util.Objects;

final class BraintreeResultImpl extends CardTokenizer.TokenizationResult.BraintreeResult {

  private final String clientToken;

  private final CardDetails creditCardModel;

  BraintreeResultImpl(String clientToken, CardDetails creditCardModel) {
    Objects.requireNonNull(clientToken, "Null clientToken");
    this.clientToken = clientToken;
    Objects.requireNonNull(creditCardModel, "Null creditCardModel");
    this.creditCardModel = creditCardModel;
  }

  @Override
  public String getClientToken2() {
    return clientToken;
  }

  @Override
  public CardDetails getCreditCardModel() {
    return creditCardModel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the abstract getters, so this can equal a different BraintreeResult
    // subclass that holds the same token and card.
    if (o instanceof CardTokenizer.TokenizationResult.BraintreeResult) {
      CardTokenizer.TokenizationResult.BraintreeResult that =
          (CardTokenizer.TokenizationResult.BraintreeResult) o;
      return this.clientToken.equals(that.getClientToken2())
          && this.creditCardModel.equals(that.getCreditCardModel());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field's hash is mixed in by multiplying by 1000003 and then XORing,
    // with the token first and the card second.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clientToken.hashCode();
    h$ *= 1000003;
    h$ ^= creditCardModel.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ExternalBraintree{"
        + "clientToken=" + clientToken + ", "
        + "creditCardModel=" + creditCardModel
        + "}";
  }

}
