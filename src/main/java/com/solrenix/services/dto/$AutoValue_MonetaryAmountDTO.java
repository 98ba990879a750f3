/*
 * Stores a currency and an amount, both allowed to be null, behind protected getters mapped to the
 * JSON keys "currency" and "amount". A nested Builder collects the two values through protected
 * setters, and build() passes them to the AutoValue_MonetaryAmountDTO constructor. toBuilder
 * copies an existing instance's values into a fresh Builder, so one field can change without
 * touching the original.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

import java.math.BigDecimal;
import java.util.Currency;

abstract class $AutoValue_MonetaryAmountDTO extends MonetaryAmountDTO {
  private final Currency currencyInternal;

  private final BigDecimal amountInternal;

  $AutoValue_MonetaryAmountDTO(
      Currency currencyInternal,
      BigDecimal amountInternal) {
    this.currencyInternal = currencyInternal;
    this.amountInternal = amountInternal;
  }

  @Json(name = "currency")
  @Override
  protected Currency getCurrencyInternal() {
    return currencyInternal;
  }

  @Json(name = "amount")
  @Override
  protected BigDecimal getAmountInternal() {
    return amountInternal;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MonetaryAmountDTO) {
      MonetaryAmountDTO that = (MonetaryAmountDTO) o;
      // BigDecimal.equals also compares scale, so amounts of 1.0 and 1.00 make two unequal objects
      // here, and their hashes differ as well.
      return (this.currencyInternal == null ? that.getCurrencyInternal() == null : this.currencyInternal.equals(that.getCurrencyInternal()))
           && (this.amountInternal == null ? that.getAmountInternal() == null : this.amountInternal.equals(that.getAmountInternal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (currencyInternal == null) ? 0 : currencyInternal.hashCode();
    h *= 1000003;
    h ^= (amountInternal == null) ? 0 : amountInternal.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "MonetaryAmountDTO{"
        + "currencyInternal=" + currencyInternal
        + ", amountInternal=" + amountInternal
        + "}";
  }

  @Override
  public MonetaryAmountDTO.MonetaryAmountBuilder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends MonetaryAmountDTO.MonetaryAmountBuilder {
    private Currency currency;
    private BigDecimal amount;
    Builder() {
    }
    /**
     * Reads through the getters, so an instance of any MonetaryAmountDTO subclass can seed a
     * builder.
     */
    private Builder(MonetaryAmountDTO source) {
      this.currency = source.getCurrencyInternal();
      this.amount = source.getAmountInternal();
    }
    @Override
    protected MonetaryAmountDTO.MonetaryAmountBuilder setCurrencyInternal(Currency currencyInternal) {
      this.currency = currencyInternal;
      return this;
    }
    @Override
    protected MonetaryAmountDTO.MonetaryAmountBuilder setAmountInternal(BigDecimal amountInternal) {
      this.amount = amountInternal;
      return this;
    }
    @Override
    public MonetaryAmountDTO build() {
      // Unset fields stay null and pass through. Each call creates a new instance from the
      // builder's current values, so build() can be called again after a setter.
      return new AutoValue_MonetaryAmountDTO(
          this.currency,
          this.amount);
    }
  }

}
