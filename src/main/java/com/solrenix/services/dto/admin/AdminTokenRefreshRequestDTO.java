/*
 * Immutable value carrying a single refresh token, read from and written to the JSON key
 * refresh_token.
 */
package com.solrenix.services.dto.admin;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@AutoValue
public abstract class AdminTokenRefreshRequestDTO {

	@Json(name = "refresh_token")
	public abstract String getRefreshToken();

}
