/*
 * Holds three ordinal lookup tables filled in one static initializer: two over ProductType with
 * different case numbering, and one over FeatureCards. Code that switches on these enums reads its
 * case number from the matching array by ordinal.
 */
package com.solrenix.jumbolotto.components.play;

import com.solrenix.services.dto.ProductType;

// Ordinal lookup tables for switches over ProductType and FeatureCards.
public final class PlaySwitchMaps {

    /**
     * Numbers SyndicateShare 1, RaffleTicket 2 and LotteryTicket 3; any other ProductType constant
     * reads 0.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$ProductType = new int[ProductType.values().length];
    public static final int[] $SwitchMap$com$solrenix$jumbolotto$components$play$FeatureCards;
    /**
     * The trailing $ separates this second ProductType table from the first; here RaffleTicket is
     * 1, LotteryTicket 2 and SyndicateShare 3.
     */
    public static final int[] $SwitchMap$com$solrenix$services$dto$ProductType$;

    static {
        ProductType syndicateShare = ProductType.SyndicateShare;
        $SwitchMap$com$solrenix$services$dto$ProductType[syndicateShare.ordinal()] = 1;
        ProductType raffleTicket = ProductType.RaffleTicket;
        $SwitchMap$com$solrenix$services$dto$ProductType[raffleTicket.ordinal()] = 2;
        ProductType lotteryTicket = ProductType.LotteryTicket;
        $SwitchMap$com$solrenix$services$dto$ProductType[lotteryTicket.ordinal()] = 3;
        // Both FeatureCards constants get a number, PlayYourNumbers 1 and LottoParty 2, so no
        // entry stays 0.
        $SwitchMap$com$solrenix$jumbolotto$components$play$FeatureCards = new int[FeatureCards.values().length];
        $SwitchMap$com$solrenix$jumbolotto$components$play$FeatureCards[FeatureCards.PlayYourNumbers.ordinal()] = 1;
        $SwitchMap$com$solrenix$jumbolotto$components$play$FeatureCards[FeatureCards.LottoParty.ordinal()] = 2;
        // This second table reuses the locals from above, so both tables number the same three
        // constants.
        $SwitchMap$com$solrenix$services$dto$ProductType$ = new int[ProductType.values().length];
        $SwitchMap$com$solrenix$services$dto$ProductType$[raffleTicket.ordinal()] = 1;
        $SwitchMap$com$solrenix$services$dto$ProductType$[lotteryTicket.ordinal()] = 2;
        $SwitchMap$com$solrenix$services$dto$ProductType$[syndicateShare.ordinal()] = 3;
    }
}
