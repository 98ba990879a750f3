/*
 * Declares the response type whose result is a nested CardResult carrying the gateway list from
 * the key available_card_gateways, and exposes that list only after filtering.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.payment.CreditCardGateway;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@JsonClass(generateAdapter = true)
public abstract class CardGatewayResult extends JumboCascadeRestResult<CardGatewayResult.CardResult> {

    @Override
    @Json(name = "result")
    public abstract CardResult getResult();

    /**
     * Returns an immutable copy without null or Unknown entries; for example, a list of null,
     * Unknown and one other gateway yields a one-element list.
     */
    public List<CreditCardGateway> getAvailableGateways() {
        if (getResult() != null && getResult().getGateways() != null) {
            // Skip null and unknown gateways.
            ArrayList<CreditCardGateway> gateways = new ArrayList<>();
            for (CreditCardGateway gateway : getResult().getGateways()) {
                if (gateway != null && gateway != CreditCardGateway.Unknown) {
                    gateways.add(gateway);
                }
            }
            return ImmutableList.copyOf(gateways);
        }

        // A missing result or gateway list gives an empty list, never null.
        return Collections.emptyList();
    }

    @JsonClass(generateAdapter = true)
    public static abstract class CardResult {

        @Json(name = "available_card_gateways")
        protected abstract ImmutableList<CreditCardGateway> getGateways();
    }
}
