/*
 * Lets callers read a cart item's game type, offer and list of games without knowing its concrete
 * class.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.LotteryCartItemGameDTO;
import com.solrenix.util.collections.ImmutableList;

public interface CartItemGamesProvider {
    String getGameType();

    String getGameOffer();

    ImmutableList<LotteryCartItemGameDTO> getGames();
}
