/*
 * Holds one syndicate autoplay record as an immutable value, with the @Json annotation on each
 * accessor giving the snake_case JSON property name for that value. The constructor requires six
 * fields to be non-null and stores the other seventeen as given, nulls included. The accessors
 * return the stored fields unchanged, and toString, equals and hashCode all read the same
 * twenty-three fields in the same order. A field added here therefore has to go into the
 * constructor, an accessor and all three of those methods, or equality and hashing fall out of
 * step.
 */
package com.solrenix.services.dto.autoplay;

import com.solrenix.services.dto.AutoplayStatus;
import com.solrenix.services.dto.MinimumJackpotOptionDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Being final and package-private, it can be built only by code in this package, and no subclass
 * can alter its equality or hashing.
 */
final class AutoValue_SyndicateAutoplayDTO extends SyndicateAutoplayDTO {

  /**
   * autoplayId, productType, lotteryName, lotteryId, status and syndicateId are the required
   * fields: the constructor rejects null for them, which is why equals and hashCode call their
   * methods without a null guard.
   */
  private final String autoplayId;

  private final ProductType productType;

  private final String lotteryName;

  private final String lotteryId;

  /**
   * Dates are compared with Date.equals in equals, so two records match only if these hold the
   * same millisecond instant.
   */
  private final Date nextPurchaseDate;

  private final Integer startDrawNo;

  private final Integer lastPurchasedDrawNo;

  private final Date lastPurchasedDrawDate;

  private final AutoplayStatus status;

  private final MonetaryAmountDTO minimumJackpotAmount;

  private final ImmutableList<MinimumJackpotOptionDTO> minimumJackpotOptions;

  /**
   * A nullable Boolean has three states for equals and hashCode: null is not treated as FALSE, so
   * a record with null quickpick differs from one with FALSE.
   */
  private final Boolean quickpick;

  private final String randomPickName;

  private final Boolean socialSyndicate;

  private final MonetaryAmountDTO price;

  private final Integer nextDrawNo;

  private final Date nextDrawDate;

  private final MonetaryAmountDTO nextDrawPrizePool;

  private final String syndicateId;

  private final String syndicateName;

  private final Integer numberOfShares;

  private final Integer numberOfWeeks;

  /**
   * BigDecimal.equals also compares scale, so costs of 2.5 and 2.50 make two otherwise identical
   * records unequal and usually give different hashes.
   */
  private final BigDecimal costPerShare;

  /**
   * Checks run in parameter order, so when several required values are null the exception names
   * the first one; with both lotteryId and status null the message is "Null getLotteryId".
   * Parameters without a check accept null.
   */
  AutoValue_SyndicateAutoplayDTO(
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
      String syndicateId,
      String syndicateName,
      Integer numberOfShares,
      Integer numberOfWeeks,
      BigDecimal costPerShare) {
    // The message names the accessor rather than the parameter, which is what appears in the stack
    // trace when a caller omits a required value.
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
    // Optional values such as dates, draw numbers and amounts are stored without checks, so their
    // accessors may return null.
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
    if (syndicateId == null) {
      throw new NullPointerException("Null getSyndicateId");
    }
    this.syndicateId = syndicateId;
    this.syndicateName = syndicateName;
    this.numberOfShares = numberOfShares;
    this.numberOfWeeks = numberOfWeeks;
    this.costPerShare = costPerShare;
  }

  @Override
  @Json(name = "autoplay_id")
  public String getAutoplayId() {
    return autoplayId;
  }

  @Override
  @Json(name = "product_type")
  public ProductType getProductType() {
    return productType;
  }

  @Override
  @Json(name = "lottery_name")
  public String getLotteryName() {
    return lotteryName;
  }

  @Override
  @Json(name = "lottery_id")
  public String getLotteryId() {
    return lotteryId;
  }

  @Override
  @Json(name = "next_purchase_date")
  public Date getNextPurchaseDate() {
    return nextPurchaseDate;
  }

  @Override
  @Json(name = "start_draw_no")
  public Integer getStartDrawNo() {
    return startDrawNo;
  }

  @Override
  @Json(name = "last_purchased_draw_no")
  public Integer getLastPurchasedDrawNo() {
    return lastPurchasedDrawNo;
  }

  @Override
  @Json(name = "last_purchased_draw_date")
  public Date getLastPurchasedDrawDate() {
    return lastPurchasedDrawDate;
  }

  @Override
  @Json(name = "status")
  public AutoplayStatus getStatus() {
    return status;
  }

