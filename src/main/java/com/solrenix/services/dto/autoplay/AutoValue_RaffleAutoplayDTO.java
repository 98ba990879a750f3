/*
 * Holds one raffle autoplay record as a fixed set of final fields, all set once in the constructor
 * and read back through overriding getters on RaffleAutoplayDTO. Six properties are required and
 * rejected when null; the other fifteen may be null. The Moshi @Json annotations on the getters
 * give the snake_case JSON key for each property. equals, hashCode and toString cover all
 * twenty-one fields in the same order, and equals reads the other object only through its getters.
 */
package com.solrenix.services.dto.autoplay;

import com.solrenix.services.dto.AutoplayStatus;
import com.solrenix.services.dto.MinimumJackpotOptionDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Date;

/**
 * Final and package-private, so other code sees only the RaffleAutoplayDTO type and obtains
 * instances through code in this package.
 */
final class AutoValue_RaffleAutoplayDTO extends RaffleAutoplayDTO {

    /**
     * Required field: the constructor refuses null, so equals and hashCode call its methods
     * without a null branch.
     */
    private final String autoplayId;
    private final ProductType productType;
    private final String lotteryName;
    private final String lotteryId;
    /**
     * Optional field: may be null, and equals and hashCode handle that case with explicit null
     * branches.
     */
    private final Date nextPurchaseDate;
    private final Integer startDrawNo;
    private final Integer lastPurchasedDrawNo;
    private final Date lastPurchasedDrawDate;
    private final AutoplayStatus status;
    private final MonetaryAmountDTO minimumJackpotAmount;
    /**
     * Stored exactly as passed in and may be null; two instances with null lists compare equal.
     */
    private final ImmutableList<MinimumJackpotOptionDTO> minimumJackpotOptions;
    /**
     * A Boolean wrapper rather than a primitive, so null can be told apart from false.
     */
    private final Boolean quickpick;
    private final String randomPickName;
    /**
     * Readable only through the package-private isSocialSyndicateInternal, not through a public
     * getter.
     */
    private final Boolean socialSyndicate;
    private final MonetaryAmountDTO price;
    private final Integer nextDrawNo;
    private final Date nextDrawDate;
    private final MonetaryAmountDTO nextDrawPrizePool;
    private final String raffleOfferKey;
    private final String raffleOfferName;
    private final Integer numberOfTickets;

    /**
     * Arguments arrive in field-declaration order. The six required ones are checked in that same
     * order, so the first null among them decides the exception. For example, with a valid
     * autoplayId and productType but a null lotteryName, the message is "Null getLotteryName" and
     * no later argument is looked at.
     */
    AutoValue_RaffleAutoplayDTO(
            String autoplayId,
            ProductType productType,
            String lotteryName,
            String lotteryId,
            Date nextPurchaseDate,
            Integer startDrawNo,
            Integer lastPurchasedDrawNo,
            Date lastPurchasedDrawDate,
            AutoplayStatus status,
            MonetaryAmountDTO minimumJackpotAmount,
            ImmutableList<MinimumJackpotOptionDTO> minimumJackpotOptions,
            Boolean quickpick,
            String randomPickName,
            Boolean socialSyndicate,
            MonetaryAmountDTO price,
            Integer nextDrawNo,
            Date nextDrawDate,
            MonetaryAmountDTO nextDrawPrizePool,
            String raffleOfferKey,
            String raffleOfferName,
            Integer numberOfTickets) {
        // Each message names the getter of the rejected property rather than the parameter,
        // matching the labels toString prints.
        if (autoplayId == null) {
            throw new NullPointerException("Null getAutoplayId");
        }
        this.autoplayId = autoplayId;
        if (productType == null) {
            throw new NullPointerException("Null getProductType");
        }
        this.productType = productType;
        if (lotteryName == null) {
            throw new NullPointerException("Null getLotteryName");
        }
        this.lotteryName = lotteryName;
        if (lotteryId == null) {
            throw new NullPointerException("Null getLotteryId");
        }
        this.lotteryId = lotteryId;
        // The optional properties from here on are assigned without checks, so null passes through
        // to their getters.
        this.nextPurchaseDate = nextPurchaseDate;
        this.startDrawNo = startDrawNo;
        this.lastPurchasedDrawNo = lastPurchasedDrawNo;
        this.lastPurchasedDrawDate = lastPurchasedDrawDate;
        if (status == null) {
            throw new NullPointerException("Null getStatus");
        }
        this.status = status;
        this.minimumJackpotAmount = minimumJackpotAmount;
        this.minimumJackpotOptions = minimumJackpotOptions;
        this.quickpick = quickpick;
        this.randomPickName = randomPickName;
        this.socialSyndicate = socialSyndicate;
        this.price = price;
        this.nextDrawNo = nextDrawNo;
        this.nextDrawDate = nextDrawDate;
        this.nextDrawPrizePool = nextDrawPrizePool;
        // raffleOfferKey is required even though it comes after many optional fields. A null here
        // throws only after those fields are assigned, and the half-built object is never
        // returned.
        if (raffleOfferKey == null) {
            throw new NullPointerException("Null getRaffleOfferKey");
        }
        this.raffleOfferKey = raffleOfferKey;
        this.raffleOfferName = raffleOfferName;
        this.numberOfTickets = numberOfTickets;
    }

