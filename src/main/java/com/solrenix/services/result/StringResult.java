package com.solrenix.services.result;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Result wrapper whose payload is a plain string.
 */
@JsonClass(generateAdapter = true)
public abstract class StringResult extends JumboCascadeRestResult<String> {

  /**
   * Payload is read from and written to the JSON key "result".
   */
  @Override
  @Json(name = "result")
  public abstract String getResult();
}
