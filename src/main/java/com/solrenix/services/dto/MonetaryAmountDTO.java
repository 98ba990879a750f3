/*
 * Holds an amount and a currency as an immutable value. Each arithmetic method copies this value
 * through toBuilder, replaces only the amount and builds a new instance, so the receiver's
 * currency is kept. Raw fields may be null, for example after JSON parsing. getAmount and
 * getCurrency replace null with zero and the default currency, and every comparison and arithmetic
 * method reads through those two getters.
 */
package com.solrenix.services.dto;

import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;

/**
 * This represents a monetary amount in any currency. It encapsulates both the amount of
 * money involved as well as the *type* of money (currency).
 */

@JsonClass(generateAdapter = true)
public abstract class MonetaryAmountDTO implements Serializable, Parcelable, Comparable<MonetaryAmountDTO> {

    /**
     * Must be declared before ZERO because static fields initialise in order; ZERO reads this
     * field through fromBigDecimal and would otherwise get a null currency.
     */
    private static final Currency DEFAULT_CURRENCY = Currency.getInstance("AUD");

    public static final MonetaryAmountDTO ZERO = fromInt(0);

    public static MonetaryAmountDTO of(BigDecimal amount, Currency currency) {
        return new AutoValue_MonetaryAmountDTO(currency, amount);
    }

    /**
     * BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1 rather
     * than the long binary expansion of the double.
     */
    public static MonetaryAmountDTO fromDouble(double amount) {
        return fromBigDecimal(BigDecimal.valueOf(amount));
    }

    public static MonetaryAmountDTO fromInt(int amount) {
        return fromBigDecimal(BigDecimal.valueOf(amount));
    }

    public static MonetaryAmountDTO fromBigDecimal(BigDecimal amount) {
        return new AutoValue_MonetaryAmountDTO(DEFAULT_CURRENCY, amount);
    }

    @Json(name = "amount")
    protected abstract BigDecimal getAmountInternal();

    /**
     * @return The amount of money expressed by this amount, or zero if none is set.
     */

    public BigDecimal getAmount() {
        return getAmountInternal() != null ? getAmountInternal() : BigDecimal.ZERO;
    }

    /**
     * @return The currency attached to this amount, if any.
     */

    @Json(name = "currency")
    protected abstract Currency getCurrencyInternal();

    public Currency getCurrency() {
        return getCurrencyInternal() != null ? getCurrencyInternal() : DEFAULT_CURRENCY;
    }

    public boolean equalsAmount(MonetaryAmountDTO other) {
        // Compares as doubles, so scale does not matter (2.5 equals 2.50) and the two currencies
        // are not compared.
        return ((other != null) && (this.getAmount().doubleValue() == other.getAmount().doubleValue()));
    }

    public boolean isGreaterThan(MonetaryAmountDTO quinellaAmount) {
        return getAmount().compareTo(quinellaAmount.getAmount()) > 0;
    }

    public boolean isGreaterThanOrEqual(MonetaryAmountDTO monetaryAmountToMatch) {
        return getAmount().compareTo(monetaryAmountToMatch.getAmount()) >= 0;
    }

    public boolean isPositive() {
        return getAmount().compareTo(BigDecimal.ZERO) > 0;
    }

    public boolean isLessThanOrEqual(MonetaryAmountDTO monetaryAmount) {
        return getAmount().compareTo(monetaryAmount.getAmount()) <= 0;
    }

    public boolean isNegative() {
        return getAmount().compareTo(BigDecimal.ZERO) < 0;
    }

    /**
     * The factor has scale 0, so the product keeps the amount's scale, for example 1.25 times 3
     * gives 3.75.
     */
    public MonetaryAmountDTO multiply2(int factor) {
        MonetaryAmountBuilder builder = toBuilder();
        builder.setAmount(getAmount().multiply(BigDecimal.valueOf(factor)));
        return builder.build();
    }

    /**
     * A null argument returns this unchanged; otherwise the argument's currency is not checked and
     * only its amount is subtracted. add2 follows the same rules.
     */
    public MonetaryAmountDTO subtract2(MonetaryAmountDTO monetaryAmountDTO) {
        if (monetaryAmountDTO != null) {
            MonetaryAmountBuilder builder = toBuilder();
            builder.setAmount(getAmount().subtract(monetaryAmountDTO.getAmount()));
            return builder.build();
        }
        return this;
    }

    public MonetaryAmountDTO withAmount(BigDecimal value) {
        MonetaryAmountBuilder builder = toBuilder();
        builder.setAmount(value);
        return builder.build();
    }

    public MonetaryAmountDTO add2(MonetaryAmountDTO monetaryAmountDTO) {
        if (monetaryAmountDTO != null) {
            MonetaryAmountBuilder builder = toBuilder();
            builder.setAmount(getAmount().add(monetaryAmountDTO.getAmount()));
            return builder.build();
        }
        return this;
    }

    @Override
    public int compareTo(MonetaryAmountDTO o) {
        if (o == null) {
            return -1;
        }

        // Currency keeps one instance per currency code, so this reference check matches equal
        // codes. Any mismatch, like a null argument, orders this value before the other.
        if (getCurrency() != o.getCurrency()) {
            return -1;
        }

        return getAmount().compareTo(o.getAmount());
    }

    public MonetaryAmountDTO divide2(int by) {
        MonetaryAmountBuilder builder = toBuilder();
        // divide with only a rounding mode keeps the amount's scale, so 10.00 / 3 gives 3.33 and 5
        // / 2 gives 3 after rounding 2.5 half up. A divisor of 0 throws ArithmeticException.
        builder.setAmount(getAmount().divide(BigDecimal.valueOf(by), RoundingMode.HALF_UP));
        return builder.build();
    }

    public abstract MonetaryAmountBuilder toBuilder();

    /**
     * setAmount is the public way to change the amount. setCurrencyInternal is protected, so only
     * same-package code such as the JSON adapter, or subclasses, can set the currency directly.
     */
    public abstract static class MonetaryAmountBuilder {

        public MonetaryAmountBuilder setAmount(BigDecimal amount) {
            setAmountInternal(amount);
            return this;
        }

        protected abstract MonetaryAmountBuilder setCurrencyInternal(Currency currency);

        protected abstract MonetaryAmountBuilder setAmountInternal(BigDecimal amount);

        public abstract MonetaryAmountDTO build();
    }
}
