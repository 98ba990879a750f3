/*
 * Immutable description of one prize division: its name, rank, description, prize amounts, prize
 * type, winner count, number sets and free-game count, each read from the JSON key declared on its
 * getter. The constructor checks none of the thirteen values, so any of them may be null.
 * Equality, hashing and the string form all cover the thirteen fields in declaration order and
 * treat null as a value of its own.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_DivisionDTO extends DivisionDTO {

    private final String name;

    /**
     * Kept as a boxed Integer, so an absent rank stays null rather than defaulting to 0.
     */
    private final Integer rankInternal;

    private final String description;

    private final MonetaryAmountDTO averagePrize;

    private final String prizeType;

    /**
     * A boxed Boolean, so null, true and false are three distinct states for equals and hashCode.
     */
    private final Boolean hasFixedPrizeAmountInternal;

    private final MonetaryAmountDTO dividend;

    private final Integer totalWinnersInternal;

    private final MonetaryAmountDTO prizePool;

    private final String suffix;

    private final String winnerInfo;

    /**
     * The list reference is stored as passed in. How the list compares its entries depends on
     * NumberSetDTO equality.
     */
    private final ImmutableList<NumberSetDTO> numberSetDTOList;

    private final Integer freeGameCountInternal;

    /**
     * Assigns each argument straight to its field with no validation, so any mix of nulls yields a
     * usable instance.
     */
    AutoValue_DivisionDTO(
            String name,
            Integer rankInternal,
            String description,
            MonetaryAmountDTO averagePrize,
            String prizeType,
            Boolean hasFixedPrizeAmountInternal,
            MonetaryAmountDTO dividend,
            Integer totalWinnersInternal,
            MonetaryAmountDTO prizePool,
            String suffix,
            String winnerInfo,
            ImmutableList<NumberSetDTO> numberSetDTOList,
            Integer freeGameCountInternal) {
        this.name = name;
        this.rankInternal = rankInternal;
        this.description = description;
        this.averagePrize = averagePrize;
        this.prizeType = prizeType;
        this.hasFixedPrizeAmountInternal = hasFixedPrizeAmountInternal;
        this.dividend = dividend;
        this.totalWinnersInternal = totalWinnersInternal;
        this.prizePool = prizePool;
        this.suffix = suffix;
        this.winnerInfo = winnerInfo;
        this.numberSetDTOList = numberSetDTOList;
        this.freeGameCountInternal = freeGameCountInternal;
    }

    @Override
    @Json(name = "name")
    public String getName() {
        return name;
    }

    /**
     * Package-private, unlike the other twelve getters, so it is reachable only within this
     * package. It maps the JSON key rank.
     */
    @Override
    @Json(name = "rank")
    Integer getRankInternal() {
        return rankInternal;
    }

    /**
     * The field is named description, but the JSON key is the shorter desc.
     */
    @Override
    @Json(name = "desc")
    public String getDescription() {
        return description;
    }

    @Override
    @Json(name = "avg_prize")
    public MonetaryAmountDTO getAveragePrize() {
        return averagePrize;
    }

    @Override
    @Json(name = "prize_type")
    public String getPrizeType() {
        return prizeType;
    }

    @Override
    @Json(name = "has_fixed_prize_amount")
    public Boolean getHasFixedPrizeAmountInternal() {
        return hasFixedPrizeAmountInternal;
    }

    @Override
    @Json(name = "dividend")
    public MonetaryAmountDTO getDividend() {
        return dividend;
    }

    @Override
    @Json(name = "total_winners")
    public Integer getTotalWinnersInternal() {
        return totalWinnersInternal;
    }

    @Override
    @Json(name = "prize_pool")
    public MonetaryAmountDTO getPrizePool() {
        return prizePool;
    }

    /**
     * getSuffix maps the key prize_pool_suffix, not a bare suffix key.
     */
    @Override
    @Json(name = "prize_pool_suffix")
    public String getSuffix() {
        return suffix;
    }

    @Override
    @Json(name = "winner_info")
    public String getWinnerInfo() {
        return winnerInfo;
    }

    @Override
    @Json(name = "number_sets")
    public ImmutableList<NumberSetDTO> getNumberSetDTOList() {
        return numberSetDTOList;
    }

    @Override
    @Json(name = "free_game_count")
    public Integer getFreeGameCountInternal() {
        return freeGameCountInternal;
    }

    @Override
    public String toString() {
        // Labels use field names, so the output shows rankInternal and suffix rather than the JSON
        // keys rank and prize_pool_suffix.
        return "DivisionDTO{"
                + "name=" + name + ", "
                + "rankInternal=" + rankInternal + ", "
                + "description=" + description + ", "
                + "averagePrize=" + averagePrize + ", "
                + "prizeType=" + prizeType + ", "
                + "hasFixedPrizeAmountInternal=" + hasFixedPrizeAmountInternal + ", "
                + "dividend=" + dividend + ", "
                + "totalWinnersInternal=" + totalWinnersInternal + ", "
                + "prizePool=" + prizePool + ", "
                + "suffix=" + suffix + ", "
                + "winnerInfo=" + winnerInfo + ", "
                + "numberSetDTOList=" + numberSetDTOList + ", "
                + "freeGameCountInternal=" + freeGameCountInternal
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DivisionDTO) {
            DivisionDTO that = (DivisionDTO) o;
            // Each of the thirteen fields uses the null-safe pattern: a null here matches only a
            // null from the other object's getter, and otherwise equals decides. The checks
            // short-circuit, so the first mismatch, starting with name, ends the comparison.
            return (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.rankInternal == null ? that.getRankInternal() == null : this.rankInternal.equals(that.getRankInternal()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.averagePrize == null ? that.getAveragePrize() == null : this.averagePrize.equals(that.getAveragePrize()))
                    && (this.prizeType == null ? that.getPrizeType() == null : this.prizeType.equals(that.getPrizeType()))
                    && (this.hasFixedPrizeAmountInternal == null ? that.getHasFixedPrizeAmountInternal() == null : this.hasFixedPrizeAmountInternal.equals(that.getHasFixedPrizeAmountInternal()))
                    && (this.dividend == null ? that.getDividend() == null : this.dividend.equals(that.getDividend()))
                    && (this.totalWinnersInternal == null ? that.getTotalWinnersInternal() == null : this.totalWinnersInternal.equals(that.getTotalWinnersInternal()))
                    && (this.prizePool == null ? that.getPrizePool() == null : this.prizePool.equals(that.getPrizePool()))
                    && (this.suffix == null ? that.getSuffix() == null : this.suffix.equals(that.getSuffix()))
                    && (this.winnerInfo == null ? that.getWinnerInfo() == null : this.winnerInfo.equals(that.getWinnerInfo()))
                    && (this.numberSetDTOList == null ? that.getNumberSetDTOList() == null : this.numberSetDTOList.equals(that.getNumberSetDTOList()))
                    && (this.freeGameCountInternal == null ? that.getFreeGameCountInternal() == null : this.freeGameCountInternal.equals(that.getFreeGameCountInternal()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Runs thirteen rounds of multiply by 1000003, then XOR, with null adding 0 and int
        // overflow wrapping. The round order follows field declaration order. Reordering the
        // rounds still agrees with equals, but it changes the hash value of every existing
        // instance.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (rankInternal == null) ? 0 : rankInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : description.hashCode();
        h$ *= 1000003;
        h$ ^= (averagePrize == null) ? 0 : averagePrize.hashCode();
        h$ *= 1000003;
        h$ ^= (prizeType == null) ? 0 : prizeType.hashCode();
        h$ *= 1000003;
        h$ ^= (hasFixedPrizeAmountInternal == null) ? 0 : hasFixedPrizeAmountInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (dividend == null) ? 0 : dividend.hashCode();
        h$ *= 1000003;
        h$ ^= (totalWinnersInternal == null) ? 0 : totalWinnersInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (prizePool == null) ? 0 : prizePool.hashCode();
        h$ *= 1000003;
        h$ ^= (suffix == null) ? 0 : suffix.hashCode();
        h$ *= 1000003;
        h$ ^= (winnerInfo == null) ? 0 : winnerInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (numberSetDTOList == null) ? 0 : numberSetDTOList.hashCode();
        h$ *= 1000003;
        h$ ^= (freeGameCountInternal == null) ? 0 : freeGameCountInternal.hashCode();
        return h$;
    }

}
