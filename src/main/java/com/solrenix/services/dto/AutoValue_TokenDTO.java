/*
 * Holds an access token and a refresh token as an immutable pair, mapped to access_token and
 * refresh_token. Either may be null, and equals and hashCode treat two nulls as matching.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_TokenDTO extends TokenDTO {

    private final String accessToken;
    private final String refreshToken;

    AutoValue_TokenDTO(
            String accessToken,
            String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    @Override
    @Json(name = "access_token")
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    @Json(name = "refresh_token")
    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public String toString() {
        return "TokenDTO{"
                + "accessToken=" + accessToken + ", "
                + "refreshToken=" + refreshToken
                + "}";
    }

    /**
     * Compares both tokens by value through the other object's getters, so any TokenDTO holding
     * the same two strings is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TokenDTO) {
            TokenDTO that = (TokenDTO) o;
            return ((this.accessToken == null) ? (that.getAccessToken() == null) : this.accessToken.equals(that.getAccessToken()))
                    && ((this.refreshToken == null) ? (that.getRefreshToken() == null) : this.refreshToken.equals(that.getRefreshToken()));
        }
        return false;
    }

    /**
     * Starts at 1, then for each token multiplies by 1000003 and XORs in its hash, or 0 when null,
     * so swapping the two tokens generally changes the result.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (accessToken == null) ? 0 : this.accessToken.hashCode();
        h$ *= 1000003;
        h$ ^= (refreshToken == null) ? 0 : this.refreshToken.hashCode();
        return h$;
    }

}
