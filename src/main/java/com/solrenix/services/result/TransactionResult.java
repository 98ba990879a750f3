/*
 * Response envelope whose result is a single TransactionDTO, read from and written to the JSON key
 * result.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.TransactionDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class TransactionResult extends JumboCascadeRestResult<TransactionDTO> {

  @Override
  @Json(name = "result")
  public abstract TransactionDTO getResult();
}