    /**
     * Maps this property to the JSON key "autoplay_id"; each following getter names its own key
     * the same way.
     */
    @Override
    @Json(
        name = "autoplay_id"
    )
    public String getAutoplayId() {
        return autoplayId;
    }

    @Override
    @Json(
        name = "product_type"
    )
    public ProductType getProductType() {
        return productType;
    }

    @Override
    @Json(
        name = "lottery_name"
    )
    public String getLotteryName() {
        return lotteryName;
    }

    @Override
    @Json(
        name = "lottery_id"
    )
    public String getLotteryId() {
        return lotteryId;
    }

    @Override
    @Json(
        name = "next_purchase_date"
    )
    public Date getNextPurchaseDate() {
        return nextPurchaseDate;
    }

    @Override
    @Json(
        name = "start_draw_no"
    )
    public Integer getStartDrawNo() {
        return startDrawNo;
    }

    @Override
    @Json(
        name = "last_purchased_draw_no"
    )
    public Integer getLastPurchasedDrawNo() {
        return lastPurchasedDrawNo;
    }

    @Override
    @Json(
        name = "last_purchased_draw_date"
    )
    public Date getLastPurchasedDrawDate() {
        return lastPurchasedDrawDate;
    }

    @Override
    @Json(
        name = "status"
    )
    public AutoplayStatus getStatus() {
        return status;
    }

    @Override
    @Json(
        name = "minimum_jackpot_amount"
    )
    public MonetaryAmountDTO getMinimumJackpotAmount() {
        return minimumJackpotAmount;
    }

    @Override
    @Json(
        name = "minimum_jackpot_options"
    )
    public ImmutableList<MinimumJackpotOptionDTO> getMinimumJackpotOptions() {
        return minimumJackpotOptions;
    }

    /**
     * The JSON key is "is_quickpick", and the result may be null when the value was not supplied.
     */
    @Override
    @Json(
        name = "is_quickpick"
    )
    public Boolean isQuickpick() {
        return quickpick;
    }

    @Override
    @Json(
        name = "random_pick_name"
    )
    public String getRandomPickName() {
        return randomPickName;
    }

    /**
     * Package-private override whose JSON key is "is_social_syndicate", so the value still takes
     * part in JSON mapping even though callers outside the package cannot call it.
     */
    @Override
    @Json(
        name = "is_social_syndicate"
    )
    Boolean isSocialSyndicateInternal() {
        return socialSyndicate;
    }

    @Override
    @Json(
        name = "price"
    )
    public MonetaryAmountDTO getPrice() {
        return price;
    }

    @Override
    @Json(
        name = "next_draw_no"
    )
    public Integer getNextDrawNo() {
        return nextDrawNo;
    }

    @Override
    @Json(
        name = "next_draw_date"
    )
    public Date getNextDrawDate() {
        return nextDrawDate;
    }

    @Override
    @Json(
        name = "next_draw_prize_pool"
    )
    public MonetaryAmountDTO getNextDrawPrizePool() {
        return nextDrawPrizePool;
    }

    @Override
    @Json(
        name = "raffle_offer_key"
    )
    public String getRaffleOfferKey() {
        return raffleOfferKey;
    }

