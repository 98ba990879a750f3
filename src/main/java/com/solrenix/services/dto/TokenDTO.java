/*
 * Binds the "access_token" and "refresh_token" keys of a token response to two getters.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class TokenDTO extends JumboCascadeDTO {

	@Json(name = "access_token")
	public abstract String getAccessToken();

	@Json(name = "refresh_token")
	public abstract String getRefreshToken();
}
