/*
 * Exposes a ProductPricingInfoDTO under the JSON key result; Moshi reads and writes it through
 * ProductPricingInfoResultJsonAdapter, found via @JsonClass.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.ProductPricingInfoDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ProductPricingInfoResult extends JumboCascadeRestResult<ProductPricingInfoDTO> {

    @Override
    @Json(name = "result")
    public abstract ProductPricingInfoDTO getResult();

}
