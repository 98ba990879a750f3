package com.solrenix.services.dto.limit;

import app.json.annotation.JsonAdapterConfig;

/**
 * Limit type.
 * Indicates the type of limit this object represents.
 */
@JsonAdapterConfig
public enum LimitType {
  /**
   * The limit applies to deposits.
   */
  DEPOSIT,

  /**
   * The limit applies to spending.
   */
  SPEND,

  /**
   * There is no limit.
   */
  NONE
}
