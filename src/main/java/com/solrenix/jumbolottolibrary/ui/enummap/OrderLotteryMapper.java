/*
 * Maps an order to the index LotteryResources gives its lottery, looking the lottery up by the
 * order's offer key; a null order falls back to Lottery.None.
 */
package com.solrenix.jumbolottolibrary.ui.enummap;

import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.orders.BaseOrderDTO;

public final class OrderLotteryMapper {
    public static final int getOrderLotteryIndex(BaseOrderDTO $this$orderLotteryIndex) {
        if ($this$orderLotteryIndex == null) {
            return LotteryResources.getLotteryIndex(Lottery.None);
        }
        return LotteryResources.getLotteryIndex(Lottery.Companion.fromCode($this$orderLotteryIndex.getOfferKey()));
    }
}
