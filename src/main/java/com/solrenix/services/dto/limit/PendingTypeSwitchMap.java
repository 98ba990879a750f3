/*
 * Lookup table from each PendingType ordinal to a 1-based index, letting code switch on the
 * integers 1 to 3 instead of on the enum.
 */
package com.solrenix.services.dto.limit;

/**
 * Maps {@link PendingType} ordinals to switch case indices.
 */
public final class PendingTypeSwitchMap {
  /**
   * Sized from values() so each constant has a slot, and a slot left unassigned stays 0, outside
   * the 1 to 3 range.
   */
  public static final int[] $SwitchMap$com$solrenix$services$dto$limit$PendingType = new int[PendingType.values().length];

  static {
    $SwitchMap$com$solrenix$services$dto$limit$PendingType[PendingType.Update.ordinal()] = 1;
    $SwitchMap$com$solrenix$services$dto$limit$PendingType[PendingType.Deletion.ordinal()] = 2;
    $SwitchMap$com$solrenix$services$dto$limit$PendingType[PendingType.Unknown.ordinal()] = 3;
  }
}
