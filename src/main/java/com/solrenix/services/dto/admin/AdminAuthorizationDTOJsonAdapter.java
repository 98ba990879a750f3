/*
 * Turns a JSON object with access_token, refresh_token and a nested admin object into
 * AdminAuthorizationDTO, and back again. The nested admin is handled by the adapter the given
 * Moshi instance provides for AdminUserDTO. fromJson collects the three values in any key order
 * before building the object, and toJson writes them in NAMES order.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/** JSON adapter for {@link AdminAuthorizationDTO}. */
public final class AdminAuthorizationDTOJsonAdapter extends JsonAdapter<AdminAuthorizationDTO> {
  /**
   * Indexes 0, 1 and 2 here select cases 0, 1 and 2 in fromJson, so the order must match the
   * switch.
   */
  private static final String[] NAMES = new String[] {"access_token", "refresh_token", "admin"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> accessTokenAdapter;
  private final JsonAdapter<String> refreshTokenAdapter;
  private final JsonAdapter<AdminUserDTO> adminAdapter;

  public AdminAuthorizationDTOJsonAdapter(Moshi moshi) {
    accessTokenAdapter = moshi.adapter(String.class).nonNull();
    refreshTokenAdapter = moshi.adapter(String.class).nonNull();
    // The admin adapter is looked up once, at construction; with nonNull, an "admin": null entry
    // throws rather than leaving admin null.
    adminAdapter = moshi.adapter(AdminUserDTO.class).nonNull();
  }

  @Override
  public AdminAuthorizationDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String accessToken = null;
    String refreshToken = null;
    AdminUserDTO admin = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: accessToken = accessTokenAdapter.fromJson(reader); break;
        case 1: refreshToken = refreshTokenAdapter.fromJson(reader); break;
        case 2: admin = adminAdapter.fromJson(reader); break;
        // Keys outside NAMES are skipped together with their values, so extra fields in the
        // payload do not break parsing.
        case -1: reader.skipName(); reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_AdminAuthorizationDTO(
        accessToken,
        refreshToken,
        admin);
  }

  @Override
  public void toJson(JsonWriter writer, AdminAuthorizationDTO value) throws IOException {
    writer.beginObject();
    writer.name("access_token");
    accessTokenAdapter.toJson(writer, value.getAccessToken());
    writer.name("refresh_token");
    refreshTokenAdapter.toJson(writer, value.getRefreshToken());
    writer.name("admin");
    adminAdapter.toJson(writer, value.getAdmin());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder(40)  .append("JsonAdapter").append("(").append("AdminAuthorizationDTO").append(")").toString();
  }
}