    @Override
    @Json(
        name = "raffle_offer_name"
    )
    public String getRaffleOfferName() {
        return raffleOfferName;
    }

    @Override
    @Json(
        name = "number_of_tickets"
    )
    public Integer getNumberOfTickets() {
        return numberOfTickets;
    }

    /**
     * Labels each value with its getter name, including isSocialSyndicateInternal. Null fields
     * print as the text "null" through string concatenation rather than throwing.
     */
    @Override
    public String toString() {
        return "RaffleAutoplayDTO{"
                + "getAutoplayId=" + autoplayId + ", "
                + "getProductType=" + productType + ", "
                + "getLotteryName=" + lotteryName + ", "
                + "getLotteryId=" + lotteryId + ", "
                + "getNextPurchaseDate=" + nextPurchaseDate + ", "
                + "getStartDrawNo=" + startDrawNo + ", "
                + "getLastPurchasedDrawNo=" + lastPurchasedDrawNo + ", "
                + "getLastPurchasedDrawDate=" + lastPurchasedDrawDate + ", "
                + "getStatus=" + status + ", "
                + "getMinimumJackpotAmount=" + minimumJackpotAmount + ", "
                + "getMinimumJackpotOptions=" + minimumJackpotOptions + ", "
                + "isQuickpick=" + quickpick + ", "
                + "getRandomPickName=" + randomPickName + ", "
                + "isSocialSyndicateInternal=" + socialSyndicate + ", "
                + "getPrice=" + price + ", "
                + "getNextDrawNo=" + nextDrawNo + ", "
                + "getNextDrawDate=" + nextDrawDate + ", "
                + "getNextDrawPrizePool=" + nextDrawPrizePool + ", "
                + "getRaffleOfferKey=" + raffleOfferKey + ", "
                + "getRaffleOfferName=" + raffleOfferName + ", "
                + "getNumberOfTickets=" + numberOfTickets
                + "}";
    }

