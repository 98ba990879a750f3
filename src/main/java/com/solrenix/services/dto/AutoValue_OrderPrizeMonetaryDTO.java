/*
 * Holds a monetary prize as an immutable value: a required type string, an optional monetary
 * amount and an optional syndicate breakdown. The constructor enforces only the type. equals
 * compares the three values through the other object's getters, and hashCode mixes them in the
 * same order, so the two methods stay consistent.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_OrderPrizeMonetaryDTO extends OrderPrizeMonetaryDTO {

  private final String typeRaw;

  private final MonetaryAmountDTO monetaryAmount;

  private final OrderPrizeSyndicateBreakdownDTO syndicatePrize;

  AutoValue_OrderPrizeMonetaryDTO(
      String typeRaw,
      MonetaryAmountDTO monetaryAmount,
      OrderPrizeSyndicateBreakdownDTO syndicatePrize) {
    // Amount and breakdown are left nullable; only a null type fails here, with a
    // NullPointerException.
    if (typeRaw == null) {
      throw new NullPointerException("Null typeRaw");
    }
    this.typeRaw = typeRaw;
    this.monetaryAmount = monetaryAmount;
    this.syndicatePrize = syndicatePrize;
  }

  @Json(name = "type")
  @Override
  public String getTypeRaw() {
    return typeRaw;
  }

  @Json(name = "monetary_amount")
  @Override
  public MonetaryAmountDTO getMonetaryAmount() {
    return monetaryAmount;
  }

  /**
   * Nested value whose own equals and hashCode take part in this object's comparison and hash.
   */
  @Json(name = "syndicate_prize_breakdown")
  @Override
  public OrderPrizeSyndicateBreakdownDTO getSyndicatePrize() {
    return syndicatePrize;
  }

  @Override
  public String toString() {
    return "OrderPrizeMonetaryDTO{"
        + "typeRaw=" + typeRaw + ", "
        + "monetaryAmount=" + monetaryAmount + ", "
        + "syndicatePrize=" + syndicatePrize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderPrizeMonetaryDTO) {
      OrderPrizeMonetaryDTO that = (OrderPrizeMonetaryDTO) o;
      return this.typeRaw.equals(that.getTypeRaw())
          && (this.monetaryAmount == null ? that.getMonetaryAmount() == null : this.monetaryAmount.equals(that.getMonetaryAmount()))
          && (this.syndicatePrize == null ? that.getSyndicatePrize() == null : this.syndicatePrize.equals(that.getSyndicatePrize()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.typeRaw.hashCode();
    h *= 1000003;
    // A null amount or breakdown adds 0 to the XOR, which matches equals, where two nulls count as
    // equal.
    h ^= (monetaryAmount == null) ? 0 : this.monetaryAmount.hashCode();
    h *= 1000003;
    h ^= (syndicatePrize == null) ? 0 : this.syndicatePrize.hashCode();
    return h;
  }

}
