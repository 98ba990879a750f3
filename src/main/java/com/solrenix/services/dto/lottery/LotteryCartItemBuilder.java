/*
 * Collects the choices for one lottery cart entry through chained setters and turns them into a
 * LotteryCartItemRequestDTO in build(). Callers set the lottery, game type, offer, draw duration
 * and a game count, add games one at a time or as a whole list, and may check hasRequiredFields()
 * or isReady() before building. build() reads every field as it stands at that moment and leaves
 * the fields unchanged, so a second build sees the same settings unless setters or clearGames()
 * run in between. An Autoplay duration becomes a default recurring purchase, and any other
 * duration becomes its numeric week and draw count.
 */
package com.solrenix.services.dto.lottery;

import com.solrenix.services.dto.CartGameDTO;
import com.solrenix.services.dto.DrawDayType;
import com.solrenix.services.dto.DrawDuration;
import com.solrenix.services.dto.GameOfferType;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.Lottery;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.solrenix.util.collections.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public class LotteryCartItemBuilder {

    protected Lottery lottery;

    /**
     * Bitmask of draw days: getNumberOfDrawDays decodes it with DrawDayType.daysFromBitmask, and
     * build() passes the raw value through unchanged.
     */
    protected int day;

    protected DrawDuration drawDuration;

    protected String gameOffer;

    protected String gameType;

    /**
     * Working list owned by this builder; build() passes it through ImmutableList.from, so the
     * request gets the games present at build time.
     */
    protected List<CartGameDTO> games = new ArrayList<>();

    /**
     * Null means unset; build() sends 0 in that case, and hasRequiredFields accepts megaComboGames
     * in its place.
     */
    protected Integer numberOfGames;

    protected String startDrawNumber;

    /**
     * Flag set only by the caller; isReady needs it to be true and hasRequiredFields to pass.
     */
    protected boolean ready;

    /**
     * Used for the MegaCombo game type in getGamesCountForGameType and accepted by
     * hasRequiredFields, but build() does not put it into the request.
     */
    protected Integer megaComboGames;

    protected boolean favouriteTicket = false;

    /**
     * -1 marks an offset that was never set; build() sends 0 in that case.
     */
    protected int drawOffset = -1;

    public LotteryCartItemBuilder addGame(CartGameDTO game) {
        this.games.add(game);
        return this;
    }

    /**
     * lottery and drawDuration must be set first, because both are dereferenced without a null
     * check and a null throws NullPointerException.
     */
    public LotteryCartItemRequestDTO build() {
        prepare();
        LotteryCartItemRequestDTO.LotteryCartItemRequestBuilder cartItemRequestBuilder = LotteryCartItemRequestDTO.builder();
        cartItemRequestBuilder.setGames(ImmutableList.from(games));
        cartItemRequestBuilder.setGameOffer(gameOffer);
        cartItemRequestBuilder.setGameType(gameType);
        cartItemRequestBuilder.setDay(day);
        // The lottery's code in lower case becomes the API name.
        cartItemRequestBuilder.setLotteryApiName(lottery.codeInLowerCase());
        cartItemRequestBuilder.setNumberOfGames(numberOfGames != null ? numberOfGames : 0);
        cartItemRequestBuilder.setStartDrawNumber(startDrawNumber);

        // Autoplay ignores favouriteTicket and the duration's number: the request always gets the
        // default autoplay options, favourite false, and one week and one draw.
        if (DrawDuration.Type.Autoplay.equals(drawDuration.getType())) {
            cartItemRequestBuilder.setRecurringPurchase(RecurringPurchaseOptionsDTO.defaultAutoplay());
            cartItemRequestBuilder.setIsFavouriteTicket(false);
            cartItemRequestBuilder.setNumberOfDraws(1);
            cartItemRequestBuilder.setNumberOfWeeks(1);
        } else {
            // With a numeric value of 4, for example, both numberOfWeeks and numberOfDraws become
            // 4, and the favourite flag is passed through as set.
            cartItemRequestBuilder.setRecurringPurchase(null);
            cartItemRequestBuilder.setIsFavouriteTicket(favouriteTicket);
            cartItemRequestBuilder.setNumberOfWeeks(drawDuration.getNumericValue());
            cartItemRequestBuilder.setNumberOfDraws(drawDuration.getNumericValue());
        }
        // A caller who set an offset of 0 and one who never set it produce the same request.
        if (drawOffset != -1) {
            cartItemRequestBuilder.setDrawOffset(drawOffset);
        } else {
            cartItemRequestBuilder.setDrawOffset(0);
        }

        return cartItemRequestBuilder.build();
    }

    private void prepare() {
        //do we need any preparation?
    }

    public boolean isReady() {
        // Both conditions must hold, so setReady(true) alone is not enough.
        return hasRequiredFields() && ready;
    }

    public boolean hasRequiredFields() {
        // Either game count satisfies the last clause; with only megaComboGames set, the check
        // passes and build() then sends numberOfGames as 0.
        return lottery != null && gameType != null
                && gameOffer != null && drawDuration != null
                && (numberOfGames != null || megaComboGames != null);
    }

    public void clearGames() {
        games.clear();
    }

    public int getDay() {
        return day;
    }

    public DrawDuration getDrawDuration() {
        return drawDuration;
    }

    public boolean isFavouriteTicket() {
        return favouriteTicket;
    }

    public Integer getNumberOfGames() {
        return numberOfGames;
    }

    public int getNumberOfDrawDays() {
        // Counts one entry per day decoded from the bitmask.
        return DrawDayType.daysFromBitmask(day).size();
    }

    public int getNumberOfDraws() {
        // Returns 0 with no duration, the numeric value for a Numeric duration, and 1 for any
        // other type, such as Autoplay.
        if (drawDuration == null) {
            return 0;
        }
        switch (drawDuration.getType()) {
            case Numeric:
                return drawDuration.getNumericValue();
            default:
                return 1;
        }
    }

    public int getGamesCountForGameType() {

        if (this.gameType == null) {
            return 0;
        }
        // MegaCombo reads megaComboGames and every other parsed type reads numberOfGames; an unset
        // count gives 0.
        switch (GameType.parse(gameType)) {
            case MegaCombo:
                return this.megaComboGames != null ? this.megaComboGames : 0;
            default:
                return  this.numberOfGames != null ? this.numberOfGames : 0;
        }
    }

    public LotteryCartItemBuilder setDay(int day) {
        this.day = day;
        return this;
    }

    public LotteryCartItemBuilder setDrawOffset(int drawOffset) {
        this.drawOffset = drawOffset;
        return this;
    }

    public LotteryCartItemBuilder setDrawDuration(DrawDuration drawDuration) {
        this.drawDuration = drawDuration;
        return this;
    }

    public LotteryCartItemBuilder setGameOffer(String gameOffer) {
        this.gameOffer = gameOffer;
        return this;
    }

    public LotteryCartItemBuilder setGameType(String gameType) {
        this.gameType = gameType;
        return this;
    }

    public LotteryCartItemBuilder setGames(List<CartGameDTO> games) {
        // Copying into a fresh ArrayList means later addGame or clearGames calls do not change the
        // caller's list, and changes the caller makes to its list do not reach the builder.
        this.games = new ArrayList<>(games);
        return this;
    }

    public LotteryCartItemBuilder setReady(boolean ready) {
        this.ready = ready;
        return this;
    }

    public LotteryCartItemBuilder setFavouriteTicket(boolean favouriteTicket) {
        this.favouriteTicket = favouriteTicket;
        return this;
    }

    public LotteryCartItemBuilder setLottery(Lottery lottery) {
        this.lottery = lottery;
        return this;
    }

    /**
     * Stores the count in megaComboGames, not numberOfGames, despite the parameter name.
     */
    public LotteryCartItemBuilder setMegaComboGames(int numberOfGames) {
        this.megaComboGames = numberOfGames;
        return this;
    }

    public LotteryCartItemBuilder setNumberOfGames(int numberOfGames) {
        this.numberOfGames = numberOfGames;
        return this;
    }

    public LotteryCartItemBuilder setStartDrawNumber(String drawNumber) {
        this.startDrawNumber = drawNumber;
        return this;
    }

    /**
     * Sets Standard game offer type and one of standard game types depending on lottery.
     *
     * Eg: {@link #setGameOffer(String)} with {@link GameOfferType#Standard} and {@link GameType#Standard} (or {@link GameType#StrikeStandard})
     *
     * @return same instance for chaining
     */
    public LotteryCartItemBuilder useStandardGameType() {
        // Switching on a null lottery throws NullPointerException, so setLottery must be called
        // before this.
        switch (this.lottery) {
            case LottoStrike:
                setGameOffer(GameOfferType.Standard.getLabel());
                setGameType(GameType.StrikeStandard.getKey());
                break;
            default:
                setGameOffer(GameOfferType.Standard.getLabel());
                setGameType(GameType.Standard.getKey());
        }
        return this;
    }
}
