/*
 * Response type whose result key holds a TransferDTO. getTransfer returns that same value under
 * another name and has no JSON key of its own.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.TransferDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class FundActionResult extends JumboCascadeRestResult<TransferDTO> {

  public TransferDTO getTransfer() {
    return getResult();
  }

  @Override
  @Json(name = "result")
  public abstract TransferDTO getResult();
}
