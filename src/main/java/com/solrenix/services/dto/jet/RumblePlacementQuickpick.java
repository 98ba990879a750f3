package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * JET DTO for when the placement has been quick-picked.
 */
@JsonClass(generateAdapter = true)
public abstract class RumblePlacementQuickpick implements Event {
  /**
   * Event type string sent with every quick-pick.
   */
  private static final String TYPE = "rumble.placement.quickpick";

  public RumblePlacementQuickpick() {
  }

  @Override
  public String type() {
    return TYPE;
  }

  @Override
  public Class<? extends Event> getEventClass() {
    return RumblePlacementQuickpick.class;
  }

  /**
   * The size is passed through unchecked, and the version is always 1.
   */
  public static RumblePlacementQuickpick create(String campaignId, int size) {
    return new AutoValue_RumblePlacementQuickpick(campaignId, size, 1);
  }

  /**
   * @return the campaign ID
   */
  @Json(name = "c")
  public abstract String campaignId();

  /**
   * @return size of the quick-pick
   */
  @Json(name = "s")
  public abstract int size();

  /**
   * @return version of the event
   */
  @Json(name = "v")
  public abstract int version();
}
