/*
 * Holds the common fields of a favourite item with no extra game details: a favourite id and
 * lottery id that must not be null, plus five optional values. Getters return the stored fields
 * under their @Json key names. equals, hashCode and toString all cover the same seven values in
 * one order.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

/**
 * Package-private and final, so code outside this package sees instances only as
 * FavouriteUnknownItemDTO.
 */
final class AutoValue_FavouriteUnknownItemDTO extends FavouriteUnknownItemDTO {

  private final String favouriteId;

  private final String lotteryId;

  private final String productTypeRaw;

  private final String lotteryName;

  private final MonetaryAmountDTO price;

  private final String name;

  /**
   * Boxed so null can mark a replay flag that was never supplied.
   */
  private final Boolean canReplayInternal;

  AutoValue_FavouriteUnknownItemDTO(
      String favouriteId,
      String lotteryId,
      String productTypeRaw,
      String lotteryName,
      MonetaryAmountDTO price,
      String name,
      Boolean canReplayInternal) {
    // The id is checked before the lottery id, so when both are null the message reads "Null
    // getFavouriteId".
    if (favouriteId == null) {
      throw new NullPointerException("Null getFavouriteId");
    }
    this.favouriteId = favouriteId;
    if (lotteryId == null) {
      throw new NullPointerException("Null getLotteryId");
    }
    this.lotteryId = lotteryId;
    // The five remaining values are stored without checks and may be null.
    this.productTypeRaw = productTypeRaw;
    this.lotteryName = lotteryName;
    this.price = price;
    this.name = name;
    this.canReplayInternal = canReplayInternal;
  }

  /**
   * Reads the favourite id from the JSON key "autoplay_id", not from a key matching the property
   * name.
   */
  @Json(name = "autoplay_id")
  @Override
  public String getFavouriteId() {
    return favouriteId;
  }

  @Json(name = "lottery_id")
  @Override
  public String getLotteryId() {
    return lotteryId;
  }

  @Json(name = "product_type")
  @Override
  public String getProductTypeRaw() {
    return productTypeRaw;
  }

  @Json(name = "lottery_name")
  @Override
  public String getLotteryName() {
    return lotteryName;
  }

  @Json(name = "price")
  @Override
  public MonetaryAmountDTO getPrice() {
    return price;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "can_replay")
  @Override
  public Boolean canReplayInternal() {
    return canReplayInternal;
  }

  @Override
  public String toString() {
    // Null fields print as "null".
    return "FavouriteUnknownItemDTO{"
        + "getFavouriteId=" + favouriteId + ", "
        + "getLotteryId=" + lotteryId + ", "
        + "getProductTypeRaw=" + productTypeRaw + ", "
        + "getLotteryName=" + lotteryName + ", "
        + "getPrice=" + price + ", "
        + "getName=" + name + ", "
        + "canReplayInternal=" + canReplayInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FavouriteUnknownItemDTO and compares through its getters; optional fields match
    // when both are null.
    if (o instanceof FavouriteUnknownItemDTO) {
      FavouriteUnknownItemDTO that = (FavouriteUnknownItemDTO) o;
      return this.favouriteId.equals(that.getFavouriteId())
          && this.lotteryId.equals(that.getLotteryId())
          && (this.productTypeRaw == null ? that.getProductTypeRaw() == null : this.productTypeRaw.equals(that.getProductTypeRaw()))
          && (this.lotteryName == null ? that.getLotteryName() == null : this.lotteryName.equals(that.getLotteryName()))
          && (this.price == null ? that.getPrice() == null : this.price.equals(that.getPrice()))
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.canReplayInternal == null ? that.canReplayInternal() == null : this.canReplayInternal.equals(that.canReplayInternal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, using 0 for a null field, so
    // that objects equal under equals hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.favouriteId.hashCode();
    h *= 1000003;
    h ^= this.lotteryId.hashCode();
    h *= 1000003;
    h ^= (productTypeRaw == null) ? 0 : this.productTypeRaw.hashCode();
    h *= 1000003;
    h ^= (lotteryName == null) ? 0 : this.lotteryName.hashCode();
    h *= 1000003;
    h ^= (price == null) ? 0 : this.price.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (canReplayInternal == null) ? 0 : this.canReplayInternal.hashCode();
    return h;
  }

}
