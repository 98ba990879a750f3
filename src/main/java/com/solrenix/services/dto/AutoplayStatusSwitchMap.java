/*
 * Builds a table from each AutoplayStatus constant's ordinal to a case number, from Active at 1 to
 * Unknown at 4, set once at class initialization.
 */
package com.solrenix.services.dto;

public final class AutoplayStatusSwitchMap {
    /**
     * A slot for a constant not listed reads 0.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$AutoplayStatus = new int[AutoplayStatus.values().length];

    static {
        $SwitchMap$com$solrenix$services$dto$AutoplayStatus[AutoplayStatus.Active.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$AutoplayStatus[AutoplayStatus.Paused.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$AutoplayStatus[AutoplayStatus.Cancelled.ordinal()] = 3;
        $SwitchMap$com$solrenix$services$dto$AutoplayStatus[AutoplayStatus.Unknown.ordinal()] = 4;
    }
}
