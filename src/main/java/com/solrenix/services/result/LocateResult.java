/*
 * Response envelope whose payload is a LocateDTO read from the "result" key; other keys come from
 * the base.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.LocateDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class LocateResult extends JumboCascadeRestResult<LocateDTO> {

  @Override
  @Json(name = "result")
  public abstract LocateDTO getResult();
}
