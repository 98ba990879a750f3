/*
 * Describes a lottery-ticket favourite with its game type, game offer, games and entries, and
 * matches it to a lottery ticket offer by lottery code.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.LotteryCartItemEntryDTO;
import com.solrenix.services.dto.cart.LotteryCartItemGameDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public abstract class FavouriteLotteryItemDTO extends FavouriteDTO implements CartItemGamesProvider {

    @Json(name = "number_of_games")
    public abstract Integer getNumberOfGamesInternal();

    @Override
    @Json(name = "game_type")
    public abstract String getGameType();

    @Json(name = "game_type_description")
    public abstract String getGameTypeDescription();

    @Override
    @Json(name = "game_offer")
    public abstract String getGameOffer();

    @Json(name = "game_offer_name")
    public abstract String getGameOfferName();

    @Json(name = "game_offer_description")
    public abstract String getGameOfferDescription();

    @Override
    @Json(name = "games")
    public abstract ImmutableList<LotteryCartItemGameDTO> getGames();

    @Json(name = "entries")
    public abstract ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> getEntries();

    public int getNumberOfGames() {
        // Returns 0 when number_of_games is absent.
        return getNumberOfGamesInternal() == null ? 0 : getNumberOfGamesInternal();
    }

    @Override
    protected boolean matchesOffer(ProductOfferDTO offer) {

        ProductOfferLotteryTicketDTO lottery = offer.asLotteryTicket();

        // Matches when asLotteryTicket gives a non-null ticket whose lottery code equals
        // getLotteryId ignoring case, so "abc" matches "ABC"; a null ticket never matches.
        return lottery != null && lottery.getLottery().getCode().equalsIgnoreCase(getLotteryId());
    }

    @Override
    public ProductOfferLotteryTicketDTO findMatchingOffer(List<ProductOfferDTO> offers) {
        // Narrows the type of the base result; a null result passes through the cast unchanged.
        return (ProductOfferLotteryTicketDTO) super.findMatchingOffer(offers);
    }
}
