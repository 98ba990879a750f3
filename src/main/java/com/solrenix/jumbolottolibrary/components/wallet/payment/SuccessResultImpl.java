/*
 * Immutable value for a successful tokenization: the gateway that produced it and the tokenized
 * card. Both are required to be non-null. Equality compares them through the SuccessResult
 * getters, so any SuccessResult with equal values matches.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment;

import com.solrenix.services.dto.payment.CreditCardGateway;

import java.util.Objects;

final class SuccessResultImpl extends CardTokenizer.TokenizationResult.SuccessResult {

  private final CreditCardGateway cardGateway;

  private final TokenizedCard tokenizedCard;

  SuccessResultImpl(CreditCardGateway cardGateway, TokenizedCard tokenizedCard) {
    Objects.requireNonNull(cardGateway, "Null cardGateway");
    this.cardGateway = cardGateway;
    Objects.requireNonNull(tokenizedCard, "Null tokenizedCard");
    this.tokenizedCard = tokenizedCard;
  }

  @Override
  public CreditCardGateway getGateway() {
    return cardGateway;
  }

  @Override
  public TokenizedCard getTokenizedCard() {
    return tokenizedCard;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses instanceof on the abstract type, so another SuccessResult implementation with an equal
    // gateway and card is equal to this one.
    if (o instanceof CardTokenizer.TokenizationResult.SuccessResult) {
      CardTokenizer.TokenizationResult.SuccessResult that =
          (CardTokenizer.TokenizationResult.SuccessResult) o;
      return this.cardGateway.equals(that.getGateway())
          && this.tokenizedCard.equals(that.getTokenizedCard());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the other value types here, applied to
    // the gateway first and then the card.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cardGateway.hashCode();
    h$ *= 1000003;
    h$ ^= tokenizedCard.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The whole tokenized card goes into the string, so what is printed depends on that type's own
    // toString.
    return "Success{"
        + "cardGateway=" + cardGateway + ", "
        + "tokenizedCard=" + tokenizedCard
        + "}";
  }

}
