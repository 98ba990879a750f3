/*
 * Response envelope whose payload is a FundDTO read from the "result" key; the shared keys come
 * from JumboCascadeRestResult.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.payment.FundDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class FundCreatedResult extends JumboCascadeRestResult<FundDTO> {

  @Override
  @Json(name = "result")
  public abstract FundDTO getResult();
}
