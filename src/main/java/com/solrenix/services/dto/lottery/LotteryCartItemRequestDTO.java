/*
 * Declares the lottery cart item request as an abstract value type whose getters map to snake_case
 * JSON keys, such as getLotteryApiName to "lottery" and getStartDrawNumber to "draw_num".
 * Instances are made through builder(), which returns a fresh
 * $AutoValue_LotteryCartItemRequestDTO.AutoValueBuilder. Its build() requires lotteryApiName,
 * gameType, gameOffer and games, and leaves the other eight getters free to return null.
 */
package com.solrenix.services.dto.lottery;

import com.solrenix.services.dto.BaseCartItemRequestDTO;
import com.solrenix.services.dto.CartGameDTO;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class LotteryCartItemRequestDTO extends BaseCartItemRequestDTO {

    @Json(name = "lottery")
    public abstract String getLotteryApiName();

    @Json(name = "game_type")
    public abstract String getGameType();

    @Json(name = "game_offer")
    public abstract String getGameOffer();

    @Json(name = "games")
    public abstract ImmutableList<CartGameDTO> getGames();

    /**
     * From here on the getters may return null, because neither the builder nor the constructor
     * checks these eight.
     */
    @Json(name = "day")
    public abstract Integer getDay();

    @Json(name = "num_weeks")
    public abstract Integer getNumberOfWeeks();

    @Json(name = "num_draws")
    public abstract Integer getNumberOfDraws();

    @Json(name = "recurring_purchase")
    public abstract RecurringPurchaseOptionsDTO getRecurringPurchase();

    @Json(name = "num_games")
    public abstract Integer getNumberOfGames();

    @Json(name = "draw_num")
    public abstract String getStartDrawNumber();

    @Json(name = "favourite_ticket")
    public abstract Boolean getIsFavouriteTicket();

    @Json(name = "draw_offset")
    public abstract Integer getDrawOffset();

    /**
     * Each call returns a new builder with every property unset, so separate callers never share
     * builder state.
     */
    public static LotteryCartItemRequestBuilder builder() {
        return new $AutoValue_LotteryCartItemRequestDTO.AutoValueBuilder();
    }

    /**
     * Setters return the builder for chaining. In the implementation, the four required setters
     * throw NullPointerException on null, and build() throws IllegalStateException naming every
     * required property left unset.
     */
    public abstract static class LotteryCartItemRequestBuilder {
        public abstract LotteryCartItemRequestBuilder setLotteryApiName(String lotteryApiName);

        public abstract LotteryCartItemRequestBuilder setGameType(String gameType);

        public abstract LotteryCartItemRequestBuilder setGameOffer(String gameOffer);

        public abstract LotteryCartItemRequestBuilder setGames(ImmutableList<CartGameDTO> games);

        public abstract LotteryCartItemRequestBuilder setDay(Integer day);

        public abstract LotteryCartItemRequestBuilder setNumberOfWeeks(Integer numberOfWeeks);

        public abstract LotteryCartItemRequestBuilder setNumberOfDraws(Integer numberOfDraws);

        public abstract LotteryCartItemRequestBuilder setRecurringPurchase(RecurringPurchaseOptionsDTO recurringPurchaseOptionsDTO);

        public abstract LotteryCartItemRequestBuilder setNumberOfGames(Integer numberOfGames);

        public abstract LotteryCartItemRequestBuilder setStartDrawNumber(String startDrawNumber);

        public abstract LotteryCartItemRequestBuilder setIsFavouriteTicket(Boolean isFavouriteTicket);

        public abstract LotteryCartItemRequestBuilder setDrawOffset(Integer drawOffset);

        public abstract LotteryCartItemRequestDTO build();
    }

}
