/*
 * Models one draw as an abstract value type whose getters Moshi maps to JSON keys through @Json.
 * It adds predicates computed only from those getters: two inspect the number sets, isActive
 * delegates to isInProgress on the status, and hasCompleteDivisions checks prize pools before
 * deferring to isActive.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.draw.JackpotInfoDTO;
import com.solrenix.services.dto.draw.SubDrawDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

@JsonClass(generateAdapter = true)
public abstract class DrawDTO extends JumboCascadeDTO {

  @Json(name = "id")
  public abstract String getId();

  @Json(name = "name")
  public abstract String getName();

  @Json(name = "draw_no")
  public abstract String getNumber();

  @Json(name = "draw_date")
  public abstract Date getDrawDate();

  @Json(name = "stop_date")
  public abstract Date getStopDate();
  @Json(name = "status")
  public abstract DrawStatus getStatus();

  @Json(name = "prize_pool")
  public abstract MonetaryAmountDTO getPrizePool();
  @Json(name = "total_winners")
  public abstract Integer getTotalWinners();
  @Json(name = "total_prizes")
  public abstract MonetaryAmountDTO getTotalPrizes();
  @Json(name = "jackpot_info")
  public abstract JackpotInfoDTO getJackpotInfo();

  @Json(name = "play_url")
  public abstract String getPlayURL();
  
  /**
   * Add-ons are themselves DrawDTO values, each with its own number sets and divisions.
   */
  @Json(name = "addons")
  public abstract ImmutableList<DrawDTO> getAddOns();

  @Json(name = "number_sets")
  public abstract ImmutableList<NumberSetDTO> getNumberSets();

  @Json(name = "lottery_key")
  public abstract String getLotteryKey();

  @Json(name = "lottery")
  public abstract LotteryDTO getLotteryDTO();

  @Json(name = "divisions")
  public abstract ImmutableList<DivisionDTO> getDivisions();

  @Json(name = "customer_data")
  public abstract DrawCustomerDataDTO getCustomerData();

  @Json(name = "sub_draws")
  public abstract ImmutableList<SubDrawDTO> getSubDraws();

  public MonetaryAmountDTO getPrizePoolAmount() {
    return getPrizePool();
  }

  /**
   * False for a null or empty list, and false at the first set with null or empty numbers; sets
   * holding 3 and 0 numbers give false, while sets holding 5 and 2 give true.
   */
  public boolean hasNumbersInAllSets() {

    if (getNumberSets() == null || getNumberSets().isEmpty()) {

      return false;
    }

    int numberSetCount = getNumberSets().size();

    for (int i = 0; i < numberSetCount; i++) {

      ImmutableList<NumberDTO> numbers = getNumberSets().get(i).getNumbers();

      if (numbers == null || numbers.isEmpty()) {

        return false;
      }
    }

    return true;
  }

  /**
   * True only when the status is neither Closed nor Open.
   */
  public boolean isInProgress() {
    return !getStatus().equals(DrawStatus.Closed)
        && !getStatus().equals(DrawStatus.Open);
  }

  public boolean isActive() {
    return isInProgress();
  }

  /**
   * True at the first set whose isPartialResult() is true; a null or empty list gives false.
   */
  public boolean hasSpecialNumberSet() {

    if (getNumberSets() != null) {

      for (NumberSetDTO numberSet : getNumberSets()) {

        if (numberSet.isPartialResult()) {

          return true;
        }
      }
    }

    return false;
  }

  /**
   * False when the prize pool or the divisions are null, or when any division has 0 free games and
   * no prize pool; a division with 2 free games passes without a pool. Otherwise, including for an
   * empty division list, the result is isActive().
   */
  public boolean hasCompleteDivisions() {

    if (getPrizePool() == null || getDivisions() == null) {

      return false;
    }

    for (DivisionDTO division : getDivisions()) {

      if (division.getFreeGameCount() == 0 && division.getPrizePool() == null) {

        return false;
      }
    }

    return isActive();
  }
}
