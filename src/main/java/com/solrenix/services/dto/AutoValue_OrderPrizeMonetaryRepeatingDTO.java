/*
 * Holds a repeating monetary prize as an immutable value: a required type, an optional amount, a
 * required suffix string and an optional syndicate breakdown. The constructor checks the two
 * required values in parameter order, so a null type is reported before a null suffix. equals and
 * hashCode then treat type and suffix as non-null and guard only the other two.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_OrderPrizeMonetaryRepeatingDTO extends OrderPrizeMonetaryRepeatingDTO {

  private final String typeRaw;

  private final MonetaryAmountDTO monetaryAmount;

  private final String prizeSuffix;

  private final OrderPrizeSyndicateBreakdownDTO syndicatePrize;

  AutoValue_OrderPrizeMonetaryRepeatingDTO(
      String typeRaw,
      MonetaryAmountDTO monetaryAmount,
      String prizeSuffix,
      OrderPrizeSyndicateBreakdownDTO syndicatePrize) {
    if (typeRaw == null) {
      throw new NullPointerException("Null typeRaw");
    }
    this.typeRaw = typeRaw;
    this.monetaryAmount = monetaryAmount;
    // This check runs after the amount is assigned, but a throw here still leaves no object for
    // any caller to use.
    if (prizeSuffix == null) {
      throw new NullPointerException("Null prizeSuffix");
    }
    this.prizeSuffix = prizeSuffix;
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

  @Json(name = "suffix")
  @Override
  public String getPrizeSuffix() {
    return prizeSuffix;
  }

  @Json(name = "syndicate_prize_breakdown")
  @Override
  public OrderPrizeSyndicateBreakdownDTO getSyndicatePrize() {
    return syndicatePrize;
  }

  @Override
  public String toString() {
    return "OrderPrizeMonetaryRepeatingDTO{"
        + "typeRaw=" + typeRaw + ", "
        + "monetaryAmount=" + monetaryAmount + ", "
        + "prizeSuffix=" + prizeSuffix + ", "
        + "syndicatePrize=" + syndicatePrize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderPrizeMonetaryRepeatingDTO) {
      OrderPrizeMonetaryRepeatingDTO that = (OrderPrizeMonetaryRepeatingDTO) o;
      // Type and suffix call equals directly because the constructor guarantees they are non-null
      // here; a null from the other side just yields false.
      return this.typeRaw.equals(that.getTypeRaw())
          && (this.monetaryAmount == null ? that.getMonetaryAmount() == null : this.monetaryAmount.equals(that.getMonetaryAmount()))
          && this.prizeSuffix.equals(that.getPrizeSuffix())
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
    h ^= (monetaryAmount == null) ? 0 : this.monetaryAmount.hashCode();
    h *= 1000003;
    // Hashed without a null guard for the same reason.
    h ^= this.prizeSuffix.hashCode();
    h *= 1000003;
    h ^= (syndicatePrize == null) ? 0 : this.syndicatePrize.hashCode();
    return h;
  }

}
