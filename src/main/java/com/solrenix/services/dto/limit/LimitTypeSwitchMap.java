/*
 * Lookup table giving each LimitType ordinal a 1-based index, so code can switch on integers 1 to
 * 3 instead of on the constants.
 */
package com.solrenix.services.dto.limit;

/**
 * Maps {@link LimitType} ordinals to switch case indices.
 */
public final class LimitTypeSwitchMap {
  /**
   * Sized from values() so each constant has a slot, and any slot left unset reads as 0.
   */
  public static final int[] $SwitchMap$com$solrenix$services$dto$limit$LimitType = new int[LimitType.values().length];

  static {
    $SwitchMap$com$solrenix$services$dto$limit$LimitType[LimitType.DEPOSIT.ordinal()] = 1;
    $SwitchMap$com$solrenix$services$dto$limit$LimitType[LimitType.SPEND.ordinal()] = 2;
    $SwitchMap$com$solrenix$services$dto$limit$LimitType[LimitType.NONE.ordinal()] = 3;
  }
}
