/*
 * Request body carrying a single required channel key, written as channel_key. The constructor
 * rejects null with a NullPointerException reading Null channelKey. Equality and hashing depend
 * only on that key.
 */
package com.solrenix.services.dto.cart;

import com.squareup.moshi.Json;

import java.util.Objects;

final class AutoValue_PurchaseChannelRequestDTO
    extends PurchaseChannelRequestDTO {
    private final String channelKey;

    AutoValue_PurchaseChannelRequestDTO(
            String channelKey) {
        Objects.requireNonNull(channelKey, "Null channelKey");
        this.channelKey = channelKey;
    }

    @Json(name="channel_key")
    @Override
    public String getChannelKey() {
        return channelKey;
    }

    @Override
    public String toString() {
        return "PurchaseChannelRequestDTO{channelKey=" + channelKey + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseChannelRequestDTO) {
            PurchaseChannelRequestDTO that = (PurchaseChannelRequestDTO) o;
            // Accepts any PurchaseChannelRequestDTO and compares by getter, so an instance of
            // another subclass with the same key is equal.
            return (this.channelKey.equals(that.getChannelKey()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.channelKey.hashCode();
        // For a key whose hash is k, the result is 1000003 ^ k.
        return h$;
    }
}