  @Override
  @Json(name = "minimum_jackpot_amount")
  public MonetaryAmountDTO getMinimumJackpotAmount() {
    return minimumJackpotAmount;
  }

  @Override
  @Json(name = "minimum_jackpot_options")
  public ImmutableList<MinimumJackpotOptionDTO> getMinimumJackpotOptions() {
    return minimumJackpotOptions;
  }

  @Override
  @Json(name = "is_quickpick")
  public Boolean isQuickpick() {
    return quickpick;
  }

  @Override
  @Json(name = "random_pick_name")
  public String getRandomPickName() {
    return randomPickName;
  }

  /**
   * Package-private, unlike the other accessors, yet it still carries the is_social_syndicate JSON
   * name; equals can call it on the other object because SyndicateAutoplayDTO is in this package.
   */
  @Override
  @Json(name = "is_social_syndicate")
  Boolean isSocialSyndicateInternal() {
    return socialSyndicate;
  }

  @Override
  @Json(name = "price")
  public MonetaryAmountDTO getPrice() {
    return price;
  }

  @Override
  @Json(name = "next_draw_no")
  public Integer getNextDrawNo() {
    return nextDrawNo;
  }

  @Override
  @Json(name = "next_draw_date")
  public Date getNextDrawDate() {
    return nextDrawDate;
  }

  @Override
  @Json(name = "next_draw_prize_pool")
  public MonetaryAmountDTO getNextDrawPrizePool() {
    return nextDrawPrizePool;
  }

  @Override
  @Json(name = "syndicate_id")
  public String getSyndicateId() {
    return syndicateId;
  }

  @Override
  @Json(name = "syndicate_name")
  public String getSyndicateName() {
    return syndicateName;
  }

  @Override
  @Json(name = "number_of_shares")
  public Integer getNumberOfSharesInternal() {
    return numberOfShares;
  }

  @Override
  @Json(name = "number_of_weeks")
  public Integer getNumberOfWeeksInternal() {
    return numberOfWeeks;
  }

  @Override
  @Json(name = "cost_per_share")
  public BigDecimal getCostPerShare() {
    return costPerShare;
  }

  /**
   * Each value is labelled with its accessor name; null fields print as "null" through string
   * concatenation, and money, list and status values print through their own toString.
   */
  @Override
  public String toString() {
    return "SyndicateAutoplayDTO{"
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
         + "getSyndicateId=" + syndicateId + ", "
         + "getSyndicateName=" + syndicateName + ", "
         + "getNumberOfSharesInternal=" + numberOfShares + ", "
         + "getNumberOfWeeksInternal=" + numberOfWeeks + ", "
         + "getCostPerShare=" + costPerShare
        + "}";
  }

