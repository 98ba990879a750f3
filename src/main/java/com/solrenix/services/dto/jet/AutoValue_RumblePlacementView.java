/*
 * Holds the campaign id and version of a placement view event, with equals, hashCode and toString
 * over those two values. A null campaign id is refused at construction, so the later methods can
 * call campaignId methods without checks.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;

final class AutoValue_RumblePlacementView extends RumblePlacementView {
  
  private final String storedCampaignId;
  
  private final int storedVersion;
  
  AutoValue_RumblePlacementView(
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
    if (o instanceof RumblePlacementView) {
      RumblePlacementView that = (RumblePlacementView) o;
      // Version is compared with == as a primitive, so views with versions 0 and 1 are unequal
      // even when they share a campaign id.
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
    return "RumblePlacementView{"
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
