/*
 * Response type whose result key holds a single FavouriteDTO, read and written by
 * FavouriteResultJsonAdapter through the @JsonClass annotation.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.FavouriteDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class FavouriteResult
  extends JumboCascadeRestResult<FavouriteDTO> {

  @Override
  @Json(name = "result")
  public abstract FavouriteDTO getResult();
}
