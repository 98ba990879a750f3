/*
 * Immutable value object for an autoplay whose product type has no dedicated subtype.
 * AutoplayDTO's adapter factory falls back to UnknownAutoplayDTO when the "product_type" key
 * matches none of the registered subtypes. The constructor takes all eighteen values in a fixed
 * order and requires five of them to be non-null. Each accessor returns its stored field under the
 * JSON name declared on AutoplayDTO. toString, equals and hashCode all cover the same eighteen
 * fields, so any field that is added must be added to all four places.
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
 * Declared final with a package-private constructor, so only code in this package can create
 * instances. Each field is assigned once and has no setter.
 */
final class AutoValue_UnknownAutoplayDTO extends UnknownAutoplayDTO {

  /**
   * Fields keep the getter names as they stand. Those for autoplayId, productType, lotteryName,
   * lotteryId and status are never null after construction; every other field may be null.
   */
  private final String getAutoplayId;

  private final ProductType getProductType;

  private final String getLotteryName;

  private final String getLotteryId;

  private final Date getNextPurchaseDate;

  private final Integer getStartDrawNo;

  private final Integer getLastPurchasedDrawNo;

  private final Date getLastPurchasedDrawDate;

  private final AutoplayStatus getStatus;

  private final MonetaryAmountDTO getMinimumJackpotAmount;

  private final ImmutableList<MinimumJackpotOptionDTO> getMinimumJackpotOptions;

  /**
   * A boxed Boolean with three states: true, false, or null when absent. isQuickpick() returns it
   * unchanged, without a default.
   */
  private final Boolean isQuickpick;

  private final String getRandomPickName;

  /**
   * Read through the package-private isSocialSyndicateInternal(). AutoplayDTO.isSocialSyndicate()
   * turns a null here into false.
   */
  private final Boolean isSocialSyndicateInternal;

  private final MonetaryAmountDTO getPrice;

  private final Integer getNextDrawNo;

  private final Date getNextDrawDate;

  private final MonetaryAmountDTO getNextDrawPrizePool;

  AutoValue_UnknownAutoplayDTO(
      String getAutoplayId,
      ProductType getProductType,
      String getLotteryName,
      String getLotteryId,
      Date getNextPurchaseDate,
      Integer getStartDrawNo,
      Integer getLastPurchasedDrawNo,
      Date getLastPurchasedDrawDate,
      AutoplayStatus getStatus,
      MonetaryAmountDTO getMinimumJackpotAmount,
      ImmutableList<MinimumJackpotOptionDTO> getMinimumJackpotOptions,
      Boolean isQuickpick,
      String getRandomPickName,
      Boolean isSocialSyndicateInternal,
      MonetaryAmountDTO getPrice,
      Integer getNextDrawNo,
      Date getNextDrawDate,
      MonetaryAmountDTO getNextDrawPrizePool) {
    // Null checks run in parameter order and throw before the field is set. If both the id and the
    // status are null, the message is "Null getAutoplayId", because the status check comes later.
    if (getAutoplayId == null) {
      throw new NullPointerException("Null getAutoplayId");
    }
    this.getAutoplayId = getAutoplayId;
    if (getProductType == null) {
      throw new NullPointerException("Null getProductType");
    }
    this.getProductType = getProductType;
    if (getLotteryName == null) {
      throw new NullPointerException("Null getLotteryName");
    }
    this.getLotteryName = getLotteryName;
    if (getLotteryId == null) {
      throw new NullPointerException("Null getLotteryId");
    }
    this.getLotteryId = getLotteryId;
    // Optional values are stored exactly as passed, null included, with no check.
    this.getNextPurchaseDate = getNextPurchaseDate;
    this.getStartDrawNo = getStartDrawNo;
    this.getLastPurchasedDrawNo = getLastPurchasedDrawNo;
    this.getLastPurchasedDrawDate = getLastPurchasedDrawDate;
    // Status is the last required value, so its check sits after the optional assignments that
    // precede it in the parameter list.
    if (getStatus == null) {
      throw new NullPointerException("Null getStatus");
    }
    this.getStatus = getStatus;
    this.getMinimumJackpotAmount = getMinimumJackpotAmount;
    this.getMinimumJackpotOptions = getMinimumJackpotOptions;
    this.isQuickpick = isQuickpick;
    this.getRandomPickName = getRandomPickName;
    this.isSocialSyndicateInternal = isSocialSyndicateInternal;
    this.getPrice = getPrice;
    this.getNextDrawNo = getNextDrawNo;
    this.getNextDrawDate = getNextDrawDate;
    this.getNextDrawPrizePool = getNextDrawPrizePool;
  }

  @Override
  @Json(name = "autoplay_id")
  public String getAutoplayId() {
    return getAutoplayId;
  }

