package com.solrenix.services.result;

import com.solrenix.services.dto.TransactionDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Result wrapper whose payload is a list of {@link TransactionDTO}s.
 */
@JsonClass(generateAdapter = true)
public abstract class TransactionListResult
    extends JumboCascadeRestResult<ImmutableList<TransactionDTO>> {

  /**
   * @return A result DTO representing the outcome of the request
   */
  @Override
  @Json(name = "result")
  public abstract ImmutableList<TransactionDTO> getResult();
}
