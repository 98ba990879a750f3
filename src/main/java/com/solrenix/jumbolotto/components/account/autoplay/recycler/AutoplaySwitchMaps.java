/*
 * Holds two lookup tables that map the ordinal of each AutoplayStatus and ProductType constant to
 * a case number, so a switch can index by ordinal and then branch on 1, 2 or 3.
 */
package com.solrenix.jumbolotto.components.account.autoplay.recycler;

import com.solrenix.services.dto.AutoplayStatus;
import com.solrenix.services.dto.ProductType;

/**
 * Ordinal lookup tables used by switches over {@link AutoplayStatus} and {@link ProductType}.
 */
public final class AutoplaySwitchMaps {
    public static final int[] $SwitchMap$com$solrenix$services$dto$AutoplayStatus = new int[AutoplayStatus.values().length];
    public static final int[] $SwitchMap$com$solrenix$services$dto$ProductType;

    static {
        // Any constant not assigned below keeps the array default of 0, so a switch on it matches
        // none of the numbered cases.
        $SwitchMap$com$solrenix$services$dto$AutoplayStatus[AutoplayStatus.Active.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$AutoplayStatus[AutoplayStatus.Paused.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$AutoplayStatus[AutoplayStatus.Cancelled.ordinal()] = 3;
        $SwitchMap$com$solrenix$services$dto$ProductType = new int[ProductType.values().length];
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.LotteryTicket.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.RaffleTicket.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.SyndicateShare.ordinal()] = 3;
    }
}
