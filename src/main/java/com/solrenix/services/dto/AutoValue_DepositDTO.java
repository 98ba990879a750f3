/*
 * Immutable deposit record of a required id and an optional amount, serialized under the JSON keys
 * id and amount.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_DepositDTO extends DepositDTO {

    private final String id;

    private final MonetaryAmountDTO amount;

    AutoValue_DepositDTO(
            String id,
            MonetaryAmountDTO amount) {
        // A null id fails fast here. This lets equals and hashCode call methods on id without null
        // guards, while amount stays nullable.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.amount = amount;
    }

    @Override
    @Json(name = "id")
    public String id() {
        return id;
    }

    @Override
    @Json(name = "amount")
    public MonetaryAmountDTO amount() {
        return amount;
    }

    @Override
    public String toString() {
        return "DepositDTO{"
                + "id=" + id + ", "
                + "amount=" + amount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DepositDTO) {
            DepositDTO that = (DepositDTO) o;
            return (this.id.equals(that.id()))
                    && (this.amount == null ? that.amount() == null : this.amount.equals(that.amount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // No null guard is needed here because the constructor rejects a null id.
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (amount == null) ? 0 : amount.hashCode();
        return h$;
    }

}
