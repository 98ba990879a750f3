/*
 * Helpers for building lottery cart requests: a randomly picked game for an offer, a cart item
 * builder preset with its lottery, and the draw-day bit for a ticket's first draw. The random game
 * fills every number set of the offer with numbers picked once per number group.
 */
package com.solrenix.jumbolottolibrary.utils;

import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.services.dto.CartGameDTO;
import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.NumberGroupDTO;
import com.solrenix.services.dto.NumberSetDTO;
import com.solrenix.services.dto.OfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemBuilder;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

import app.random.UniqueRandom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartItemRequestHelper {

    /**
     * The selections map is keyed by number-set name; if two sets share a name, the one handled
     * later replaces the earlier one.
     */
    public static CartGameDTO buildRandomGame(OfferDTO game) {
        CartGameDTO.Builder builder = CartGameDTO.builder();
        builder.setGameOffer(game.getKey());
        Map<String, ImmutableList<Integer>> m = new HashMap<>();
        for (NumberGroupDTO group : game.getNumberGroups()) {
            // All sets in a group are filled from one pick of their combined count, so numbers are
            // drawn once for the group rather than once per set.
            int count = 0;
            for (NumberSetDTO numberSet : group.getNumberSetDTOs()) {
                count += numberSet.getCount();
            }
            List<Integer> s = UniqueRandom.pickUnique(count, group.getFirst(), group.getLast());
            // The picked list is cut into consecutive slices in set order. Example: sets "main" of
            // 5 and "bonus" of 1 in one group give a single pick of 6; main gets positions 0 to 4
            // and bonus gets position 5.
            int start = 0;
            for (NumberSetDTO numberSet : group.getNumberSetDTOs()) {
                m.put(numberSet.getName(), ImmutableList.from(s
                        .subList(start, start + numberSet.getCount())));
                start += numberSet.getCount();
            }
        }
        builder.setSelections(ImmutableMap.copyOf(m));
        return builder.build();
    }


    public static LotteryCartItemBuilder getCartItemRequestBuilder(Lottery lottery) {
        // Only the lottery is set; the caller adds the rest before building.
        LotteryCartItemBuilder builder = new LotteryCartItemBuilder();
        builder.setLottery(lottery);
        return builder;
    }

    public static int getValidDrawDayType(ProductOfferLotteryTicketDTO ticket) {
        // The first draw's date is classified into a draw-day type using the server time zone and
        // default locale from the config, and only that type's bit value is returned.
        return DrawDayType.fromDate(
                ticket.getFirstDraw()
                        .getDate(),
                ConfigManager.getInstance()
                        .getLocaleSettings()
                        .getServerTimeZone(),
                ConfigManager.getInstance()
                        .getLocaleSettings()
                        .getDefaultLocale()
        ).getBitValue();
    }

}
