/*
 * Result wrapper for a single BaseOrderDTO kept under the result key.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class OrderResult extends JumboCascadeRestResult<BaseOrderDTO> {

    /**
     * Returns the same value as getResult, under an order-specific name.
     */
    public BaseOrderDTO getOrder() {
        return getResult();
    }

    @Override
    @Json(name = "result")
    public abstract BaseOrderDTO getResult();
}
