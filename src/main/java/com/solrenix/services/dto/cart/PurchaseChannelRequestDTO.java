/*
 * A request body holding one channel key, which create wraps and Moshi writes under the JSON key
 * "channel_key".
 */
package com.solrenix.services.dto.cart;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
abstract public class PurchaseChannelRequestDTO {
    public static PurchaseChannelRequestDTO create(String channelKey) {
        return new AutoValue_PurchaseChannelRequestDTO(channelKey);
    }

    @Json(name = "channel_key")
    abstract public String getChannelKey();
}
