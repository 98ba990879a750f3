/*
 * Result wrapper whose result key holds a list of BaseOrderDTO; @JsonClass tells Moshi to use its
 * generated adapter.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class OrdersResult extends JumboCascadeRestResult<ImmutableList<BaseOrderDTO>> {

    @Override
    @Json(name = "result")
    public abstract ImmutableList<BaseOrderDTO> getResult();
}
