/*
 * Holds one receipt promotion as three required strings: id, name and description. The constructor
 * rejects a null for any of them, checked in that order, so the accessors never return null.
 * equals and hashCode therefore use all three fields without checks. Two promotions are equal only
 * when all three strings match, whether the other object is this class or another
 * ReceiptPromotionItemDTO.
 */
package com.solrenix.services.dto;

final class AutoValue_ReceiptPromotionItemDTO extends ReceiptPromotionItemDTO {

  private final String id;
  private final String promotionName;
  private final String promotionDescription;

  AutoValue_ReceiptPromotionItemDTO(
      String id,
      String promotionName,
      String promotionDescription) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (promotionName == null) {
      throw new NullPointerException("Null promotionName");
    }
    this.promotionName = promotionName;
    if (promotionDescription == null) {
      throw new NullPointerException("Null promotionDescription");
    }
    this.promotionDescription = promotionDescription;
  }

  @com.squareup.moshi.Json(name = "id")
  @Override
  public String id() {
    return id;
  }

  /**
   * The JSON key is promotion_name, and the description below uses promotion_description.
   */
  @com.squareup.moshi.Json(name = "promotion_name")
  @Override
  public String promotionName() {
    return promotionName;
  }

  @com.squareup.moshi.Json(name = "promotion_description")
  @Override
  public String promotionDescription() {
    return promotionDescription;
  }

  @Override
  public String toString() {
    return "ReceiptPromotionItemDTO{"
        + "id=" + id + ", "
        + "promotionName=" + promotionName + ", "
        + "promotionDescription=" + promotionDescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReceiptPromotionItemDTO) {
      ReceiptPromotionItemDTO that = (ReceiptPromotionItemDTO) o;
      return (this.id.equals(that.id()))
           && (this.promotionName.equals(that.promotionName()))
           && (this.promotionDescription.equals(that.promotionDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes id, name and description in that order with the multiply-by-1000003-then-XOR step, so
    // promotions that are equal always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.promotionName.hashCode();
    h *= 1000003;
    h ^= this.promotionDescription.hashCode();
    return h;
  }

}
