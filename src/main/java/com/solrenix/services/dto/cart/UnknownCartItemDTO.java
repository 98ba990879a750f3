/*
 * Cart item type that adds no properties or behavior to CartBaseItemDTO; JsonClass marks it for a
 * dedicated Moshi adapter.
 */
package com.solrenix.services.dto.cart;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class UnknownCartItemDTO extends CartBaseItemDTO {
}
