/*
 * Wraps the id of a created fund, read from the JSON key "fund_id" and required to be non-null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_FundCreatedDTO extends FundCreatedDTO {

  private final String fundId;

  AutoValue_FundCreatedDTO(
      String fundId) {
    if (fundId == null) {
      throw new NullPointerException("Null fundId");
    }
    this.fundId = fundId;
  }

  @Json(name = "fund_id")
  @Override
  public String getFundId() {
    return fundId;
  }

  @Override
  public String toString() {
    return "FundCreatedDTO{"
        + "fundId=" + fundId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FundCreatedDTO) {
      FundCreatedDTO that = (FundCreatedDTO) o;
      return this.fundId.equals(that.getFundId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For fundId "a", whose hash is 97, the result is 1000003 XOR 97, which is 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.fundId.hashCode();
    return h;
  }

}
