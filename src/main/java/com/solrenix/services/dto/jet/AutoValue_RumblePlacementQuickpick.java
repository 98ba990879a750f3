/*
 * Holds a campaign id, a size and a version for a quick-pick placement event, with value-based
 * equals, hashCode and toString. The campaign id is required; size and version are primitive ints
 * compared with ==.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;

final class AutoValue_RumblePlacementQuickpick extends RumblePlacementQuickpick {
  
  private final String storedCampaignId;
  
  /**
   * Stored, compared and hashed as given; no range check is applied, so zero or negative sizes are
   * kept.
   */
  private final int storedSize;
  
  private final int storedVersion;
  
  AutoValue_RumblePlacementQuickpick(
      String campaignId,
      int size,
      int version) {
    if (campaignId == null) {
      throw new NullPointerException("Null campaignId");
    }
    this.storedCampaignId = campaignId;
    this.storedSize = size;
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
    if (o instanceof RumblePlacementQuickpick) {
      RumblePlacementQuickpick that = (RumblePlacementQuickpick) o;
      return (this.storedCampaignId.equals(that.campaignId()))
          && (this.storedSize == that.size())
          && (this.storedVersion == that.version());
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    // Each int is folded in by multiplying the running value by 1000003 and XORing it in, with
    // size first and then version.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= storedCampaignId.hashCode();
    h$ *= 1000003;
    h$ ^= storedSize;
    h$ *= 1000003;
    h$ ^= storedVersion;
    return h$;
  }
  
  @Json(name = "s")
  @Override
  public int size() {
    return storedSize;
  }
  
  @Override
  public String toString() {
    return "RumblePlacementQuickpick{"
        + "campaignId=" + storedCampaignId + ", "
        + "size=" + storedSize + ", "
        + "version=" + storedVersion
        + "}";
  }
  
  @Json(name = "v")
  @Override
  public int version() {
    return storedVersion;
  }
  
}
