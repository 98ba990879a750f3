/*
 * Result type whose payload is a list of CustomerSearchResultDTO under the JSON key "result";
 * Moshi reads and writes it through CustomerSearchResultJsonAdapter.
 */
package com.solrenix.services.result.admin;

import com.solrenix.services.dto.admin.CustomerSearchResultDTO;
import com.solrenix.services.result.JumboCascadeRestResult;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class CustomerSearchResult extends JumboCascadeRestResult<ImmutableList<CustomerSearchResultDTO>> {
  @Json(name = "result")
  @Override
  public abstract ImmutableList<CustomerSearchResultDTO> getResult();
}
