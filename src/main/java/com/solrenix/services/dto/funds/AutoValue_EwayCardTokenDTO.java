/*
 * Immutable holder of five required strings: card, cvn, expiry month, expiry year and cardholder
 * name. Each getter is mapped to a snake_case JSON key such as "encrypted_card_number". The
 * constructor throws NullPointerException on the first null argument. equals and hashCode compare
 * all five fields in declaration order.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.Json;

final class AutoValue_EwayCardTokenDTO extends EwayCardTokenDTO {

  private final String card;

  private final String cvn;

  private final String expiryMonth;

  private final String expiryYear;

  private final String cardholderName;

  /**
   * Parameter order is card, cvn, expiryMonth, expiryYear, cardholderName. EwayCardTokenDTO.create
   * takes its arguments in a different order and reorders them when it calls this constructor, so
   * callers should go through create or keep this exact order.
   */
  AutoValue_EwayCardTokenDTO(
      String card,
      String cvn,
      String expiryMonth,
      String expiryYear,
      String cardholderName) {
    if (card == null) {
      throw new NullPointerException("Null card");
    }
    this.card = card;
    if (cvn == null) {
      throw new NullPointerException("Null cvn");
    }
    this.cvn = cvn;
    if (expiryMonth == null) {
      throw new NullPointerException("Null expiryMonth");
    }
    this.expiryMonth = expiryMonth;
    if (expiryYear == null) {
      throw new NullPointerException("Null expiryYear");
    }
    this.expiryYear = expiryYear;
    if (cardholderName == null) {
      throw new NullPointerException("Null cardholderName");
    }
    this.cardholderName = cardholderName;
  }

  /**
   * The card and cvn getters map to the "encrypted_card_number" and "encrypted_cvn" keys, not to
   * their field names.
   */
  @Json(name = "encrypted_card_number")
  @Override
  public String getCard() {
    return card;
  }

  @Json(name = "encrypted_cvn")
  @Override
  public String getCvn() {
    return cvn;
  }

  @Json(name = "expiry_month")
  @Override
  public String getExpiryMonth() {
    return expiryMonth;
  }

  @Json(name = "expiry_year")
  @Override
  public String getExpiryYear() {
    return expiryYear;
  }

  @Json(name = "card_name")
  @Override
  public String getCardholderName() {
    return cardholderName;
  }

  @Override
  public String toString() {
    // Prints every field's value, including card and cvn, in declaration order.
    return "EwayCardTokenDTO{"
        + "card=" + card + ", "
        + "cvn=" + cvn + ", "
        + "expiryMonth=" + expiryMonth + ", "
        + "expiryYear=" + expiryYear + ", "
        + "cardholderName=" + cardholderName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EwayCardTokenDTO) {
      EwayCardTokenDTO that = (EwayCardTokenDTO) o;
      // All five fields must match through the other object's getters. None can be null here,
      // because the constructor rejects null.
      return this.card.equals(that.getCard())
          && this.cvn.equals(that.getCvn())
          && this.expiryMonth.equals(that.getExpiryMonth())
          && this.expiryYear.equals(that.getExpiryYear())
          && this.cardholderName.equals(that.getCardholderName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the five field hashes is XOR-ed in after a multiply by 1000003, so swapping two
    // field values normally changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.card.hashCode();
    h$ *= 1000003;
    h$ ^= this.cvn.hashCode();
    h$ *= 1000003;
    h$ ^= this.expiryMonth.hashCode();
    h$ *= 1000003;
    h$ ^= this.expiryYear.hashCode();
    h$ *= 1000003;
    h$ ^= this.cardholderName.hashCode();
    return h$;
  }

}
