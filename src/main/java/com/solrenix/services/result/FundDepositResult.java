/*
 * Response envelope whose payload is a DepositDTO under "result"; the remaining keys come from the
 * shared base.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.DepositDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class FundDepositResult extends JumboCascadeRestResult<DepositDTO> {

  @Override
  @Json(name = "result")
  public abstract DepositDTO getResult();
}
