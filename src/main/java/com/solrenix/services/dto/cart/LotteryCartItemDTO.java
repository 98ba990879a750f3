/*
 * Describes one lottery item in a cart. Moshi @Json annotations map each abstract getter to its
 * snake_case JSON key, and an abstract Builder constructs instances. Numeric fields are stored as
 * boxed Integers and exposed through int getters that turn a missing value into 0, and the day
 * value is decoded as a bitmask into a list of draw days. findOffer picks this item's lottery
 * ticket offer out of a list of offers by comparing lottery keys.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.CartItemGamesProvider;
import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;
import java.util.List;

@JsonClass(
        generateAdapter = true
)
public abstract class LotteryCartItemDTO extends BaseProductCartItemDTO implements CartItemGamesProvider {
    /**
     * Returns the lottery ticket offer whose lottery key matches this item's lottery key.
     */
    @Override
    public ProductOfferLotteryTicketDTO findOffer(List<ProductOfferDTO> offers) {
        // Scans in list order and returns the first match, so among several offers for the same
        // lottery the earliest wins. An empty list or no match gives null.
        int size = offers.size();
        for (int i = 0; i < size; i++) {
            ProductOfferDTO offer = offers.get(i);
            // Only offers typed LotteryTicket are checked, and any whose asLotteryTicket is null
            // are skipped.
            if (ProductType.LotteryTicket.equals(offer.getProductType())) {
                ProductOfferLotteryTicketDTO lotteryTicket = offer.asLotteryTicket();
                // Keys compare ignoring case. If this item's key is null, equalsIgnoreCase returns
                // false and nothing matches, but the offer's own key must be non-null.
                if (lotteryTicket != null && lotteryTicket.getLotteryKey().equalsIgnoreCase(getLotteryKey())) {
                    return lotteryTicket;
                }
            }
        }
        return null;
    }

    public int getDay() {
        // Reads the boxed value twice and maps null to 0.
        return getDayInternal() != null ? getDayInternal().intValue() : 0;
    }

    public ImmutableList<DrawDayType> getDrawDays() {
        // Treats the day value as a bitmask of draw days; a missing day reaches daysFromBitmask as
        // 0.
        return DrawDayType.daysFromBitmask(getDay());
    }

    public int getMinimumJackpotAmount() {
        // 0 here stands for both an absent amount and an explicit zero.
        return getMinimumJackpotAmountInternal() != null ? getMinimumJackpotAmountInternal().intValue() : 0;
    }

    public int getNumDraws() {
        return getNumDrawsInternal() != null ? getNumDrawsInternal().intValue() : 0;
    }

    public int getNumGames() {
        return getNumGamesInternal() != null ? getNumGamesInternal().intValue() : 0;
    }

    public boolean hasEntries() {
        // Only the first group of entries is checked. The result is true when that group exists
        // and holds at least one entry, even if later groups are empty. It is false when the outer
        // list is null or empty, or when its first group is null or empty.
        return getEntries() != null && getEntries().size() > 0 && getEntries().get(0) != null
                && getEntries().get(0).size() > 0;
    }

    public boolean hasGames() {
        return getGames() != null && getGames().size() > 0;
    }

    public String getGameTypeKey() {
        return getGameType();
    }

    public double getDrawsCount() {
        // Widens the int draw count to double, so a missing num_draws gives 0.0.
        return getNumDraws();
    }

    public double getGamesCount() {
        return getNumGames();
    }

    public String getGameOfferKey() {
        return getGameOffer();
    }

    /**
     * Package-private and boxed so that an absent value stays null; callers read the int wrappers
     * above instead.
     */
    @Json(
            name = "day"
    )
    abstract Integer getDayInternal();

    @Json(
            name = "minimum_jackpot_amount"
    )
    abstract Integer getMinimumJackpotAmountInternal();

    @Json(
            name = "num_draws"
    )
    abstract Integer getNumDrawsInternal();

    @Json(
            name = "num_games"
    )
    abstract Integer getNumGamesInternal();

    @Json(
            name = "game_offer_name"
    )
    public abstract String getGameOfferName();

    @Json(
            name = "game_offer_description"
    )
    public abstract String getGameOfferDescription();

    @Override
    @Json(
            name = "game_type"
    )
    public abstract String getGameType();

    @Json(
            name = "game_type_name"
    )
    public abstract String getGameTypeName();

    /**
     * Unlike the other counts, this one has no int wrapper, so callers get null when num_weeks is
     * absent.
     */
    @Json(
            name = "num_weeks"
    )
    public abstract Integer getNumWeeks();

    @Override
    @Json(
            name = "game_offer"
    )
    public abstract String getGameOffer();

    @Override
    @Json(
            name = "games"
    )
    public abstract ImmutableList<LotteryCartItemGameDTO> getGames();

    /**
     * A list of groups, each of which is a list of entries.
     */
    @Json(
            name = "entries"
    )
    public abstract ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> getEntries();

    /**
     * Setters return the builder for chaining, and build produces the item. Numeric setters take
     * boxed values, so a null passed in is read back as 0 by the int getters.
     */
    public abstract static class Builder {
        public Builder() {
        }

        public abstract LotteryCartItemDTO.Builder setQuantity(Integer quantity);

        public abstract LotteryCartItemDTO.Builder setRecurringPurchaseOptions(RecurringPurchaseOptionsDTO recurringPurchaseOptions);

        public abstract LotteryCartItemDTO.Builder setUnitPrice(MonetaryAmountDTO unitPrice);

        public abstract LotteryCartItemDTO.Builder setAnalyticsProductType(String analyticsProductType);

        public abstract LotteryCartItemDTO.Builder setBrandingKey(String brandingKey);

        public abstract LotteryCartItemDTO build();

        /**
         * Takes the raw day bitmask that getDrawDays decodes.
         */
        public abstract LotteryCartItemDTO.Builder setDay(Integer day);

        public abstract LotteryCartItemDTO.Builder setDescription(String description);

        public abstract LotteryCartItemDTO.Builder setDrawDate(Date drawDate);

        public abstract LotteryCartItemDTO.Builder setDrawEncodedIds(ImmutableList<String> drawEncodedIds);

        public abstract LotteryCartItemDTO.Builder setDrawNo(Integer drawNo);

        public abstract LotteryCartItemDTO.Builder setDrawOffset(Integer drawOffset);

        public abstract LotteryCartItemDTO.Builder setDrawPrizePool(MonetaryAmountDTO drawPrizePool);

        public abstract LotteryCartItemDTO.Builder setEntries(ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> entries);

        public abstract LotteryCartItemDTO.Builder setFavourite(Boolean favourite);

        public abstract LotteryCartItemDTO.Builder setGameOffer(String gameOffer);

        public abstract LotteryCartItemDTO.Builder setGameOfferDescription(String gameOfferDescription);

        public abstract LotteryCartItemDTO.Builder setGameOfferName(String gameOfferName);

        public abstract LotteryCartItemDTO.Builder setGameType(String gameType);

        public abstract LotteryCartItemDTO.Builder setGameTypeName(String gameTypeName);

        public abstract LotteryCartItemDTO.Builder setGames(ImmutableList<LotteryCartItemGameDTO> games);

        public abstract LotteryCartItemDTO.Builder setId(String id);

        public abstract LotteryCartItemDTO.Builder setLotteryKey(String lotteryKey);

        public abstract LotteryCartItemDTO.Builder setLotteryName(String lotteryName);

        public abstract LotteryCartItemDTO.Builder setMinimumJackpotAmount(Integer minimumJackpotAmount);

        public abstract LotteryCartItemDTO.Builder setNumDraws(Integer numDraws);

        public abstract LotteryCartItemDTO.Builder setNumGames(Integer numGames);

        public abstract LotteryCartItemDTO.Builder setNumWeeks(Integer numWeeks);

        public abstract LotteryCartItemDTO.Builder setProductType(ProductType productType);
    }
}
