package com.solrenix.services.dto.configuration;

/**
 * Maps each {@link AutoCompleteProvider} ordinal to a switch case index.
 */
public final class AutoCompleteProviderSwitch {

  /**
   * Indexed by ordinal. Entries start at 1, so any constant not listed below stays at 0.
   */
  public static final int[] SWITCH_MAP = new int[AutoCompleteProvider.values().length];

  static {
    SWITCH_MAP[AutoCompleteProvider.GOOGLE.ordinal()] = 1;
    SWITCH_MAP[AutoCompleteProvider.EXPERIAN.ordinal()] = 2;
    SWITCH_MAP[AutoCompleteProvider.UNKNOWN.ordinal()] = 3;
  }

}
