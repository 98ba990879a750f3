/*
 * Holds the campaign id and version of a placement click event, with equals, hashCode and toString
 * over both values. The constructor refuses a null campaign id; RumblePlacementClick.create always
 * passes version 1.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;

final class AutoValue_RumblePlacementClick extends RumblePlacementClick {
  
  private final String storedCampaignId;
  
  private final int storedVersion;
  
  AutoValue_RumblePlacementClick(
      String campaignId,
      int version) {
    if (campaignId == null) {
      throw new NullPointerException("Null campaignId");
    }
    this.storedCampaignId = campaignId;
    this.storedVersion = version;
  }
  
  @Json(name = "c")
  @Override
  public String campaignId() {
    return storedCampaignId;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RumblePlacementClick and reads the other object through campaignId() and
    // version(), so equality rests on the two values rather than the runtime class.
    if (o instanceof RumblePlacementClick) {
      RumblePlacementClick that = (RumblePlacementClick) o;
      return (this.storedCampaignId.equals(that.campaignId()))
          && (this.storedVersion == that.version());
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= storedCampaignId.hashCode();
    h$ *= 1000003;
    h$ ^= storedVersion;
    return h$;
  }
  
  @Override
  public String toString() {
    return "RumblePlacementClick{"
        + "campaignId=" + storedCampaignId + ", "
        + "version=" + storedVersion
        + "}";
  }
  
  @Json(name = "v")
  @Override
  public int version() {
    return storedVersion;
  }
  
}
