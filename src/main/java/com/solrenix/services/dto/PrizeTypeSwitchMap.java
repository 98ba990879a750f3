/*
 * Builds a table from each PrizeType constant's ordinal to a case number, from Monetary at 1 to
 * Unknown at 5, filled once when the class is initialized.
 */
package com.solrenix.services.dto;

public final class PrizeTypeSwitchMap {
    /**
     * A slot for a constant not listed stays 0.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$PrizeType = new int[PrizeType.values().length];

    static {
        $SwitchMap$com$solrenix$services$dto$PrizeType[PrizeType.Monetary.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$PrizeType[PrizeType.RepeatingMonetary.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$PrizeType[PrizeType.FreeGames.ordinal()] = 3;
        $SwitchMap$com$solrenix$services$dto$PrizeType[PrizeType.Generic.ordinal()] = 4;
        $SwitchMap$com$solrenix$services$dto$PrizeType[PrizeType.Unknown.ordinal()] = 5;
    }
}
