/*
 * Declares the response type holding a ClientTokenDTO under the JSON key result, with
 * getClientToken returning the same value as getResult.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.ClientTokenDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class BraintreeClientTokenResult extends JumboCascadeRestResult<ClientTokenDTO> {

  @Override
  @Json(name = "result")
  public abstract ClientTokenDTO getResult();

  public ClientTokenDTO getClientToken() {
    return getResult();
  }
}
