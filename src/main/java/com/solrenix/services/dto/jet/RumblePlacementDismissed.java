/*
 * Event for a dismissed placement, with the fixed type "rumble.placement.dismissed". The Json
 * annotations map campaign ID and version to the keys "c" and "v" read and written by its JSON
 * adapter.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * JET DTO for when the placement has been dismissed.
 */
@JsonClass(generateAdapter = true)
public abstract class RumblePlacementDismissed implements Event {
  private static final String TYPE = "rumble.placement.dismissed";

  public RumblePlacementDismissed() {
  }

  @Override
  public String type() {
    return TYPE;
  }

  @Override
  public Class<? extends Event> getEventClass() {
    return RumblePlacementDismissed.class;
  }

  /**
   * Callers give only the campaign ID, and events built here always carry version 1.
   */
  public static RumblePlacementDismissed create(String campaignId) {
    return new AutoValue_RumblePlacementDismissed(campaignId, 1);
  }

  /**
   * @return the campaign ID
   */
  @Json(name = "c")
  public abstract String getCampaignId();

  /**
   * @return the version
   */
  @Json(name = "v")
  public abstract int getVersion();
}
