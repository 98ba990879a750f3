/*
 * Holds a condensed view of a draw: a required id and lottery key, plus optional names, number,
 * dates, status, prize pool and jackpot details. The Json annotations on the getters give the
 * snake_case key each value maps to. Equals, hashCode and toString cover all ten fields in
 * declaration order.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.draw.JackpotInfoDTO;

import java.util.Date;

abstract class $AutoValue_DrawCondensedDTO extends DrawCondensedDTO {

  private final String id;

  private final String lotteryKey;

  private final String name;

  private final String lotteryName;

  private final String number;

  private final Date drawDate;

  private final Date stopDate;

  private final DrawStatus status;

  private final MonetaryAmountDTO prizePool;

  private final JackpotInfoDTO jackpotInfo;

  /**
   * Takes the ten values in the same order as the field declarations; callers must keep that
   * order, because neighbouring parameters share a type and would swap without any error.
   */
  $AutoValue_DrawCondensedDTO(
      String id,
      String lotteryKey,
      String name,
      String lotteryName,
      String number,
      Date drawDate,
      Date stopDate,
      DrawStatus status,
      MonetaryAmountDTO prizePool,
      JackpotInfoDTO jackpotInfo) {
    // Only id and lotteryKey are checked, and a null for either throws NullPointerException naming
    // the field, so equals and hashCode can call methods on them directly.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (lotteryKey == null) {
      throw new NullPointerException("Null lotteryKey");
    }
    this.lotteryKey = lotteryKey;
    // The remaining eight values may be null and are stored as passed.
    this.name = name;
    this.lotteryName = lotteryName;
    this.number = number;
    this.drawDate = drawDate;
    this.stopDate = stopDate;
    this.status = status;
    this.prizePool = prizePool;
    this.jackpotInfo = jackpotInfo;
  }

  @com.squareup.moshi.Json(name = "id")
  @Override
  public String getId() {
    return id;
  }

  @com.squareup.moshi.Json(name = "lottery_key")
  @Override
  public String getLotteryKey() {
    return lotteryKey;
  }

  @com.squareup.moshi.Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @com.squareup.moshi.Json(name = "lottery_name")
  @Override
  public String getLotteryName() {
    return lotteryName;
  }

  /**
   * The draw number is read from the draw_no key and kept as a String, not parsed as a number.
   */
  @com.squareup.moshi.Json(name = "draw_no")
  @Override
  public String getNumber() {
    return number;
  }

  @com.squareup.moshi.Json(name = "draw_date")
  @Override
  public Date getDrawDate() {
    return drawDate;
  }

  @com.squareup.moshi.Json(name = "stop_date")
  @Override
  public Date getStopDate() {
    return stopDate;
  }

  @com.squareup.moshi.Json(name = "status")
  @Override
  public DrawStatus getStatus() {
    return status;
  }

  @com.squareup.moshi.Json(name = "prize_pool")
  @Override
  public MonetaryAmountDTO getPrizePool() {
    return prizePool;
  }

  @com.squareup.moshi.Json(name = "jackpot_info")
  @Override
  public JackpotInfoDTO getJackpotInfo() {
    return jackpotInfo;
  }

  @Override
  public String toString() {
    // Builds the text straight from the field values, printing null for absent optional fields and
    // each Date in its own toString form.
    return "DrawCondensedDTO{"
         + "id=" + id + ", "
         + "lotteryKey=" + lotteryKey + ", "
         + "name=" + name + ", "
         + "lotteryName=" + lotteryName + ", "
         + "number=" + number + ", "
         + "drawDate=" + drawDate + ", "
         + "stopDate=" + stopDate + ", "
         + "status=" + status + ", "
         + "prizePool=" + prizePool + ", "
         + "jackpotInfo=" + jackpotInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DrawCondensedDTO and reads the other side through its getters, so equality does
    // not depend on the concrete subclass.
    if (o instanceof DrawCondensedDTO) {
      DrawCondensedDTO that = (DrawCondensedDTO) o;
      // id and lotteryKey are compared directly because the constructor guarantees they are
      // non-null; every other field uses a null-safe check in which two nulls match.
      return this.id.equals(that.getId())
           && this.lotteryKey.equals(that.getLotteryKey())
           && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
           && (this.lotteryName == null ? that.getLotteryName() == null : this.lotteryName.equals(that.getLotteryName()))
           && (this.number == null ? that.getNumber() == null : this.number.equals(that.getNumber()))
           && (this.drawDate == null ? that.getDrawDate() == null : this.drawDate.equals(that.getDrawDate()))
           && (this.stopDate == null ? that.getStopDate() == null : this.stopDate.equals(that.getStopDate()))
           && (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
           && (this.prizePool == null ? that.getPrizePool() == null : this.prizePool.equals(that.getPrizePool()))
           && (this.jackpotInfo == null ? that.getJackpotInfo() == null : this.jackpotInfo.equals(that.getJackpotInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order, multiplying by 1000003 before each XOR and letting
    // int overflow wrap; a null optional field adds 0. Reordering these steps changes the
    // resulting values, though equal objects still agree with each other.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= lotteryKey.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (lotteryName == null) ? 0 : this.lotteryName.hashCode();
    h$ *= 1000003;
    h$ ^= (number == null) ? 0 : this.number.hashCode();
    h$ *= 1000003;
    h$ ^= (drawDate == null) ? 0 : this.drawDate.hashCode();
    h$ *= 1000003;
    h$ ^= (stopDate == null) ? 0 : this.stopDate.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : this.status.hashCode();
    h$ *= 1000003;
    h$ ^= (prizePool == null) ? 0 : this.prizePool.hashCode();
    h$ *= 1000003;
    h$ ^= (jackpotInfo == null) ? 0 : this.jackpotInfo.hashCode();
    return h$;
  }

}
