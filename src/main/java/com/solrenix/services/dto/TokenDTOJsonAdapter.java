/*
 * Converts TokenDTO to and from a JSON object with the keys "access_token" and "refresh_token".
 * Unknown keys are skipped on read, and null tokens are left out on write.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonReader;

public final class TokenDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<TokenDTO> {

	private final JsonReader.Options options =
			JsonReader.Options.of("access_token", "refresh_token");

	private final com.squareup.moshi.JsonAdapter<String> accessTokenAdapter;
	private final com.squareup.moshi.JsonAdapter<String> refreshTokenAdapter;

	public TokenDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
			// Both adapters are nullSafe, so a JSON null or a missing key reads as a null token
			// instead of failing. A response with only "access_token" gives a TokenDTO whose
			// getRefreshToken() is null.
			this.accessTokenAdapter = moshi.adapter(String.class).nullSafe();
			this.refreshTokenAdapter = moshi.adapter(String.class).nullSafe();
	}

	@Override
	public TokenDTO fromJson(JsonReader reader) throws java.io.IOException {
			reader.beginObject();

		String accessToken = null;
		String refreshToken = null;
		while (reader.hasNext()) {
			switch (reader.selectName(options)) {
				case 0:
					accessToken = accessTokenAdapter.fromJson(reader);
		continue;

				case 1:
					refreshToken = refreshTokenAdapter.fromJson(reader);
		continue;

			default:
				// selectName returns -1 without consuming the unmatched name, so it is skipped
				// here before its value.
				reader.skipName();
				reader.skipValue();
		continue;
			}
		}
			reader.endObject();

		return new AutoValue_TokenDTO(accessToken, refreshToken);
	}

	@Override
	public void toJson(com.squareup.moshi.JsonWriter writer, TokenDTO value) throws java.io.IOException {
			writer.beginObject();
		// A null token is omitted rather than written as null. Serialising a TokenDTO with only an
		// access token yields an object with one key.
		String accessToken = value.getAccessToken();
		if (accessToken != null) {
			writer.name("access_token");
			accessTokenAdapter.toJson(writer, accessToken);
		}
		String refreshToken = value.getRefreshToken();
		if (refreshToken != null) {
			writer.name("refresh_token");
			refreshTokenAdapter.toJson(writer, refreshToken);
		}
			writer.endObject();
	}

	@Override
	public String toString() {
			return "JsonAdapter(" + "TokenDTO" + ")";
	}
}
