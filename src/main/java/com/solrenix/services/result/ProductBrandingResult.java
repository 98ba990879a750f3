/*
 * Binds a list of BrandingDTO to the JSON key result. getBrandings returns exactly getResult(),
 * and Moshi finds ProductBrandingResultJsonAdapter through @JsonClass.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.BrandingDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ProductBrandingResult extends JumboCascadeRestResult<ImmutableList<BrandingDTO>> {

    @Override
    @Json(name = "result")
    public abstract ImmutableList<BrandingDTO> getResult();

    public ImmutableList<BrandingDTO> getBrandings() {
        return getResult();
    }

}
