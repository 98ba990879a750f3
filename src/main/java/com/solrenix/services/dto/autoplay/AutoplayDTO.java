package com.solrenix.services.dto.autoplay;

import com.solrenix.services.dto.AutoplayStatus;
import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.services.dto.MinimumJackpotOptionDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.misc.SafeCasts;
import com.solrenix.util.moshi.JumboPolymorphicJsonAdapterFactory;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;

import java.util.Date;

/**
 * The response containing your autoplay details
 */
public abstract class AutoplayDTO extends JumboCascadeDTO {


    /**
     * Subtype is chosen from the "product_type" JSON value. The keys of LotteryTicket,
     * RaffleTicket and SyndicateShare map to their subtypes, and any other value falls back to
     * UnknownAutoplayDTO. Register this factory with Moshi before parsing autoplays, and add a
     * withSubtype entry when a new subtype is introduced.
     */
    public static JsonAdapter.Factory createTypeAdapterFactory() {
        return JumboPolymorphicJsonAdapterFactory
            .of(AutoplayDTO.class, "product_type")
            .withSubtype(LotteryAutoplayDTO.class, ProductType.LotteryTicket.getKey())
            .withSubtype(RaffleAutoplayDTO.class, ProductType.RaffleTicket.getKey())
            .withSubtype(SyndicateAutoplayDTO.class, ProductType.SyndicateShare.getKey())
            .withFallbackType(UnknownAutoplayDTO.class);
    }

    @Json(name = "autoplay_id")
    public abstract String getAutoplayId();

    @Json(name = "product_type")
    public abstract ProductType getProductType();

    /**
     * Gets lottery name
     *
     * @return name of the lottery
     */
    @Json(name = "lottery_name")
    public abstract String getLotteryName();

    /**
     * Gets lottery id
     *
     * @return id of the lottery
     */
    @Json(name = "lottery_id")
    public abstract String getLotteryId();

    /**
     * Gets next purchase date
     *
     * @return next purchase date
     */
    @Json(name = "next_purchase_date")
    public abstract Date getNextPurchaseDate();

    /**
     * Gets start draw no
     *
     * @return start draw number
     */
    @Json(name = "start_draw_no")
    public abstract Integer getStartDrawNo();

    /**
     * Gets last purchased draw no
     *
     * @return  number of last purchased draw
     */
    @Json(name = "last_purchased_draw_no")
    public abstract Integer getLastPurchasedDrawNo();

    /**
     * Gets last purchased draw date
     *
     * @return date of last purchased draw
     */
    @Json(name = "last_purchased_draw_date")
    public abstract Date getLastPurchasedDrawDate();

    /**
     * Gets status
     *
     * @return current status of autoplay
     * @see AutoplayStatus
     */
    @Json(name = "status")
    public abstract AutoplayStatus getStatus();

    /**
     * Gets minimum jackpot amount
     *
     * @return  minimum jackpot amount that your autoplay is set up to play with
     */
    @Json(name = "minimum_jackpot_amount")
    public abstract MonetaryAmountDTO getMinimumJackpotAmount();

    /**
     * Gets minimum jackpot options
     *
     * @return list of possible minimum jackpot values
     */
    @Json(name = "minimum_jackpot_options")
    public abstract ImmutableList<MinimumJackpotOptionDTO> getMinimumJackpotOptions();

    /**
     * If the autoplay is a quickpick autoplay
     *
     * @return True if the autoplay is for a quickpick ticket, False otherwise
     */
    @Json(name = "is_quickpick")
    public abstract  Boolean isQuickpick();

    /**
     * Gets random pick name
     *
     * @return name of random pick logic
     */
    @Json(name = "random_pick_name")
    public abstract String getRandomPickName();

    /**
     * Raw "is_social_syndicate" value, which may be null; read it through isSocialSyndicate().
     */
    @Json(name = "is_social_syndicate")
    abstract Boolean isSocialSyndicateInternal();

    /**
     * Gets price
     *
     * @return price of the autoplay
     */
    @Json(name = "price")
    public abstract MonetaryAmountDTO getPrice();

    /**
     * Gets next draw no
     *
     * @return number of the next available draw
     */
    @Json(name = "next_draw_no")
    public abstract Integer getNextDrawNo();

    /**
     * Gets next draw date
     *
     * @return date of the next available draw
     */
    @Json(name = "next_draw_date")
    public abstract Date getNextDrawDate();

    /**
     * Gets next draw prize pool
     *
     * @return prize pool amount for the next available draw
     */
    @Json(name = "next_draw_prize_pool")
    public abstract MonetaryAmountDTO getNextDrawPrizePool();

    /**
     * One method per subtype, so adding a subtype means adding a method here and updating every
     * visitor. Each subtype's accept calls the method for its own type.
     */
    public interface AutoplayVisitor {

        void visitLottery(LotteryAutoplayDTO ticket);

        void visitSyndicate(SyndicateAutoplayDTO ticket);

        void visitRaffle(RaffleAutoplayDTO ticket);

        void visitUnknown(UnknownAutoplayDTO ticket);

    }

    public abstract void accept(AutoplayVisitor checker);

    /**
     * These narrowing helpers delegate to SafeCasts, which decides the result when the runtime
     * type differs. accept gives dispatch over all four types without a cast.
     */
    public LotteryAutoplayDTO asLotteryAutoplay() {
        return SafeCasts.cast(LotteryAutoplayDTO.class, this);
    }

    public RaffleAutoplayDTO asRaffleAutoplay() {
        return SafeCasts.cast(RaffleAutoplayDTO.class, this);
    }

    public SyndicateAutoplayDTO asSyndicateAutoplay() {
        return SafeCasts.cast(SyndicateAutoplayDTO.class, this);
    }

    public boolean isSocialSyndicate() {
        // A null flag counts as false, so a response without "is_social_syndicate" reads as not
        // social. The null check also avoids the NullPointerException that unboxing null would
        // throw.
        Boolean socialSyndicateInternal = isSocialSyndicateInternal();
        return socialSyndicateInternal != null && socialSyndicateInternal;
    }
}
