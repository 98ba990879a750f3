/*
 * Enumerates the six message codes the DTO layer can carry, including UNKNOWN.
 */
package com.solrenix.services.dto;

import app.json.annotation.JsonAdapterConfig;

@JsonAdapterConfig
public enum MessageCode {
  UNKNOWN,
  PROMOTION_ADDED,
  LIMIT,
  INVALID_FUND,
  UNSUCCESSFUL_DEPOSIT,
  UNSUCCESSFUL_WITHDRAW
}
