/*
 * Immutable pair of a non-null nonce and cardholder name, exposed under the JSON keys "nonce" and
 * "card_name". equals and hashCode cover both strings.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.Json;

final class AutoValue_BraintreeCardTokenDTO extends BraintreeCardTokenDTO {

  private final String nonce;

  private final String cardholderName;

  /**
   * Both arguments are required; a null throws NullPointerException naming the field.
   */
  AutoValue_BraintreeCardTokenDTO(
      String nonce,
      String cardholderName) {
    if (nonce == null) {
      throw new NullPointerException("Null nonce");
    }
    this.nonce = nonce;
    if (cardholderName == null) {
      throw new NullPointerException("Null cardholderName");
    }
    this.cardholderName = cardholderName;
  }

  @Json(name = "nonce")
  @Override
  public String getNonce() {
    return nonce;
  }

  /**
   * The JSON key differs from the field name, so the serialized form uses "card_name".
   */
  @Json(name = "card_name")
  @Override
  public String getCardholderName() {
    return cardholderName;
  }

  @Override
  public String toString() {
    return "BraintreeCardTokenDTO{"
        + "nonce=" + nonce + ", "
        + "cardholderName=" + cardholderName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BraintreeCardTokenDTO) {
      BraintreeCardTokenDTO that = (BraintreeCardTokenDTO) o;
      // Uses the getters of any BraintreeCardTokenDTO, so equality does not depend on the concrete
      // class.
      return this.nonce.equals(that.getNonce())
          && this.cardholderName.equals(that.getCardholderName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003 then XOR scheme as equals' field order, nonce first.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.nonce.hashCode();
    h$ *= 1000003;
    h$ ^= this.cardholderName.hashCode();
    return h$;
  }

}
