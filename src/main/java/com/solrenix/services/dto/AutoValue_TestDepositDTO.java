/*
 * Holds a test deposit request: a required monetary amount and a checkout flag, written as amount
 * and checkout. A null amount is rejected in the constructor, so equals and hashCode use it
 * directly.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_TestDepositDTO extends TestDepositDTO {

    private final MonetaryAmountDTO amount;
    /**
     * A primitive, so it can never be null and is compared with == in equals.
     */
    private final boolean forCheckout;

    AutoValue_TestDepositDTO(
            MonetaryAmountDTO amount,
            boolean forCheckout) {
        if (amount == null) {
            throw new NullPointerException("Null amount");
        }
        this.amount = amount;
        this.forCheckout = forCheckout;
    }

    @Override
    @Json(name = "amount")
    public MonetaryAmountDTO getAmount() {
        return amount;
    }

    @Override
    @Json(name = "checkout")
    public boolean getForCheckout() {
        return forCheckout;
    }

    @Override
    public String toString() {
        return "TestDepositDTO{"
                + "amount=" + amount + ", "
                + "forCheckout=" + forCheckout
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TestDepositDTO) {
            TestDepositDTO that = (TestDepositDTO) o;
            return (this.amount.equals(that.getAmount()))
                    && (this.forCheckout == that.getForCheckout());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.amount.hashCode();
        h$ *= 1000003;
        // Mixes in the flag as 1231 for true and 1237 for false, the same values Boolean.hashCode
        // returns.
        h$ ^= (forCheckout) ? 1231 : 1237;
        return h$;
    }

}
