/*
 * Holds one division's title, description and odds as an immutable value. Title and description
 * are required, and odds may be null. The constructor checks the required pair in order, and
 * equals and hashCode compare them directly while guarding only the odds.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_ProductPricingInfoDivision extends ProductPricingInfoDivision {

  private final String title;

  private final String description;

  private final String odds;

  AutoValue_ProductPricingInfoDivision(
      String title,
      String description,
      String odds) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    // An empty description passes; only null is rejected.
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    this.odds = odds;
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

  @Json(name = "odds")
  @Override
  public String getOdds() {
    return odds;
  }

  @Override
  public String toString() {
    return "ProductPricingInfoDivision{"
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "odds=" + odds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductPricingInfoDivision) {
      ProductPricingInfoDivision that = (ProductPricingInfoDivision) o;
      // Title and description use equals directly because the constructor ensures they are
      // non-null; a division without odds equals only another division without odds.
      return this.title.equals(that.getTitle())
          && this.description.equals(that.getDescription())
          && (this.odds == null ? that.getOdds() == null : this.odds.equals(that.getOdds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    // Null odds add 0, which matches equals treating two nulls as equal.
    h ^= (odds == null) ? 0 : this.odds.hashCode();
    return h;
  }

}
