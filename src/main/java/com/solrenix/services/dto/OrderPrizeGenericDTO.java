/*
 * Prize variant that declares no properties beyond those it inherits.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class OrderPrizeGenericDTO extends BaseOrderPrizeDTO {

}
