/*
 * Immutable wrapper around a single required token string, bound to the JSON key "token". A null
 * token is rejected at construction. equals and hashCode rely on that to dereference the token
 * directly.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_TransferTokenDTO extends TransferTokenDTO {

    private final String token;

    AutoValue_TransferTokenDTO(
            String token) {
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        this.token = token;
    }

    @Json(name = "token")
    @Override
    public String token() {
        return token;
    }

    @Override
    public String toString() {
        return "TransferTokenDTO{"
                + "token=" + token
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransferTokenDTO) {
            TransferTokenDTO that = (TransferTokenDTO) o;
            // Safe to call directly because token is never null, which the constructor guarantees.
            return this.token.equals(that.token());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Result is 1000003 XOR the token's String hash.
        h ^= this.token.hashCode();
        return h;
    }

}
