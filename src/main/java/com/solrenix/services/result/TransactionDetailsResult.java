/*
 * Moshi generates an adapter for this type; getResult is bound to the JSON key "result", and
 * getTransactionDetailsDTO forwards to it.
 */
package com.solrenix.services.result;

import com.solrenix.services.dto.TransactionDetailsDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Result wrapper whose payload is a single {@link TransactionDetailsDTO}.
 */
@JsonClass(generateAdapter = true)
public abstract class TransactionDetailsResult
    extends JumboCascadeRestResult<TransactionDetailsDTO> {

  /**
   * Returns exactly what getResult returns, null included.
   */
  public TransactionDetailsDTO getTransactionDetailsDTO() {
    return getResult();
  }

  @Override
  @Json(name = "result")
  public abstract TransactionDetailsDTO getResult();
}
