/*
 * Builds a table from each RecurringPurchaseType constant's ordinal to a case number, from
 * Autoplay at 1 to Unknown at 4, filled once at class initialization.
 */
package com.solrenix.services.dto;

public final class RecurringPurchaseTypeSwitchMap {
    /**
     * Any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$RecurringPurchaseType = new int[RecurringPurchaseType.values().length];

    static {
        $SwitchMap$com$solrenix$services$dto$RecurringPurchaseType[RecurringPurchaseType.Autoplay.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$RecurringPurchaseType[RecurringPurchaseType.Subscription.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$RecurringPurchaseType[RecurringPurchaseType.Favourite.ordinal()] = 3;
        $SwitchMap$com$solrenix$services$dto$RecurringPurchaseType[RecurringPurchaseType.Unknown.ordinal()] = 4;
    }
}
