package com.solrenix.services.dto.event;

import app.json.annotation.JsonAdapterConfig;

/**
 * The type of build the app is.
 */
@JsonAdapterConfig
public enum BuildType {

  /**
   * Unknown is declared last, so adding constants before it shifts its ordinal.
   */
  Release,

  QA,

  Development,

  Unknown,

}