  /**
   * Accepts any SyndicateAutoplayDTO, not just this class, and reads the other side through its
   * accessors, so a different implementation is compared by what its accessors return.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without reaching the field
    // checks.
    if (o instanceof SyndicateAutoplayDTO) {
      SyndicateAutoplayDTO that = (SyndicateAutoplayDTO) o;
      // Required fields are compared directly since they cannot be null; optional ones go through
      // a ternary where two nulls match and one null against a value does not. The && chain stops
      // at the first field that differs, in the order listed.
      return this.autoplayId.equals(that.getAutoplayId())
          && this.productType.equals(that.getProductType())
          && this.lotteryName.equals(that.getLotteryName())
          && this.lotteryId.equals(that.getLotteryId())
          && (this.nextPurchaseDate == null ? that.getNextPurchaseDate() == null : this.nextPurchaseDate.equals(that.getNextPurchaseDate()))
          && (this.startDrawNo == null ? that.getStartDrawNo() == null : this.startDrawNo.equals(that.getStartDrawNo()))
          && (this.lastPurchasedDrawNo == null ? that.getLastPurchasedDrawNo() == null : this.lastPurchasedDrawNo.equals(that.getLastPurchasedDrawNo()))
          && (this.lastPurchasedDrawDate == null ? that.getLastPurchasedDrawDate() == null : this.lastPurchasedDrawDate.equals(that.getLastPurchasedDrawDate()))
          && this.status.equals(that.getStatus())
          && (this.minimumJackpotAmount == null ? that.getMinimumJackpotAmount() == null : this.minimumJackpotAmount.equals(that.getMinimumJackpotAmount()))
          && (this.minimumJackpotOptions == null ? that.getMinimumJackpotOptions() == null : this.minimumJackpotOptions.equals(that.getMinimumJackpotOptions()))
          && (this.quickpick == null ? that.isQuickpick() == null : this.quickpick.equals(that.isQuickpick()))
          && (this.randomPickName == null ? that.getRandomPickName() == null : this.randomPickName.equals(that.getRandomPickName()))
          && (this.socialSyndicate == null ? that.isSocialSyndicateInternal() == null : this.socialSyndicate.equals(that.isSocialSyndicateInternal()))
          && (this.price == null ? that.getPrice() == null : this.price.equals(that.getPrice()))
          && (this.nextDrawNo == null ? that.getNextDrawNo() == null : this.nextDrawNo.equals(that.getNextDrawNo()))
          && (this.nextDrawDate == null ? that.getNextDrawDate() == null : this.nextDrawDate.equals(that.getNextDrawDate()))
          && (this.nextDrawPrizePool == null ? that.getNextDrawPrizePool() == null : this.nextDrawPrizePool.equals(that.getNextDrawPrizePool()))
          && this.syndicateId.equals(that.getSyndicateId())
          && (this.syndicateName == null ? that.getSyndicateName() == null : this.syndicateName.equals(that.getSyndicateName()))
          && (this.numberOfShares == null ? that.getNumberOfSharesInternal() == null : this.numberOfShares.equals(that.getNumberOfSharesInternal()))
          && (this.numberOfWeeks == null ? that.getNumberOfWeeksInternal() == null : this.numberOfWeeks.equals(that.getNumberOfWeeksInternal()))
          && (this.costPerShare == null ? that.getCostPerShare() == null : this.costPerShare.equals(that.getCostPerShare()));
    }
    return false;
  }

  /**
   * Starts from 1 and, for every field in declaration order, multiplies by 1000003 and then XORs
   * in that field's hash, with null contributing 0; int overflow simply wraps. Equal field values
   * give equal hashes, keeping it consistent with equals.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Worked example: with autoplayId "A", whose String hash is 65, h$ becomes 1000003 ^ 65 =
    // 999938 before the next multiply.
    h$ ^= this.autoplayId.hashCode();
    h$ *= 1000003;
    h$ ^= this.productType.hashCode();
    h$ *= 1000003;
    h$ ^= this.lotteryName.hashCode();
    h$ *= 1000003;
    h$ ^= this.lotteryId.hashCode();
    h$ *= 1000003;
    h$ ^= (nextPurchaseDate == null) ? 0 : this.nextPurchaseDate.hashCode();
    h$ *= 1000003;
    h$ ^= (startDrawNo == null) ? 0 : this.startDrawNo.hashCode();
    h$ *= 1000003;
    h$ ^= (lastPurchasedDrawNo == null) ? 0 : this.lastPurchasedDrawNo.hashCode();
    h$ *= 1000003;
    h$ ^= (lastPurchasedDrawDate == null) ? 0 : this.lastPurchasedDrawDate.hashCode();
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (minimumJackpotAmount == null) ? 0 : this.minimumJackpotAmount.hashCode();
    h$ *= 1000003;
    h$ ^= (minimumJackpotOptions == null) ? 0 : this.minimumJackpotOptions.hashCode();
    h$ *= 1000003;
    h$ ^= (quickpick == null) ? 0 : this.quickpick.hashCode();
    h$ *= 1000003;
    h$ ^= (randomPickName == null) ? 0 : this.randomPickName.hashCode();
    h$ *= 1000003;
    h$ ^= (socialSyndicate == null) ? 0 : this.socialSyndicate.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : this.price.hashCode();
    h$ *= 1000003;
    h$ ^= (nextDrawNo == null) ? 0 : this.nextDrawNo.hashCode();
    h$ *= 1000003;
    h$ ^= (nextDrawDate == null) ? 0 : this.nextDrawDate.hashCode();
    h$ *= 1000003;
    h$ ^= (nextDrawPrizePool == null) ? 0 : this.nextDrawPrizePool.hashCode();
    h$ *= 1000003;
    h$ ^= this.syndicateId.hashCode();
    h$ *= 1000003;
    h$ ^= (syndicateName == null) ? 0 : this.syndicateName.hashCode();
    h$ *= 1000003;
    h$ ^= (numberOfShares == null) ? 0 : this.numberOfShares.hashCode();
    h$ *= 1000003;
    h$ ^= (numberOfWeeks == null) ? 0 : this.numberOfWeeks.hashCode();
    h$ *= 1000003;
    h$ ^= (costPerShare == null) ? 0 : this.costPerShare.hashCode();
    // The result depends on the order of these steps, so reordering them changes every hash while
    // still agreeing with equals.
    return h$;
  }

}
