/*
 * Result wrapper for a list of PaymentMethodDTO under the result key, with Moshi directed to its
 * generated adapter.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.payment.PaymentMethodDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class PaymentMethodsResult extends JumboCascadeRestResult<ImmutableList<PaymentMethodDTO>> {

    /**
     * Same list as getResult under a payment-specific name.
     */
    public ImmutableList<PaymentMethodDTO> getPaymentMethods() {
        return getResult();
    }

    @Override
    @Json(name = "result")
    public abstract ImmutableList<PaymentMethodDTO> getResult();
}
