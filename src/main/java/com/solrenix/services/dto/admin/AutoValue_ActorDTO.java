/*
 * Immutable ActorDTO holding an access token and a refresh token, with equals and hashCode based
 * on both values.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_ActorDTO extends ActorDTO {

	private final String accessToken;
	private final String refreshToken;

	/**
	 * Both tokens are required. A null argument throws a NullPointerException naming that field,
	 * so every getter below returns non-null.
	 */
	AutoValue_ActorDTO(String accessToken, String refreshToken) {
		if (accessToken == null) {
			throw new NullPointerException("Null accessToken");
		}
		this.accessToken = accessToken;
		if (refreshToken == null) {
			throw new NullPointerException("Null refreshToken");
		}
		this.refreshToken = refreshToken;
	}

	@Json(name = "access_token")
	@Override
	public String getAccessToken() {
		return accessToken;
	}

	@Json(name = "refresh_token")
	@Override
	public String getRefreshToken() {
		return refreshToken;
	}

	@Override
	public String toString() {
		return "ActorDTO{" + "accessToken=" + accessToken + ", " + "refreshToken=" + refreshToken + "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any ActorDTO, not only this class, is equal to this one when both tokens match through
		// its getters.
		if (o instanceof ActorDTO) {
			ActorDTO that = (ActorDTO) o;
			return (this.accessToken.equals(that.getAccessToken())) && (this.refreshToken.equals(that.getRefreshToken()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each field is mixed in by multiplying by 1000003 and XOR-ing the field's hash, with int
		// overflow wrapping. Field hashes a and r give ((1000003 ^ a) * 1000003) ^ r.
		int h = 1;
		h *= 1000003;
		h ^= accessToken.hashCode();
		h *= 1000003;
		h ^= refreshToken.hashCode();
		return h;
	}

}
