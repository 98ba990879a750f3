package com.solrenix.services.result;

import com.solrenix.services.dto.TicketDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Result wrapper whose payload is a single {@link TicketDTO}.
 */
@JsonClass(generateAdapter = true)
public abstract class TicketResult extends JumboCascadeRestResult<TicketDTO> {

  /**
   * The single ticket is read from and written to the JSON key "result".
   */
  @Override
  @Json(name = "result")
  public abstract TicketDTO getResult();
}
