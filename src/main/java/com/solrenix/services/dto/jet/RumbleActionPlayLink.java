/*
 * Declares a play-link event with a campaign id under "c" and a version under "v"; create always
 * sets version 1. type() reports "rumble.action.play_link" and getEventClass() returns this class.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class RumbleActionPlayLink implements Event {

    public static RumbleActionPlayLink create(String campaignId) {
        return new AutoValue_RumbleActionPlayLink(campaignId, 1);
    }

    private static final String TYPE = "rumble.action.play_link";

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
        return RumbleActionPlayLink.class;
    }
}
