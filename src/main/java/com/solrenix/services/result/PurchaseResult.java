/*
 * Holds a PurchaseDTO bound to the JSON key result by @Json. getPurchaseDTO is a second name for
 * getResult and returns the same value.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.PurchaseDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class PurchaseResult extends JumboCascadeRestResult<PurchaseDTO> {

    @Override
    @Json(name = "result")
    public abstract PurchaseDTO getResult();

    public PurchaseDTO getPurchaseDTO() {
        return getResult();
    }

}
