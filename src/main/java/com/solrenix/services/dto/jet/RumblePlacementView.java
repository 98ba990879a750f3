package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * JET DTO for when the placement has been viewed.
 */
@JsonClass(generateAdapter = true)
public abstract class RumblePlacementView implements Event {
  /**
   * Event type string sent with every view.
   */
  private static final String TYPE = "rumble.placement.view";

  public RumblePlacementView() {
  }

  @Override
  public String type() {
    return TYPE;
  }

  @Override
  public Class<? extends Event> getEventClass() {
    return RumblePlacementView.class;
  }

  /**
   * The version is always 1 for events built here.
   */
  public static RumblePlacementView create(String campaignId) {
    return new AutoValue_RumblePlacementView(campaignId, 1);
  }

  /**
   * @return the campaign ID
   */
  @Json(name = "c")
  public abstract String campaignId();

  /**
   * @return version of the event
   */
  @Json(name = "v")
  public abstract int version();
}
