package com.solrenix.services.dto.draw;

/**
 * Maps each {@link JackpotStatus} ordinal to a switch case index.
 */
public final class JackpotStatusSwitch {

  /**
   * Indexed by ordinal. Entries start at 1, so any constant not listed below stays at 0.
   */
  public static final int[] SWITCH_MAP = new int[JackpotStatus.values().length];

  static {
    SWITCH_MAP[JackpotStatus.UNKNOWN.ordinal()] = 1;
    SWITCH_MAP[JackpotStatus.BASE.ordinal()] = 2;
    SWITCH_MAP[JackpotStatus.JACKPOTTED.ordinal()] = 3;
    SWITCH_MAP[JackpotStatus.PENDING.ordinal()] = 4;
  }

}
