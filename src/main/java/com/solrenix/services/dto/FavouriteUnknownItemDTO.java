/*
 * Fallback favourite with only FavouriteDTO's properties, used when product_type matches no
 * subtype.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class FavouriteUnknownItemDTO extends FavouriteDTO {
}
