/*
 * Holds one draw's values in final fields. Each getter carries a Moshi @Json key, so JSON names
 * such as draw_no, addons and sub_draws map onto these properties. The constructor rejects a null
 * id, status or lotteryDTO and accepts null for the other fifteen fields. equals, hashCode and
 * toString all read the same eighteen fields in declaration order, and they skip the null test
 * only for the three fields the constructor already guarantees.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.draw.JackpotInfoDTO;
import com.solrenix.services.dto.draw.SubDrawDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Date;

@SuppressWarnings("ConstantConditions")
abstract class $AutoValue_DrawDTO extends DrawDTO {

  private final String id;

  private final String name;

  private final String number;

  private final Date drawDate;

  private final Date stopDate;

  private final DrawStatus status;

  private final MonetaryAmountDTO prizePool;

  private final Integer totalWinners;

  private final MonetaryAmountDTO totalPrizes;

  private final JackpotInfoDTO jackpotInfo;

  private final String playURL;

  /**
   * An add-on is itself a DrawDTO, so a draw can hold further draws in this list, and toString
   * prints them nested inside the outer one.
   */
  private final ImmutableList<DrawDTO> addOns;

  private final ImmutableList<NumberSetDTO> numberSets;

  private final String lotteryKey;

  private final LotteryDTO lotteryDTO;

  private final ImmutableList<DivisionDTO> divisions;

  private final DrawCustomerDataDTO customerData;

  private final ImmutableList<SubDrawDTO> subDraws;

  /**
   * Parameters follow the field order exactly. Swapping two arguments of the same type, such as
   * drawDate and stopDate, still compiles but stores each value under the other's key.
   */
  $AutoValue_DrawDTO(
      String id,
      String name,
      String number,
      Date drawDate,
      Date stopDate,
      DrawStatus status,
      MonetaryAmountDTO prizePool,
      Integer totalWinners,
      MonetaryAmountDTO totalPrizes,
      JackpotInfoDTO jackpotInfo,
      String playURL,
      ImmutableList<DrawDTO> addOns,
      ImmutableList<NumberSetDTO> numberSets,
      String lotteryKey,
      LotteryDTO lotteryDTO,
      ImmutableList<DivisionDTO> divisions,
      DrawCustomerDataDTO customerData,
      ImmutableList<SubDrawDTO> subDraws) {
    // id, status and lotteryDTO are the required values. Each null check throws a
    // NullPointerException naming the field, for example "Null id", before any later field is set.
    // That guarantee is what lets equals and hashCode call methods on these three without testing
    // for null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.name = name;
    this.number = number;
    this.drawDate = drawDate;
    this.stopDate = stopDate;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.prizePool = prizePool;
    this.totalWinners = totalWinners;
    this.totalPrizes = totalPrizes;
    this.jackpotInfo = jackpotInfo;
    this.playURL = playURL;
    this.addOns = addOns;
    this.numberSets = numberSets;
    this.lotteryKey = lotteryKey;
    if (lotteryDTO == null) {
      throw new NullPointerException("Null lotteryDTO");
    }
    this.lotteryDTO = lotteryDTO;
    this.divisions = divisions;
    this.customerData = customerData;
    this.subDraws = subDraws;
  }

  @Json(name = "id")
  @Override
  public String getId() {
    return id;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  /**
   * The JSON key draw_no differs from the Java name number, so renaming the key changes what Moshi
   * reads and writes while renaming the getter does not.
   */
  @Json(name = "draw_no")
  @Override
  public String getNumber() {
    return number;
  }

  @Json(name = "draw_date")
  @Override
  public Date getDrawDate() {
    return drawDate;
  }

  @Json(name = "stop_date")
  @Override
  public Date getStopDate() {
    return stopDate;
  }

  @Json(name = "status")
  @Override
  public DrawStatus getStatus() {
    return status;
  }

  @Json(name = "prize_pool")
  @Override
  public MonetaryAmountDTO getPrizePool() {
    return prizePool;
  }

  @Json(name = "total_winners")
  @Override
  public Integer getTotalWinners() {
    return totalWinners;
  }

  @Json(name = "total_prizes")
  @Override
  public MonetaryAmountDTO getTotalPrizes() {
    return totalPrizes;
  }

  @Json(name = "jackpot_info")
  @Override
  public JackpotInfoDTO getJackpotInfo() {
    return jackpotInfo;
  }

  @Json(name = "play_url")
  @Override
  public String getPlayURL() {
    return playURL;
  }

  /**
   * The JSON key is addons, in lower case without a separator, unlike the camel-case getter name.
   */
  @Json(name = "addons")
  @Override
  public ImmutableList<DrawDTO> getAddOns() {
    return addOns;
  }

  @Json(name = "number_sets")
  @Override
  public ImmutableList<NumberSetDTO> getNumberSets() {
    return numberSets;
  }

  @Json(name = "lottery_key")
  @Override
  public String getLotteryKey() {
    return lotteryKey;
  }

  /**
   * The JSON key is lottery, while the getter and field carry a DTO suffix. A separate lottery_key
   * string is stored in lotteryKey.
   */
  @Json(name = "lottery")
  @Override
  public LotteryDTO getLotteryDTO() {
    return lotteryDTO;
  }

  @Json(name = "divisions")
  @Override
  public ImmutableList<DivisionDTO> getDivisions() {
    return divisions;
  }

  @Json(name = "customer_data")
  @Override
  public DrawCustomerDataDTO getCustomerData() {
    return customerData;
  }

  @Json(name = "sub_draws")
  @Override
  public ImmutableList<SubDrawDTO> getSubDraws() {
    return subDraws;
  }

  @Override
  public String toString() {
    // Every field is printed in declaration order, and nulls appear as the text null. For example,
    // a draw with no name prints name=null between id and number.
    return "DrawDTO{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "number=" + number + ", "
        + "drawDate=" + drawDate + ", "
        + "stopDate=" + stopDate + ", "
        + "status=" + status + ", "
        + "prizePool=" + prizePool + ", "
        + "totalWinners=" + totalWinners + ", "
        + "totalPrizes=" + totalPrizes + ", "
        + "jackpotInfo=" + jackpotInfo + ", "
        + "playURL=" + playURL + ", "
        + "addOns=" + addOns + ", "
        + "numberSets=" + numberSets + ", "
        + "lotteryKey=" + lotteryKey + ", "
        + "lotteryDTO=" + lotteryDTO + ", "
        + "divisions=" + divisions + ", "
        + "customerData=" + customerData + ", "
        + "subDraws=" + subDraws
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract DrawDTO, not this class. Any DrawDTO whose getters return
    // equal values counts as equal, because the other side is always read through its getters
    // rather than its fields.
    if (o instanceof DrawDTO) {
      DrawDTO that = (DrawDTO) o;
      // Required fields are compared directly. Each nullable field matches only when both sides
      // are null or when equals holds. The && chain stops at the first field that differs.
      return (this.id.equals(that.getId()))
           && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
           && (this.number == null ? that.getNumber() == null : this.number.equals(that.getNumber()))
           && (this.drawDate == null ? that.getDrawDate() == null : this.drawDate.equals(that.getDrawDate()))
           && (this.stopDate == null ? that.getStopDate() == null : this.stopDate.equals(that.getStopDate()))
           && (this.status.equals(that.getStatus()))
           && (this.prizePool == null ? that.getPrizePool() == null : this.prizePool.equals(that.getPrizePool()))
           && (this.totalWinners == null ? that.getTotalWinners() == null : this.totalWinners.equals(that.getTotalWinners()))
           && (this.totalPrizes == null ? that.getTotalPrizes() == null : this.totalPrizes.equals(that.getTotalPrizes()))
           && (this.jackpotInfo == null ? that.getJackpotInfo() == null : this.jackpotInfo.equals(that.getJackpotInfo()))
           && (this.playURL == null ? that.getPlayURL() == null : this.playURL.equals(that.getPlayURL()))
           && (this.addOns == null ? that.getAddOns() == null : this.addOns.equals(that.getAddOns()))
           && (this.numberSets == null ? that.getNumberSets() == null : this.numberSets.equals(that.getNumberSets()))
           && (this.lotteryKey == null ? that.getLotteryKey() == null : this.lotteryKey.equals(that.getLotteryKey()))
           && (this.lotteryDTO.equals(that.getLotteryDTO()))
           && (this.divisions == null ? that.getDivisions() == null : this.divisions.equals(that.getDivisions()))
           && (this.customerData == null ? that.getCustomerData() == null : this.customerData.equals(that.getCustomerData()))
           && (this.subDraws == null ? that.getSubDraws() == null : this.subDraws.equals(that.getSubDraws()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, with null counting as 0. After the
    // id step, h is 1000003 ^ id.hashCode(). The int product wraps on overflow. Null fields still
    // get a multiply, so a field's position affects the result. The fields are the same ones
    // equals compares, so equal draws hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.number == null) ? 0 : this.number.hashCode();
    h *= 1000003;
    h ^= (this.drawDate == null) ? 0 : this.drawDate.hashCode();
    h *= 1000003;
    h ^= (this.stopDate == null) ? 0 : this.stopDate.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (this.prizePool == null) ? 0 : this.prizePool.hashCode();
    h *= 1000003;
    h ^= (this.totalWinners == null) ? 0 : this.totalWinners.hashCode();
    h *= 1000003;
    h ^= (this.totalPrizes == null) ? 0 : this.totalPrizes.hashCode();
    h *= 1000003;
    h ^= (this.jackpotInfo == null) ? 0 : this.jackpotInfo.hashCode();
    h *= 1000003;
    h ^= (this.playURL == null) ? 0 : this.playURL.hashCode();
    h *= 1000003;
    h ^= (this.addOns == null) ? 0 : this.addOns.hashCode();
    h *= 1000003;
    h ^= (this.numberSets == null) ? 0 : this.numberSets.hashCode();
    h *= 1000003;
    h ^= (this.lotteryKey == null) ? 0 : this.lotteryKey.hashCode();
    h *= 1000003;
    h ^= this.lotteryDTO.hashCode();
    h *= 1000003;
    h ^= (this.divisions == null) ? 0 : this.divisions.hashCode();
    h *= 1000003;
    h ^= (this.customerData == null) ? 0 : this.customerData.hashCode();
    h *= 1000003;
    h ^= (this.subDraws == null) ? 0 : this.subDraws.hashCode();
    return h;
  }

}
