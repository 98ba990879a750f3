/*
 * Holds a syndicate prize split as an immutable value: amounts per share and per session, plus a
 * size and a share count, all of which may be null. The constructor performs no checks. The size
 * and share-count getters are package-private, so code outside this package can read only the two
 * amounts, while equals and hashCode still cover all four values.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_OrderPrizeSyndicateBreakdownDTO extends OrderPrizeSyndicateBreakdownDTO {

  private final MonetaryAmountDTO perShareAmount;

  private final MonetaryAmountDTO perSessionAmount;

  private final Integer sizeInternal;

  private final Integer numberSharesInternal;

  AutoValue_OrderPrizeSyndicateBreakdownDTO(
      MonetaryAmountDTO perShareAmount,
      MonetaryAmountDTO perSessionAmount,
      Integer sizeInternal,
      Integer numberSharesInternal) {
    // No null checks: a breakdown with all four values null is valid and equals any other all-null
    // breakdown.
    this.perShareAmount = perShareAmount;
    this.perSessionAmount = perSessionAmount;
    this.sizeInternal = sizeInternal;
    this.numberSharesInternal = numberSharesInternal;
  }

  @Json(name = "monetary_amount_per_share")
  @Override
  public MonetaryAmountDTO getPerShareAmount() {
    return perShareAmount;
  }

  @Json(name = "monetary_amount_per_session")
  @Override
  public MonetaryAmountDTO getPerSessionAmount() {
    return perSessionAmount;
  }

  /**
   * Package-private override, so the size stays reachable only from this package even though it
   * carries the "size" key.
   */
  @Json(name = "size")
  @Override
  Integer getSizeInternal() {
    return sizeInternal;
  }

  @Json(name = "num_shares")
  @Override
  Integer getNumberSharesInternal() {
    return numberSharesInternal;
  }

  @Override
  public String toString() {
    return "OrderPrizeSyndicateBreakdownDTO{"
        + "perShareAmount=" + perShareAmount + ", "
        + "perSessionAmount=" + perSessionAmount + ", "
        + "sizeInternal=" + sizeInternal + ", "
        + "numberSharesInternal=" + numberSharesInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderPrizeSyndicateBreakdownDTO) {
      OrderPrizeSyndicateBreakdownDTO that = (OrderPrizeSyndicateBreakdownDTO) o;
      return (this.perShareAmount == null ? that.getPerShareAmount() == null : this.perShareAmount.equals(that.getPerShareAmount()))
          && (this.perSessionAmount == null ? that.getPerSessionAmount() == null : this.perSessionAmount.equals(that.getPerSessionAmount()))
          && (this.sizeInternal == null ? that.getSizeInternal() == null : this.sizeInternal.equals(that.getSizeInternal()))
          && (this.numberSharesInternal == null ? that.getNumberSharesInternal() == null : this.numberSharesInternal.equals(that.getNumberSharesInternal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Every field is null-guarded; for an all-null breakdown each step XORs in 0, leaving 1
    // multiplied by 1000003 four times with int overflow.
    int h = 1;
    h *= 1000003;
    h ^= (perShareAmount == null) ? 0 : this.perShareAmount.hashCode();
    h *= 1000003;
    h ^= (perSessionAmount == null) ? 0 : this.perSessionAmount.hashCode();
    h *= 1000003;
    h ^= (sizeInternal == null) ? 0 : this.sizeInternal.hashCode();
    h *= 1000003;
    h ^= (numberSharesInternal == null) ? 0 : this.numberSharesInternal.hashCode();
    return h;
  }

}
