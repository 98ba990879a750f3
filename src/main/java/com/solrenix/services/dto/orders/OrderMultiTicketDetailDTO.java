/*
 * Declares the detail model for multi-ticket orders: a JumboCascadeDTO whose own property is an
 * OrderLotteryDTO list read from sub_products.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class OrderMultiTicketDetailDTO extends JumboCascadeDTO {

	@Json(name = "sub_products")
	public abstract ImmutableList<OrderLotteryDTO> getSubProducts();
}
