/*
 * Builds a table from each ProductType constant's ordinal to a case number, from 1 to 8, in the
 * order of the assignments, filled once at class initialization.
 */
package com.solrenix.services.dto;

public final class ProductTypeSwitchMap {
    /**
     * Sized from values(), so every ordinal has a slot, and any constant not listed reads 0.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$ProductType = new int[ProductType.values().length];

    static {
        // Unknown comes first here and gets 1; in the other tables Unknown takes the last number.
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.Unknown.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.LotteryTicket.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.RaffleTicket.ordinal()] = 3;
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.SyndicateShare.ordinal()] = 4;
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.SocialSyndicateShare.ordinal()] = 5;
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.VoucherCreditAmount.ordinal()] = 6;
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.VoucherFixedDiscount.ordinal()] = 7;
        $SwitchMap$com$solrenix$services$dto$ProductType[ProductType.VoucherPercentDiscount.ordinal()] = 8;
    }
}
