/*
 * Response type whose result key holds an ImmutableList of FavouriteDTO; the @JsonClass annotation
 * has Moshi read and write it through FavouriteListResultJsonAdapter.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.FavouriteDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class FavouriteListResult
  extends JumboCascadeRestResult<ImmutableList<FavouriteDTO>> {

  @Override
  @Json(name = "result")
  public abstract ImmutableList<FavouriteDTO> getResult();
}
