/*
 * Channel entry with a name, a key and an optional default flag read from is_default.
 */
package com.solrenix.services.dto.admin;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class ChannelDTO extends JumboCascadeDTO {

    @Json(name = "is_default")
    public abstract Boolean getShouldUseAsDefaultInternal();

    @Json(name = "channel_name")
    public abstract String getChannelName();

    @Json(name = "channel_key")
    public abstract String getChannelKey();

    /**
     * Turns an absent or null is_default into false, so callers always get a primitive boolean.
     */
    public boolean isDefault() {
        return getShouldUseAsDefaultInternal() == null ? false : getShouldUseAsDefaultInternal();
    }
}