    /**
     * Two instances are equal only when all twenty-one properties match, checked in declaration
     * order; the && chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        // Identity short-cut: the same reference is equal without reading any field.
        if (o == this) {
            return true;
        }
        // The test is against the abstract type, so any RaffleAutoplayDTO can compare equal
        // through its getters. A null argument fails instanceof and falls through to false.
        if (o instanceof RaffleAutoplayDTO) {
            RaffleAutoplayDTO that = (RaffleAutoplayDTO) o;
            // Required fields call equals directly because they are never null here. Optional
            // fields take a branch: both null counts as equal, while this null and the other
            // non-null counts as unequal.
            return (this.autoplayId.equals(that.getAutoplayId()))
                    && (this.productType.equals(that.getProductType()))
                    && (this.lotteryName.equals(that.getLotteryName()))
                    && (this.lotteryId.equals(that.getLotteryId()))
                    && ((this.nextPurchaseDate == null) ? (that.getNextPurchaseDate() == null) : this.nextPurchaseDate.equals(that.getNextPurchaseDate()))
                    && ((this.startDrawNo == null) ? (that.getStartDrawNo() == null) : this.startDrawNo.equals(that.getStartDrawNo()))
                    && ((this.lastPurchasedDrawNo == null) ? (that.getLastPurchasedDrawNo() == null) : this.lastPurchasedDrawNo.equals(that.getLastPurchasedDrawNo()))
                    && ((this.lastPurchasedDrawDate == null) ? (that.getLastPurchasedDrawDate() == null) : this.lastPurchasedDrawDate.equals(that.getLastPurchasedDrawDate()))
                    && (this.status.equals(that.getStatus()))
                    && ((this.minimumJackpotAmount == null) ? (that.getMinimumJackpotAmount() == null) : this.minimumJackpotAmount.equals(that.getMinimumJackpotAmount()))
                    && ((this.minimumJackpotOptions == null) ? (that.getMinimumJackpotOptions() == null) : this.minimumJackpotOptions.equals(that.getMinimumJackpotOptions()))
                    && ((this.quickpick == null) ? (that.isQuickpick() == null) : this.quickpick.equals(that.isQuickpick()))
                    && ((this.randomPickName == null) ? (that.getRandomPickName() == null) : this.randomPickName.equals(that.getRandomPickName()))
                    && ((this.socialSyndicate == null) ? (that.isSocialSyndicateInternal() == null) : this.socialSyndicate.equals(that.isSocialSyndicateInternal()))
                    && ((this.price == null) ? (that.getPrice() == null) : this.price.equals(that.getPrice()))
                    && ((this.nextDrawNo == null) ? (that.getNextDrawNo() == null) : this.nextDrawNo.equals(that.getNextDrawNo()))
                    && ((this.nextDrawDate == null) ? (that.getNextDrawDate() == null) : this.nextDrawDate.equals(that.getNextDrawDate()))
                    && ((this.nextDrawPrizePool == null) ? (that.getNextDrawPrizePool() == null) : this.nextDrawPrizePool.equals(that.getNextDrawPrizePool()))
                    && (this.raffleOfferKey.equals(that.getRaffleOfferKey()))
                    && ((this.raffleOfferName == null) ? (that.getRaffleOfferName() == null) : this.raffleOfferName.equals(that.getRaffleOfferName()))
                    && ((this.numberOfTickets == null) ? (that.getNumberOfTickets() == null) : this.numberOfTickets.equals(that.getNumberOfTickets()));
        }
        // Any object that is not a RaffleAutoplayDTO, including null, is unequal.
        return false;
    }

    /**
     * Folds the same twenty-one fields that equals compares, in the same order, so two equal
     * instances of this class produce the same hash.
     */
    @Override
    public int hashCode() {
        // Starting from 1, each step multiplies by 1000003 and then XORs in one field's hash. For
        // example, if autoplayId.hashCode() is 5, the first step gives 1 * 1000003 = 1000003, and
        // 1000003 ^ 5 = 1000006. Overflow wraps around within int arithmetic without any error.
        int h = 1;
        h *= 1000003;
        h ^= this.autoplayId.hashCode();
        h *= 1000003;
        h ^= this.productType.hashCode();
        h *= 1000003;
        h ^= this.lotteryName.hashCode();
        h *= 1000003;
        h ^= this.lotteryId.hashCode();
        h *= 1000003;
        // An absent optional value contributes 0 to the XOR, so a null field still advances h
        // through the multiply before it.
        h ^= (this.nextPurchaseDate == null) ? 0 : this.nextPurchaseDate.hashCode();
        h *= 1000003;
        h ^= (this.startDrawNo == null) ? 0 : this.startDrawNo.hashCode();
        h *= 1000003;
        h ^= (this.lastPurchasedDrawNo == null) ? 0 : this.lastPurchasedDrawNo.hashCode();
        h *= 1000003;
        h ^= (this.lastPurchasedDrawDate == null) ? 0 : this.lastPurchasedDrawDate.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= (this.minimumJackpotAmount == null) ? 0 : this.minimumJackpotAmount.hashCode();
        h *= 1000003;
        h ^= (this.minimumJackpotOptions == null) ? 0 : this.minimumJackpotOptions.hashCode();
        h *= 1000003;
        h ^= (this.quickpick == null) ? 0 : this.quickpick.hashCode();
        h *= 1000003;
        h ^= (this.randomPickName == null) ? 0 : this.randomPickName.hashCode();
        h *= 1000003;
        h ^= (this.socialSyndicate == null) ? 0 : this.socialSyndicate.hashCode();
        h *= 1000003;
        h ^= (this.price == null) ? 0 : this.price.hashCode();
        h *= 1000003;
        h ^= (this.nextDrawNo == null) ? 0 : this.nextDrawNo.hashCode();
        h *= 1000003;
        h ^= (this.nextDrawDate == null) ? 0 : this.nextDrawDate.hashCode();
        h *= 1000003;
        h ^= (this.nextDrawPrizePool == null) ? 0 : this.nextDrawPrizePool.hashCode();
        h *= 1000003;
        // raffleOfferKey is required, so its hash is taken without a null branch, the same as the
        // other five required fields.
        h ^= this.raffleOfferKey.hashCode();
        h *= 1000003;
        h ^= (this.raffleOfferName == null) ? 0 : this.raffleOfferName.hashCode();
        h *= 1000003;
        h ^= (this.numberOfTickets == null) ? 0 : this.numberOfTickets.hashCode();
        // Returned as-is after the last field, with no further mixing step.
        return h;
    }
}
