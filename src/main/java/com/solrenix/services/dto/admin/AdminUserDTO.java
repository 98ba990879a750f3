/*
 * Immutable admin user record with an id, email, name and a list of channels, each mapped to a
 * JSON key by @Json. It extends JumboCascadeDTO.
 */
package com.solrenix.services.dto.admin;

import com.google.auto.value.AutoValue;
import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@AutoValue
public abstract class AdminUserDTO extends JumboCascadeDTO {

    @Json(name = "id")
    public abstract String getAdminId();

    @Json(name = "email")
    public abstract String getEmail();

    @Json(name = "name")
    public abstract String getName();

    @Json(name = "channels")
    public abstract ImmutableList<ChannelDTO> getChannels();

    /**
     * Returns the first channel whose isDefault() is true, skipping null entries. It returns null
     * when the list is null or holds no such channel. For the list null, A (not default), B
     * (default), C (default), it returns B.
     */
    public ChannelDTO findActiveChannel() {
        ImmutableList<ChannelDTO> channels = getChannels();
        if (channels == null) {
            return null;
        }
        for (ChannelDTO channel : channels) {
            if (channel != null && channel.isDefault()) {
                return channel;
            }
        }
        return null;
    }

}
