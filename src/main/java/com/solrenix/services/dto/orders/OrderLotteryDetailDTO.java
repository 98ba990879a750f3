package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.DivisionDTO;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.GameDTO;
import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.Winnings;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.math.BigDecimal;

/**
 * DTO containing lottery/game-specific information for an order.
 */
@JsonClass(generateAdapter = true)
public abstract class OrderLotteryDetailDTO extends JumboCascadeDTO {

    @Json(name = "game_type")
    public abstract String getGameType();

    @Json(name = "game_offer")
    public abstract String getGameOffer();

    @Json(name = "draw")
    public abstract DrawDTO getDraw();

    @Json(name = "games")
    public abstract ImmutableList<GameDTO> getGameList();

    /**
     * Wager serials that apply to all the games of this order.
     */
    @Json(name = "wager_serials")
    public abstract ImmutableList<String> getWagerSerials();

    /**
     * Returns the first division of the draw with a matching rank. Returns null when the draw
     * lists no divisions or none has that rank.
     */
    public DivisionDTO findDivision(int rank) {
        if (getDraw().getDivisions() != null) {
            for (DivisionDTO division : getDraw().getDivisions()) {
                if (division.getRank() == rank) {
                    return division;
                }
            }
        }
        return null;
    }

    /**
     * Calculate winnings for a given division rank and number of lines in the order with that rank
     */
    public Winnings calculateWinnings(int rank, int lines) {
        // If several divisions share the rank, the last one in the list wins, because the loop
        // does not stop at a match. Free plays come from the matching division even when it
        // carries no prize.
        DrawDTO draw = getDraw();
        MonetaryAmountDTO prize = MonetaryAmountDTO.fromInt(0);
        int freePlays = 0;

        if (draw.getDivisions() != null) {
            for (DivisionDTO division : draw.getDivisions()) {
                if (division.getRank() == rank) {
                    freePlays = division.getFreeGameCount();
                    if (division.getDividend() != null) {
                        // Use actual dividend, ignore average prize!
                        prize = division.getDividend();
                    } else if (division.getHasFixedPrizeAmount()) {
                        // N.B. We take care to *not* use average prize when we have a dividend
                        prize = division.getAveragePrize();
                    }
                }
            }
        }

        // The prize and the free plays are per line and are both scaled by lines. For example, a
        // dividend of 2.50 with 4 lines gives 10.00 in the dividend's currency, and 1 free game
        // with 4 lines gives 4 free plays. A null average prize falls back to zero.
        MonetaryAmountDTO winnings = prize != null
            ? MonetaryAmountDTO.of(prize.getAmount().multiply(BigDecimal.valueOf(lines)), prize.getCurrency())
            : MonetaryAmountDTO.fromInt(0);
        return Winnings.of(freePlays * lines, winnings);
    }
}
