/*
 * Holds the campaign id and version of a play-link event and compares instances by those two
 * values. The constructor enforces a non-null campaign id. The version is whatever the caller
 * passes: 1 from RumbleActionPlayLink.create, or the decoded "v" value (0 when absent) from
 * RumbleActionPlayLinkJsonAdapter.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;

final class AutoValue_RumbleActionPlayLink extends RumbleActionPlayLink {
  
  private final String storedCampaignId;
  
  private final int storedVersion;
  
  AutoValue_RumbleActionPlayLink(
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
    if (o instanceof RumbleActionPlayLink) {
      RumbleActionPlayLink that = (RumbleActionPlayLink) o;
      return (this.storedCampaignId.equals(that.campaignId()))
          && (this.storedVersion == that.version());
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // For a campaign id hash H and version 1, the result is ((1000003 ^ H) * 1000003) ^ 1 in
    // wrapping int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= storedCampaignId.hashCode();
    h$ *= 1000003;
    h$ ^= storedVersion;
    return h$;
  }
  
  @Override
  public String toString() {
    return "RumbleActionPlayLink{"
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
