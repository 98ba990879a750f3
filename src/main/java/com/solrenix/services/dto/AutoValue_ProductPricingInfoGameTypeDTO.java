/*
 * Wraps a required ImmutableList of content entries as an immutable value; equality and hashing
 * come entirely from the list's own equals and hashCode.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_ProductPricingInfoGameTypeDTO extends ProductPricingInfoGameTypeDTO {

  private final ImmutableList<ProductPricingInfoContentDTO> content;

  AutoValue_ProductPricingInfoGameTypeDTO(
      ImmutableList<ProductPricingInfoContentDTO> content) {
    // Only a null list is rejected; an empty list is accepted and its reference is stored as
    // given.
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @Json(name = "content")
  @Override
  public ImmutableList<ProductPricingInfoContentDTO> getContent() {
    return content;
  }

  @Override
  public String toString() {
    return "ProductPricingInfoGameTypeDTO{"
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductPricingInfoGameTypeDTO) {
      ProductPricingInfoGameTypeDTO that = (ProductPricingInfoGameTypeDTO) o;
      return this.content.equals(that.getContent());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The result is 1000003 XOR the list's hash, so two instances match whenever their lists are
    // equal under that list type's equals.
    h ^= this.content.hashCode();
    return h;
  }

}
