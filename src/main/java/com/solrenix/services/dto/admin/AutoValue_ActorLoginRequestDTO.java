/*
 * Immutable ActorLoginRequestDTO pairing a customer id with a refresh token, keyed in JSON as
 * customer_id and refresh_token.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_ActorLoginRequestDTO extends ActorLoginRequestDTO {

	private final String customerId;
	private final String refreshToken;

	/**
	 * Both values must be non-null. The NullPointerException message names the missing field, for
	 * example Null customerId.
	 */
	AutoValue_ActorLoginRequestDTO(String customerId, String refreshToken) {
		if (customerId == null) {
			throw new NullPointerException("Null customerId");
		}
		this.customerId = customerId;
		if (refreshToken == null) {
			throw new NullPointerException("Null refreshToken");
		}
		this.refreshToken = refreshToken;
	}

	@Json(name = "customer_id")
	@Override
	public String getCustomerId() {
		return customerId;
	}

	@Json(name = "refresh_token")
	@Override
	public String getRefreshToken() {
		return refreshToken;
	}

	@Override
	public String toString() {
		return "ActorLoginRequestDTO{" + "customerId=" + customerId + ", " + "refreshToken=" + refreshToken + "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Equality holds against any ActorLoginRequestDTO whose two getters return equal strings.
		if (o instanceof ActorLoginRequestDTO) {
			ActorLoginRequestDTO that = (ActorLoginRequestDTO) o;
			return (this.customerId.equals(that.getCustomerId())) && (this.refreshToken.equals(that.getRefreshToken()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same per-field scheme of multiplying by 1000003 and then XOR-ing, so equal
		// objects always produce equal hashes.
		int h = 1;
		h *= 1000003;
		h ^= customerId.hashCode();
		h *= 1000003;
		h ^= refreshToken.hashCode();
		return h;
	}

}
