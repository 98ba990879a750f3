/*
 * Declares a placement click event with a campaign id under "c" and a version under "v"; create
 * always sets version 1. type() reports "rumble.placement.click" and getEventClass() returns this
 * class.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class RumblePlacementClick implements Event {

    public static RumblePlacementClick create(String campaignId) {
        return new AutoValue_RumblePlacementClick(campaignId, 1);
    }

    private static final String TYPE = "rumble.placement.click";

    @Json(name = "c")
    public abstract String campaignId();

    @Json(name = "v")
    public abstract int version();

    @Override
    public String type() {
        return TYPE;
    }

    @Override
    public Class<? extends Event> getEventClass() {
        return RumblePlacementClick.class;
    }
}
