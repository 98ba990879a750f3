package com.solrenix.services.dto.limit;

import app.json.annotation.JsonAdapterConfig;

/**
 * PendingType. An enumeration of pending states that the player's limits might be in.
 */
@JsonAdapterConfig
public enum PendingType {
  /**
   * The ordinals 0, 1 and 2 follow declaration order, and PendingTypeSwitchMap depends on them.
   */
  Update,

  Deletion,

  Unknown
}
