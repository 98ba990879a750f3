/*
 * A response envelope whose payload, a CustomerRecurringPurchaseMethodDTO, is bound to the
 * "result" key. The page, message and error fields are inherited.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.CustomerRecurringPurchaseMethodDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CustomerRecurringPurchaseMethodResult extends JumboCascadeRestResult<CustomerRecurringPurchaseMethodDTO> {

    @Json(name = "result")
    @Override
    public abstract CustomerRecurringPurchaseMethodDTO getResult();

}
