/*
 * Binds a "products" array of purchase items and a "goals" array of strings to ImmutableList
 * getters.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class TrackingDataDTO extends JumboCascadeDTO {

	@Json(name = "products")
	public abstract ImmutableList<PurchaseTransactionItemDTO> getTransactionItems();

	@Json(name = "goals")
	public abstract ImmutableList<String> goals();
}