  @Override
  @Json(name = "product_type")
  public ProductType getProductType() {
    return getProductType;
  }

  @Override
  @Json(name = "lottery_name")
  public String getLotteryName() {
    return getLotteryName;
  }

  @Override
  @Json(name = "lottery_id")
  public String getLotteryId() {
    return getLotteryId;
  }

  @Override
  @Json(name = "next_purchase_date")
  public Date getNextPurchaseDate() {
    return getNextPurchaseDate;
  }

  @Override
  @Json(name = "start_draw_no")
  public Integer getStartDrawNo() {
    return getStartDrawNo;
  }

  @Override
  @Json(name = "last_purchased_draw_no")
  public Integer getLastPurchasedDrawNo() {
    return getLastPurchasedDrawNo;
  }

  @Override
  @Json(name = "last_purchased_draw_date")
  public Date getLastPurchasedDrawDate() {
    return getLastPurchasedDrawDate;
  }

  @Override
  @Json(name = "status")
  public AutoplayStatus getStatus() {
    return getStatus;
  }

  @Override
  @Json(name = "minimum_jackpot_amount")
  public MonetaryAmountDTO getMinimumJackpotAmount() {
    return getMinimumJackpotAmount;
  }

  @Override
  @Json(name = "minimum_jackpot_options")
  public ImmutableList<MinimumJackpotOptionDTO> getMinimumJackpotOptions() {
    return getMinimumJackpotOptions;
  }

  @Override
  @Json(name = "is_quickpick")
  public Boolean isQuickpick() {
    return isQuickpick;
  }

  @Override
  @Json(name = "random_pick_name")
  public String getRandomPickName() {
    return getRandomPickName;
  }

  /**
   * Package-private like its abstract declaration. Outside the package, this value is reached
   * through AutoplayDTO.isSocialSyndicate(), which reads null as false.
   */
  @Override
  @Json(name = "is_social_syndicate")
  Boolean isSocialSyndicateInternal() {
    return isSocialSyndicateInternal;
  }

  @Override
  @Json(name = "price")
  public MonetaryAmountDTO getPrice() {
    return getPrice;
  }

  @Override
  @Json(name = "next_draw_no")
  public Integer getNextDrawNo() {
    return getNextDrawNo;
  }

  @Override
  @Json(name = "next_draw_date")
  public Date getNextDrawDate() {
    return getNextDrawDate;
  }

  @Override
  @Json(name = "next_draw_prize_pool")
  public MonetaryAmountDTO getNextDrawPrizePool() {
    return getNextDrawPrizePool;
  }

