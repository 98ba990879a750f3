/*
 * Lists the four jackpot states a draw can report, in ordinal order.
 */
package com.solrenix.services.dto.draw;

import app.json.annotation.JsonAdapterConfig;

/**
 * Known draw jackpot status
 */
@JsonAdapterConfig(generateJsonAdapter = true)
public enum JackpotStatus {

  UNKNOWN,

  BASE,

  JACKPOTTED,

  PENDING

}
