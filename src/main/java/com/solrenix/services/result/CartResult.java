/*
 * Declares the response type holding a CartDTO under the JSON key result; getCart returns the same
 * value as getResult.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.cart.CartDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CartResult extends JumboCascadeRestResult<CartDTO> {

    @Override
    @Json(name = "result")
    public abstract CartDTO getResult();

    public CartDTO getCart() {
        return getResult();
    }
}
