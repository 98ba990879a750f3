/*
 * Builds a table from each AlertSettingType constant's ordinal to a case number, from 1 for
 * DrawResults to 4 for Unknown, filled once when the class is initialized.
 */
package com.solrenix.services.dto;

public final class AlertSettingTypeSwitchMap {
    /**
     * Sized from values(), so every ordinal has a slot, and a constant not listed below reads 0.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$AlertSettingType = new int[AlertSettingType.values().length];

    static {
        $SwitchMap$com$solrenix$services$dto$AlertSettingType[AlertSettingType.DrawResults.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$AlertSettingType[AlertSettingType.TicketResults.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$AlertSettingType[AlertSettingType.JackpotResults.ordinal()] = 3;
        $SwitchMap$com$solrenix$services$dto$AlertSettingType[AlertSettingType.Unknown.ordinal()] = 4;
    }
}
