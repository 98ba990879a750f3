/*
 * Resolves the lottery behind a product offer and asks LotteryResources for its group, label or
 * color. All three methods dispatch the same way: a syndicate offer is looked up by its single
 * lottery key through Lottery.Companion.fromCode, a lottery ticket offer uses its own Lottery, and
 * anything else, including null, falls back to Lottery.None.
 */
package com.solrenix.jumbolottolibrary.ui.enummap;

import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.ProductOfferSyndicateDTO;

public final class ProductOfferMapper {
    public static final int getLotteryGroup(ProductOfferDTO $this$lotteryGroup) {
        // The syndicate check runs first, so an offer that is an instance of both types takes the
        // key-lookup path; null fails both instanceof tests and reaches the None fallback.
        if ($this$lotteryGroup instanceof ProductOfferSyndicateDTO) {
            return LotteryResources.getLotteryGroup(Lottery.Companion.fromCode(((ProductOfferSyndicateDTO)$this$lotteryGroup).getSingleLotteryKey()));
        }
        if ($this$lotteryGroup instanceof ProductOfferLotteryTicketDTO) {
            final Lottery lottery = ((ProductOfferLotteryTicketDTO)$this$lotteryGroup).getLottery();
            return LotteryResources.getLotteryGroup(lottery);
        }
        return LotteryResources.getLotteryGroup(Lottery.None);
    }
    
    /**
     * Uses the same dispatch as getLotteryGroup. A change to the type checks there needs to be
     * made here and in getLotteryColor too, or the group, label and color of one offer could come
     * from different lotteries.
     */
    public static final int getLotteryLabel(ProductOfferDTO $this$lotteryLabel) {
        if ($this$lotteryLabel instanceof ProductOfferSyndicateDTO) {
            return LotteryResources.getLotteryLabel(Lottery.Companion.fromCode(((ProductOfferSyndicateDTO)$this$lotteryLabel).getSingleLotteryKey()));
        }
        if ($this$lotteryLabel instanceof ProductOfferLotteryTicketDTO) {
            final Lottery lottery = ((ProductOfferLotteryTicketDTO)$this$lotteryLabel).getLottery();
            return LotteryResources.getLotteryLabel(lottery);
        }
        return LotteryResources.getLotteryLabel(Lottery.None);
    }
    
    public static final int getLotteryColor(ProductOfferDTO $this$lotteryColor) {
        if ($this$lotteryColor instanceof ProductOfferSyndicateDTO) {
            return LotteryResources.getLotteryColor(Lottery.Companion.fromCode(((ProductOfferSyndicateDTO)$this$lotteryColor).getSingleLotteryKey()));
        }
        if ($this$lotteryColor instanceof ProductOfferLotteryTicketDTO) {
            final Lottery lottery = ((ProductOfferLotteryTicketDTO)$this$lotteryColor).getLottery();
            return LotteryResources.getLotteryColor(lottery);
        }
        return LotteryResources.getLotteryColor(Lottery.None);
    }
}
