/*
 * Maps each GroupDTO.Publicity constant's ordinal to a fixed case number: Promoted 1, Private 2,
 * Unknown 3.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import com.solrenix.services.dto.social.GroupDTO;

public final class PublicitySwitchMap {
  /**
   * Sized to the enum's constant count. Any constant not set in the static block maps to 0.
   */
  public static final int[] $SwitchMap$com$solrenix$services$dto$social$GroupDTO$Publicity = new int[GroupDTO.Publicity.values().length];

  static {
    $SwitchMap$com$solrenix$services$dto$social$GroupDTO$Publicity[GroupDTO.Publicity.Promoted.ordinal()] = 1;
    $SwitchMap$com$solrenix$services$dto$social$GroupDTO$Publicity[GroupDTO.Publicity.Private.ordinal()] = 2;
    $SwitchMap$com$solrenix$services$dto$social$GroupDTO$Publicity[GroupDTO.Publicity.Unknown.ordinal()] = 3;
  }
}
