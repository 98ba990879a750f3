/*
 * Carries a raffle cart item request: a required raffle offer and lottery name, plus optional
 * recurring purchase options and draw number. The constructor is private, so instances come only
 * from the nested Builder. Its setters reject null for the two required fields, and build()
 * refuses to finish while either is unset. The constructor does no checks of its own. equals and
 * hashCode use the required fields directly and handle the optional ones with null guards.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;

final class AutoValue_RaffleCartItemRequestDTO extends RaffleCartItemRequestDTO {

  private final String raffleOffer;
  private final RecurringPurchaseOptionsDTO recurringPurchase;
  private final String lotteryApiName;
  private final String drawNumber;

  private AutoValue_RaffleCartItemRequestDTO(
      String raffleOffer,
      RecurringPurchaseOptionsDTO recurringPurchase,
      String lotteryApiName,
      String drawNumber) {
    this.raffleOffer = raffleOffer;
    this.recurringPurchase = recurringPurchase;
    this.lotteryApiName = lotteryApiName;
    this.drawNumber = drawNumber;
  }

  @com.squareup.moshi.Json(name = "raffle_offer")
  @Override
  public String getRaffleOffer() {
    return raffleOffer;
  }

  @com.squareup.moshi.Json(name = "recurring_purchase")
  @Override
  public RecurringPurchaseOptionsDTO getRecurringPurchase() {
    return recurringPurchase;
  }

  /**
   * The JSON key is lottery, which differs from the property name lotteryApiName.
   */
  @com.squareup.moshi.Json(name = "lottery")
  @Override
  public String getLotteryApiName() {
    return lotteryApiName;
  }

  @com.squareup.moshi.Json(name = "draw_number")
  @Override
  public String getDrawNumber() {
    return drawNumber;
  }

  @Override
  public String toString() {
    return "RaffleCartItemRequestDTO{"
        + "raffleOffer=" + raffleOffer + ", "
        + "recurringPurchase=" + recurringPurchase + ", "
        + "lotteryApiName=" + lotteryApiName + ", "
        + "drawNumber=" + drawNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RaffleCartItemRequestDTO) {
      RaffleCartItemRequestDTO that = (RaffleCartItemRequestDTO) o;
      // raffleOffer and lotteryApiName are dereferenced without null checks, which relies on
      // build() having made sure both are set.
      return (this.raffleOffer.equals(that.getRaffleOffer()))
           && ((this.recurringPurchase == null) ? (that.getRecurringPurchase() == null) : this.recurringPurchase.equals(that.getRecurringPurchase()))
           && (this.lotteryApiName.equals(that.getLotteryApiName()))
           && ((this.drawNumber == null) ? (that.getDrawNumber() == null) : this.drawNumber.equals(that.getDrawNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.raffleOffer.hashCode();
    h *= 1000003;
    h ^= (recurringPurchase == null) ? 0 : this.recurringPurchase.hashCode();
    h *= 1000003;
    h ^= this.lotteryApiName.hashCode();
    h *= 1000003;
    h ^= (drawNumber == null) ? 0 : this.drawNumber.hashCode();
    return h;
  }

  /**
   * Mutable holder for the four values, all starting at null. build() copies them into a new
   * instance without clearing them, so the same builder can build again with the same values or
   * with values changed since.
   */
  static final class Builder extends RaffleCartItemRequestDTO.Builder {
    private String raffleOffer;
    private RecurringPurchaseOptionsDTO recurringPurchase;
    private String lotteryApiName;
    private String drawNumber;
    @Override
    public RaffleCartItemRequestDTO.Builder setRaffleOffer(String raffleOffer) {
      if (raffleOffer == null) {
        throw new NullPointerException("Null raffleOffer");
      }
      this.raffleOffer = raffleOffer;
      return this;
    }
    @Override
    public RaffleCartItemRequestDTO.Builder setRecurringPurchase(RecurringPurchaseOptionsDTO recurringPurchase) {
      this.recurringPurchase = recurringPurchase;
      return this;
    }
    @Override
    public RaffleCartItemRequestDTO.Builder setLotteryApiName(String lotteryApiName) {
      if (lotteryApiName == null) {
        throw new NullPointerException("Null lotteryApiName");
      }
      this.lotteryApiName = lotteryApiName;
      return this;
    }
    /**
     * The draw number is optional like the recurring purchase, so null passes through and compares
     * equal to another null draw number.
     */
    @Override
    public RaffleCartItemRequestDTO.Builder setDrawNumber(String drawNumber) {
      this.drawNumber = drawNumber;
      return this;
    }
    @Override
    public RaffleCartItemRequestDTO build() {
      // Every missing required name is collected before throwing, so one error lists all gaps.
      // With neither field set, the message is "Missing required properties: raffleOffer
      // lotteryApiName".
      String missing = "";
      if (this.raffleOffer == null) {
        missing += " raffleOffer";
      }
      if (this.lotteryApiName == null) {
        missing += " lotteryApiName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RaffleCartItemRequestDTO(
          this.raffleOffer,
          this.recurringPurchase,
          this.lotteryApiName,
          this.drawNumber);
    }
  }

}
