/*
 * Holds the campaign id and version of a placement dismissal event, exposed through getCampaignId
 * and getVersion rather than the bare accessor names used by the other campaign events here. The
 * JSON keys are still "c" and "v" through the @Json annotations.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;

final class AutoValue_RumblePlacementDismissed extends RumblePlacementDismissed {
  
  private final String storedCampaignId;
  
  private final int storedVersion;
  
  AutoValue_RumblePlacementDismissed(
      String campaignId,
      int version) {
    // A null campaign id is refused here because equals and hashCode dereference it without
    // checks.
    if (campaignId == null) {
      throw new NullPointerException("Null campaignId");
    }
    this.storedCampaignId = campaignId;
    this.storedVersion = version;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RumblePlacementDismissed) {
      RumblePlacementDismissed that = (RumblePlacementDismissed) o;
      // Compares through the getter names, so any RumblePlacementDismissed with the same campaign
      // id and version is equal.
      return (this.storedCampaignId.equals(that.getCampaignId()))
          && (this.storedVersion == that.getVersion());
    }
    return false;
  }
  
  @Json(name = "c")
  @Override
  public String getCampaignId() {
    return storedCampaignId;
  }
  
  @Json(name = "v")
  @Override
  public int getVersion() {
    return storedVersion;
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
    return "RumblePlacementDismissed{"
        + "campaignId=" + storedCampaignId + ", "
        + "version=" + storedVersion
        + "}";
  }
  
}
