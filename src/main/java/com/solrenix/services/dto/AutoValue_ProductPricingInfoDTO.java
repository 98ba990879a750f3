/*
 * Pairs a required key string with required lottery ticket pricing info as an immutable value. The
 * constructor checks both for null, so equals and hashCode use them directly without null guards.
 * The nested info's own equals and hashCode decide part of the result.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_ProductPricingInfoDTO extends ProductPricingInfoDTO {

  private final String key;

  private final ProductPricingLotteryInfoDTO lotteryTicketInfo;

  AutoValue_ProductPricingInfoDTO(
      String key,
      ProductPricingLotteryInfoDTO lotteryTicketInfo) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    // The key is checked first, so when both are null the exception names the key.
    if (lotteryTicketInfo == null) {
      throw new NullPointerException("Null lotteryTicketInfo");
    }
    this.lotteryTicketInfo = lotteryTicketInfo;
  }

  @Json(name = "key")
  @Override
  public String getKey() {
    return key;
  }

  @Json(name = "lottery_ticket")
  @Override
  public ProductPricingLotteryInfoDTO getLotteryTicketInfo() {
    return lotteryTicketInfo;
  }

  @Override
  public String toString() {
    return "ProductPricingInfoDTO{"
        + "key=" + key + ", "
        + "lotteryTicketInfo=" + lotteryTicketInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductPricingInfoDTO) {
      ProductPricingInfoDTO that = (ProductPricingInfoDTO) o;
      // Both sides are compared directly since neither field can be null after construction; the
      // other object's values come through its getters.
      return this.key.equals(that.getKey())
          && this.lotteryTicketInfo.equals(that.getLotteryTicketInfo());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    // The nested info is hashed after the key, in the same order in which equals compares them.
    h ^= this.lotteryTicketInfo.hashCode();
    return h;
  }

}