  @Override
  public String toString() {
    // Labels use the stored field names, prefixes included. Null optional values print as "null".
    return "UnknownAutoplayDTO{"
        + "getAutoplayId=" + getAutoplayId + ", "
        + "getProductType=" + getProductType + ", "
        + "getLotteryName=" + getLotteryName + ", "
        + "getLotteryId=" + getLotteryId + ", "
        + "getNextPurchaseDate=" + getNextPurchaseDate + ", "
        + "getStartDrawNo=" + getStartDrawNo + ", "
        + "getLastPurchasedDrawNo=" + getLastPurchasedDrawNo + ", "
        + "getLastPurchasedDrawDate=" + getLastPurchasedDrawDate + ", "
        + "getStatus=" + getStatus + ", "
        + "getMinimumJackpotAmount=" + getMinimumJackpotAmount + ", "
        + "getMinimumJackpotOptions=" + getMinimumJackpotOptions + ", "
        + "isQuickpick=" + isQuickpick + ", "
        + "getRandomPickName=" + getRandomPickName + ", "
        + "isSocialSyndicateInternal=" + isSocialSyndicateInternal + ", "
        + "getPrice=" + getPrice + ", "
        + "getNextDrawNo=" + getNextDrawNo + ", "
        + "getNextDrawDate=" + getNextDrawDate + ", "
        + "getNextDrawPrizePool=" + getNextDrawPrizePool
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-circuit that skips all eighteen comparisons when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // Accepts any UnknownAutoplayDTO, not only this class. The other side is read through its
    // accessors, so its own fields are never touched.
    if (o instanceof UnknownAutoplayDTO) {
      UnknownAutoplayDTO that = (UnknownAutoplayDTO) o;
      // The five required fields are compared with a direct equals, which is safe because the
      // constructor rejected null. Each optional field counts as equal when both sides are null or
      // when equals holds. If the other object returns null for a required field, the comparison
      // is false rather than an exception.
      return (this.getAutoplayId.equals(that.getAutoplayId()))
           && (this.getProductType.equals(that.getProductType()))
           && (this.getLotteryName.equals(that.getLotteryName()))
           && (this.getLotteryId.equals(that.getLotteryId()))
           && (this.getNextPurchaseDate == null ? that.getNextPurchaseDate() == null : this.getNextPurchaseDate.equals(that.getNextPurchaseDate()))
           && (this.getStartDrawNo == null ? that.getStartDrawNo() == null : this.getStartDrawNo.equals(that.getStartDrawNo()))
           && (this.getLastPurchasedDrawNo == null ? that.getLastPurchasedDrawNo() == null : this.getLastPurchasedDrawNo.equals(that.getLastPurchasedDrawNo()))
           && (this.getLastPurchasedDrawDate == null ? that.getLastPurchasedDrawDate() == null : this.getLastPurchasedDrawDate.equals(that.getLastPurchasedDrawDate()))
           && (this.getStatus.equals(that.getStatus()))
           && (this.getMinimumJackpotAmount == null ? that.getMinimumJackpotAmount() == null : this.getMinimumJackpotAmount.equals(that.getMinimumJackpotAmount()))
           && (this.getMinimumJackpotOptions == null ? that.getMinimumJackpotOptions() == null : this.getMinimumJackpotOptions.equals(that.getMinimumJackpotOptions()))
           && (this.isQuickpick == null ? that.isQuickpick() == null : this.isQuickpick.equals(that.isQuickpick()))
           && (this.getRandomPickName == null ? that.getRandomPickName() == null : this.getRandomPickName.equals(that.getRandomPickName()))
           && (this.isSocialSyndicateInternal == null ? that.isSocialSyndicateInternal() == null : this.isSocialSyndicateInternal.equals(that.isSocialSyndicateInternal()))
           && (this.getPrice == null ? that.getPrice() == null : this.getPrice.equals(that.getPrice()))
           && (this.getNextDrawNo == null ? that.getNextDrawNo() == null : this.getNextDrawNo.equals(that.getNextDrawNo()))
           && (this.getNextDrawDate == null ? that.getNextDrawDate() == null : this.getNextDrawDate.equals(that.getNextDrawDate()))
           && (this.getNextDrawPrizePool == null ? that.getNextDrawPrizePool() == null : this.getNextDrawPrizePool.equals(that.getNextDrawPrizePool()));
    }
    // Any other type, and null itself, is unequal, because instanceof fails on null.
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1; before each field is mixed in, it is multiplied by 1000003 and then
    // XORed with that field's hash. Example: for an autoplayId of "a" (String hash 97), the first
    // step gives 1 * 1000003 = 1000003, and 1000003 ^ 97 = 999970. Later multiplications overflow
    // and wrap silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= getAutoplayId.hashCode();
    h$ *= 1000003;
    h$ ^= getProductType.hashCode();
    h$ *= 1000003;
    h$ ^= getLotteryName.hashCode();
    h$ *= 1000003;
    h$ ^= getLotteryId.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0, matching how equals treats two nulls as equal.
    h$ ^= (getNextPurchaseDate == null) ? 0 : getNextPurchaseDate.hashCode();
    h$ *= 1000003;
    h$ ^= (getStartDrawNo == null) ? 0 : getStartDrawNo.hashCode();
    h$ *= 1000003;
    h$ ^= (getLastPurchasedDrawNo == null) ? 0 : getLastPurchasedDrawNo.hashCode();
    h$ *= 1000003;
    h$ ^= (getLastPurchasedDrawDate == null) ? 0 : getLastPurchasedDrawDate.hashCode();
    h$ *= 1000003;
    h$ ^= getStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (getMinimumJackpotAmount == null) ? 0 : getMinimumJackpotAmount.hashCode();
    h$ *= 1000003;
    h$ ^= (getMinimumJackpotOptions == null) ? 0 : getMinimumJackpotOptions.hashCode();
    h$ *= 1000003;
    h$ ^= (isQuickpick == null) ? 0 : isQuickpick.hashCode();
    h$ *= 1000003;
    h$ ^= (getRandomPickName == null) ? 0 : getRandomPickName.hashCode();
    h$ *= 1000003;
    h$ ^= (isSocialSyndicateInternal == null) ? 0 : isSocialSyndicateInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (getPrice == null) ? 0 : getPrice.hashCode();
    h$ *= 1000003;
    h$ ^= (getNextDrawNo == null) ? 0 : getNextDrawNo.hashCode();
    h$ *= 1000003;
    h$ ^= (getNextDrawDate == null) ? 0 : getNextDrawDate.hashCode();
    h$ *= 1000003;
    h$ ^= (getNextDrawPrizePool == null) ? 0 : getNextDrawPrizePool.hashCode();
    // Uses the same fields as equals, in constructor order, so equal objects always get equal
    // hashes.
    return h$;
  }

}
