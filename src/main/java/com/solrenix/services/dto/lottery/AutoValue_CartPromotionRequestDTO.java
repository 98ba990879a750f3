/*
 * Holds one required promotion code as an immutable value. The constructor rejects null, equals
 * accepts any CartPromotionRequestDTO with an equal code, and hashCode mixes the code's hash into
 * a fixed start value.
 */
package com.solrenix.services.dto.lottery;

import com.squareup.moshi.Json;

final class AutoValue_CartPromotionRequestDTO extends CartPromotionRequestDTO {

  private final String promotionCode;

  AutoValue_CartPromotionRequestDTO(
      String promotionCode) {
    if (promotionCode == null) {
      throw new NullPointerException("Null promotionCode");
    }
    this.promotionCode = promotionCode;
  }

  @Json(name = "promotion_code")
  @Override
  public String getPromotionCode() {
    return promotionCode;
  }

  @Override
  public String toString() {
    return "CartPromotionRequestDTO{"
        + "promotionCode=" + promotionCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CartPromotionRequestDTO) {
      CartPromotionRequestDTO that = (CartPromotionRequestDTO) o;
      return this.promotionCode.equals(that.getPromotionCode());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example for code "A": 1 * 1000003 = 1000003, XOR 65 ("A".hashCode()) gives 999938.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= promotionCode.hashCode();
    return h$;
  }

}
