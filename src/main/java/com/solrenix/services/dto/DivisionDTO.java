/*
 * Describes one prize division as read from JSON, with its prize amounts, winner count, number
 * sets and free game count. Rank, total winners, free game count and the fixed-prize flag are kept
 * as nullable boxed values, so an absent key stays distinguishable. The plain getters below turn
 * null into 0 or false for callers.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class DivisionDTO extends JumboCascadeDTO {

    @com.squareup.moshi.Json(name = "prize_type")
    public abstract String getPrizeType();

    @com.squareup.moshi.Json(name = "name")
    public abstract String getName();

    @com.squareup.moshi.Json(name = "rank")
    abstract Integer getRankInternal();

    @com.squareup.moshi.Json(name = "desc")
    public abstract String getDescription();

    @com.squareup.moshi.Json(name = "avg_prize")
    public abstract MonetaryAmountDTO getAveragePrize();

    @com.squareup.moshi.Json(name = "has_fixed_prize_amount")
    public abstract Boolean getHasFixedPrizeAmountInternal();

    @com.squareup.moshi.Json(name = "dividend")
    public abstract MonetaryAmountDTO getDividend();

    @com.squareup.moshi.Json(name = "prize_pool")
    public abstract MonetaryAmountDTO getPrizePool();

    @com.squareup.moshi.Json(name = "total_winners")
    public abstract Integer getTotalWinnersInternal();

    @com.squareup.moshi.Json(name = "prize_pool_suffix")
    public abstract String getSuffix();

    @com.squareup.moshi.Json(name = "winner_info")
    public abstract String getWinnerInfo();

    @com.squareup.moshi.Json(name = "number_sets")
    public abstract ImmutableList<NumberSetDTO> getNumberSetDTOList();

    @com.squareup.moshi.Json(name = "free_game_count")
    public abstract Integer getFreeGameCountInternal();

    /**
     * Unboxes the stored count, giving 0 when free_game_count was absent or null; for example 3
     * gives 3 and a missing key gives 0.
     */
    public int getFreeGameCount() {
        return getFreeGameCountInternal() == null ? 0 : getFreeGameCountInternal();
    }

    /**
     * Gives false for a missing has_fixed_prize_amount, so only an explicit true returns true.
     */
    public boolean getHasFixedPrizeAmount() {
        return getHasFixedPrizeAmountInternal() == null ? false : getHasFixedPrizeAmountInternal();
    }

    public int getRank() {
        return getRankInternal() != null ? getRankInternal() : 0;
    }

    public int getTotalWinners() {
        return getTotalWinnersInternal() == null ? 0 : getTotalWinnersInternal();
    }
}
