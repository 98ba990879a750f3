/*
 * Immutable holder of four required strings: token, card holder, response code and verification.
 * The getters map to the JSON keys "token", "card_holder", "response" and "verification". The
 * constructor rejects any null with a NullPointerException that names the field. equals and
 * hashCode compare all four values.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.Json;

final class AutoValue_PaystreamCardTokenDTO extends PaystreamCardTokenDTO {

  private final String token;

  private final String cardHolder;

  private final String responseCode;

  private final String verification;

  /**
   * Nulls are checked in parameter order, so a null token is reported before any later null.
   */
  AutoValue_PaystreamCardTokenDTO(
      String token,
      String cardHolder,
      String responseCode,
      String verification) {
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (cardHolder == null) {
      throw new NullPointerException("Null cardHolder");
    }
    this.cardHolder = cardHolder;
    if (responseCode == null) {
      throw new NullPointerException("Null responseCode");
    }
    this.responseCode = responseCode;
    if (verification == null) {
      throw new NullPointerException("Null verification");
    }
    this.verification = verification;
  }

  @Json(name = "token")
  @Override
  public String getToken() {
    return token;
  }

  @Json(name = "card_holder")
  @Override
  public String getCardHolder() {
    return cardHolder;
  }

  /**
   * The responseCode field is read from and written to the JSON key "response", not
   * "response_code".
   */
  @Json(name = "response")
  @Override
  public String getResponseCode() {
    return responseCode;
  }

  @Json(name = "verification")
  @Override
  public String getVerification() {
    return verification;
  }

  @Override
  public String toString() {
    return "PaystreamCardTokenDTO{"
        + "token=" + token + ", "
        + "cardHolder=" + cardHolder + ", "
        + "responseCode=" + responseCode + ", "
        + "verification=" + verification
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaystreamCardTokenDTO) {
      PaystreamCardTokenDTO that = (PaystreamCardTokenDTO) o;
      // Compares through the other instance's getters, so the other object may be any
      // PaystreamCardTokenDTO.
      return this.token.equals(that.getToken())
          && this.cardHolder.equals(that.getCardHolder())
          && this.responseCode.equals(that.getResponseCode())
          && this.verification.equals(that.getVerification());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four rounds of multiplying by 1000003 and XOR-ing a field hash, in the same
    // token-to-verification order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.token.hashCode();
    h$ *= 1000003;
    h$ ^= this.cardHolder.hashCode();
    h$ *= 1000003;
    h$ ^= this.responseCode.hashCode();
    h$ *= 1000003;
    h$ ^= this.verification.hashCode();
    return h$;
  }

}
