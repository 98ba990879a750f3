/*
 * Holds a title and a description as an immutable value. Both are optional, so an instance with
 * neither is valid. Equality and hashing cover both strings, with null treated as equal to null
 * and hashed as 0.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_ProductPricingInfoContentDTO extends ProductPricingInfoContentDTO {

  private final String title;

  private final String description;

  /**
   * No checks here, so callers must expect null from either getter.
   */
  AutoValue_ProductPricingInfoContentDTO(
      String title,
      String description) {
    this.title = title;
    this.description = description;
  }

  @Json(name = "title")
  @Override
  public String getTitle() {
    return title;
  }

  @Json(name = "description")
  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return "ProductPricingInfoContentDTO{"
        + "title=" + title + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductPricingInfoContentDTO) {
      ProductPricingInfoContentDTO that = (ProductPricingInfoContentDTO) o;
      return (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
          && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For a title of "a" (hash 97) and a null description: 1000003 XOR 97 is 999970, which is then
    // multiplied by 1000003 with int overflow and XORed with 0.
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    return h;
  }

}
