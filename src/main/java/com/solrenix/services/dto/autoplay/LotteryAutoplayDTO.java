package com.solrenix.services.dto.autoplay;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * The response containing your autoplay details
 */
@JsonClass(generateAdapter = true)
public abstract class LotteryAutoplayDTO extends AutoplayDTO {

    /**
     * Gets game offer
     *
     * @return game offer
     */
    @Json(name = "game_offer")
    public abstract String getGameOffer();

    /**
     * Gets game offer description
     *
     * @return description of game offer
     */
    @Json(name = "game_offer_description")
    public abstract String getGameOfferDescription();

    /**
     * Gets game type
     *
     * @return the type of game
     */
    @Json(name = "game_type")
    public abstract String getGameType();

    /**
     * Gets game type description
     *
     * @return the description of type of game
     */
    @Json(name = "game_type_description")
    public abstract String getGameTypeDescription();

    /**
     * Gets number of games which are relevant to {@link #getGames()}
     *
     * @return number of {@link #getGames()}
     */
    @Json(name = "number_of_games")
    public abstract Integer getNumberOfGames();

    /**
     * Gets list of games that this autoplay will purchase
     *
     * @return list of games
     * @see TicketGameDTO
     * @see #getNumberOfGames()
     */
    @Json(name = "games")
    public abstract ImmutableList<TicketGameDTO> getGames();

    /**
     * Dispatches to visitLottery, so a visitor receives this object already typed as
     * LotteryAutoplayDTO. A subtype without its own accept override would fail to compile, because
     * accept is abstract in AutoplayDTO.
     */
    @Override
    public void accept(AutoplayVisitor checker) {
        checker.visitLottery(this);
    }

    /**
     * Gets game offer name
     *
     * @return name of game offer
     */
    @Json(name = "game_offer_name")
    public abstract String getGameOfferName();
}
