/*
 * Holds an immutable request to add a syndicate to the cart: a required syndicate string, an
 * optional share count and optional recurring-purchase options. Instances come only from the
 * nested Builder, whose build() rejects a missing syndicate. Because of that, equals and hashCode
 * call syndicate.equals and syndicate.hashCode without a null check. The @Json names on the
 * getters map the values to the keys syndicate, num_shares and recurring_purchase.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.squareup.moshi.Json;

final class AutoValue_SyndicateCartItemRequestDTO extends SyndicateCartItemRequestDTO {

    private final String syndicate;
    private final Integer numSharesInternal;
    private final RecurringPurchaseOptionsDTO recurringPurchase;

    /**
     * Private, so Builder.build() is the only caller; values pass through unchecked because
     * build() has already made sure syndicate is set.
     */
    private AutoValue_SyndicateCartItemRequestDTO(
            String syndicate,
            Integer numSharesInternal,
            RecurringPurchaseOptionsDTO recurringPurchase) {
        this.syndicate = syndicate;
        this.numSharesInternal = numSharesInternal;
        this.recurringPurchase = recurringPurchase;
    }

    @Override
    @Json(name = "syndicate")
    public String getSyndicate() {
        return syndicate;
    }

    @Override
    @Json(name = "num_shares")
    Integer getNumSharesInternal() {
        return numSharesInternal;
    }

    @Override
    @Json(name = "recurring_purchase")
    public RecurringPurchaseOptionsDTO getRecurringPurchase() {
        return recurringPurchase;
    }

    @Override
    public String toString() {
        return "SyndicateCartItemRequestDTO{"
                + "syndicate=" + syndicate + ", "
                + "numSharesInternal=" + numSharesInternal + ", "
                + "recurringPurchase=" + recurringPurchase
                + "}";
    }

    /**
     * Compares against any SyndicateCartItemRequestDTO through its getters rather than its fields,
     * so another subclass holding the same values is equal; the two optional fields match when
     * both are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SyndicateCartItemRequestDTO) {
            SyndicateCartItemRequestDTO that = (SyndicateCartItemRequestDTO) o;
            return (this.syndicate.equals(that.getSyndicate()))
                    && ((this.numSharesInternal == null) ? (that.getNumSharesInternal() == null) : this.numSharesInternal.equals(that.getNumSharesInternal()))
                    && ((this.recurringPurchase == null) ? (that.getRecurringPurchase() == null) : this.recurringPurchase.equals(that.getRecurringPurchase()));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
     * field's hash, with a null optional field adding 0, so objects equal under equals get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.syndicate.hashCode();
        h$ *= 1000003;
        h$ ^= (numSharesInternal == null) ? 0 : this.numSharesInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (recurringPurchase == null) ? 0 : this.recurringPurchase.hashCode();
        return h$;
    }

    /**
     * Mutable; each setter returns this so calls can be chained, and build() may be called more
     * than once, each time creating a new immutable instance from the current values.
     */
    static final class Builder extends SyndicateCartItemRequestDTO.Builder {
        private String syndicate;
        private Integer numSharesInternal;
        private RecurringPurchaseOptionsDTO recurringPurchase;
        Builder() {
        }
        @Override
        public SyndicateCartItemRequestDTO.Builder setSyndicate(String syndicate) {
            // Fails at once on null, so a missing syndicate is caught either here or by build()
            // when this setter was never called.
            if (syndicate == null) {
                throw new NullPointerException("Null syndicate");
            }
            this.syndicate = syndicate;
            return this;
        }
        @Override
        SyndicateCartItemRequestDTO.Builder setNumSharesInternal(Integer numSharesInternal) {
            this.numSharesInternal = numSharesInternal;
            return this;
        }
        @Override
        public SyndicateCartItemRequestDTO.Builder setRecurringPurchase(RecurringPurchaseOptionsDTO recurringPurchase) {
            this.recurringPurchase = recurringPurchase;
            return this;
        }
        @Override
        public SyndicateCartItemRequestDTO build() {
            // Collects the name of each unset required property so the exception lists them all,
            // e.g. "Missing required properties: syndicate".
            String missing = "";
            if (this.syndicate == null) {
                missing += " syndicate";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SyndicateCartItemRequestDTO(
                    this.syndicate,
                    this.numSharesInternal,
                    this.recurringPurchase);
        }
    }

}
