/*
 * Immutable AdminAuthorizationDTO bundling an access token, a refresh token and an AdminUserDTO,
 * keyed in JSON as access_token, refresh_token and admin. All three fields are required, and all
 * three take part in equals, hashCode and toString.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_AdminAuthorizationDTO extends AdminAuthorizationDTO {

    private final String accessToken;
    private final String refreshToken;
    private final AdminUserDTO admin;

    /**
     * Arguments are checked in constructor order. If both accessToken and admin are null, the
     * exception reports accessToken.
     */
    AutoValue_AdminAuthorizationDTO(String accessToken, String refreshToken, AdminUserDTO admin) {
        if (accessToken == null) {
            throw new NullPointerException("Null accessToken");
        }
        this.accessToken = accessToken;
        if (refreshToken == null) {
            throw new NullPointerException("Null refreshToken");
        }
        this.refreshToken = refreshToken;
        if (admin == null) {
            throw new NullPointerException("Null admin");
        }
        this.admin = admin;
    }

    @Json(name = "access_token")
    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Json(name = "admin")
    @Override
    public AdminUserDTO getAdmin() {
        return admin;
    }

    @Json(name = "refresh_token")
    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public String toString() {
        // Lists fields in constructor order, which differs from the order of the getters in this
        // class.
        return "AdminAuthorizationDTO{" + "accessToken=" + accessToken + ", "
                + "refreshToken=" + refreshToken + ", " + "admin=" + admin + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AdminAuthorizationDTO) {
            AdminAuthorizationDTO that = (AdminAuthorizationDTO) o;
            // The admin is compared last with AdminUserDTO.equals, and only when both tokens
            // already match, because && short-circuits.
            return (this.accessToken.equals(that.getAccessToken()))
                    && (this.refreshToken.equals(that.getRefreshToken()))
                    && (this.admin.equals(that.getAdmin()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each of the three field hashes is folded in, in constructor order, by multiplying by
        // 1000003 and then XOR-ing.
        int h = 1;
        h *= 1000003;
        h ^= accessToken.hashCode();
        h *= 1000003;
        h ^= refreshToken.hashCode();
        h *= 1000003;
        h ^= admin.hashCode();
        return h;
    }

}
