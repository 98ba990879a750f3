/*
 * Holds an immutable pair of lists, game type info and division info. The constructor rejects a
 * null for either list, so the getters, equals and hashCode can use both fields without null
 * checks. Two instances are equal only when both lists equal their counterparts.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;

final class AutoValue_ProductPricingLotteryInfoDTO extends ProductPricingLotteryInfoDTO {

  private final ImmutableList<ProductPricingInfoGameTypeDTO> gameTypeInfoList;
  private final ImmutableList<ProductPricingInfoDivision> divisionInfoList;

  AutoValue_ProductPricingLotteryInfoDTO(
      ImmutableList<ProductPricingInfoGameTypeDTO> gameTypeInfoList,
      ImmutableList<ProductPricingInfoDivision> divisionInfoList) {
    // Checks run in parameter order, so when both lists are null the exception names
    // gameTypeInfoList.
    if (gameTypeInfoList == null) {
      throw new NullPointerException("Null gameTypeInfoList");
    }
    this.gameTypeInfoList = gameTypeInfoList;
    if (divisionInfoList == null) {
      throw new NullPointerException("Null divisionInfoList");
    }
    this.divisionInfoList = divisionInfoList;
  }

  @com.squareup.moshi.Json(name = "game_type_info")
  @Override
  public ImmutableList<ProductPricingInfoGameTypeDTO> getGameTypeInfoList() {
    return gameTypeInfoList;
  }

  /**
   * The JSON key is division_table, not a form of the property name divisionInfoList.
   */
  @com.squareup.moshi.Json(name = "division_table")
  @Override
  public ImmutableList<ProductPricingInfoDivision> getDivisionInfoList() {
    return divisionInfoList;
  }

  @Override
  public String toString() {
    return "ProductPricingLotteryInfoDTO{"
        + "gameTypeInfoList=" + gameTypeInfoList + ", "
        + "divisionInfoList=" + divisionInfoList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This accepts any ProductPricingLotteryInfoDTO, not only this class, and reads the other side
    // through its getters. List equality is left to the lists' own equals.
    if (o instanceof ProductPricingLotteryInfoDTO) {
      ProductPricingLotteryInfoDTO that = (ProductPricingLotteryInfoDTO) o;
      return (this.gameTypeInfoList.equals(that.getGameTypeInfoList()))
           && (this.divisionInfoList.equals(that.getDivisionInfoList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.gameTypeInfoList.hashCode();
    h *= 1000003;
    h ^= this.divisionInfoList.hashCode();
    return h;
  }

}
