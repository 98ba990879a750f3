/*
 * Holds only a list of CreditCardGateway entries, read and written by Moshi under the JSON key
 * available_card_gateways. equals and hashCode depend solely on that list.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.payment.CreditCardGateway;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_CardGatewayResult_CardResult extends CardGatewayResult.CardResult {

    private final ImmutableList<CreditCardGateway> gateways;

    AutoValue_CardGatewayResult_CardResult(
            ImmutableList<CreditCardGateway> gateways) {
        this.gateways = gateways;
    }

    /**
     * The getter is protected, yet equals below can call it on another instance because both are
     * in the same package.
     */
    @Override
    @Json(name = "available_card_gateways")
    protected ImmutableList<CreditCardGateway> getGateways() {
        return gateways;
    }

    @Override
    public String toString() {
        return "CardResult{"
                + "gateways=" + gateways
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CardGatewayResult.CardResult) {
            CardGatewayResult.CardResult that = (CardGatewayResult.CardResult) o;
            // A null list equals only a null list; otherwise the lists' own equals decides.
            return (this.gateways == null ? that.getGateways() == null : this.gateways.equals(that.getGateways()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one value, the result is 1000003 XOR the list's hash. A null list gives exactly
        // 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (gateways == null) ? 0 : this.gateways.hashCode();
        return h$;
    }

}
