/*
 * Converts a syndicate player to and from a JSON object with the keys id, display_name, initials
 * and email_md5. Reading matches each key against a prebuilt options table and passes its value to
 * a builder, then builds the player. Writing emits all four keys in a fixed order.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.JsonReader;

public final class SyndicatePlayerDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<com.solrenix.services.dto.social.SyndicatePlayerDTO> {
  /**
   * selectName returns an index into this array, so cases 0 to 3 in fromJson must follow the same
   * order.
   */
  private static final String[] NAMES = {"id", "display_name", "initials", "email_md5"};
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final com.squareup.moshi.JsonAdapter<java.lang.String> idAdapter;

  private final com.squareup.moshi.JsonAdapter<java.lang.String> displayNameAdapter;

  private final com.squareup.moshi.JsonAdapter<java.lang.String> initialsAdapter;

  private final com.squareup.moshi.JsonAdapter<java.lang.String> emailMD5Adapter;

  public SyndicatePlayerDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
    // nonNull makes each adapter throw on a JSON null when reading, and on a null value when
    // writing, instead of passing null through.
    this.idAdapter = moshi.adapter(java.lang.String.class).nonNull();
    this.displayNameAdapter = moshi.adapter(java.lang.String.class).nonNull();
    this.initialsAdapter = moshi.adapter(java.lang.String.class).nonNull();
    this.emailMD5Adapter = moshi.adapter(java.lang.String.class).nonNull();
  }

  @Override public com.solrenix.services.dto.social.SyndicatePlayerDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    SyndicatePlayerDTO.Builder builder = new $AutoValue_SyndicatePlayerDTO.Builder();
    while (reader.hasNext()) {
      // Keys may arrive in any order. A repeated key calls its setter again, and the last value
      // wins.
      switch (reader.selectName(OPTIONS)) {
        case 0:
          builder.setId(idAdapter.fromJson(reader));
          break;
        case 1:
          builder.setDisplayName(displayNameAdapter.fromJson(reader));
          break;
        case 2:
          builder.setInitials(initialsAdapter.fromJson(reader));
          break;
        case 3:
          builder.setEmailMd5(emailMD5Adapter.fromJson(reader));
          break;
        // -1 means the key is not in NAMES. Skipping both the name and its value lets unknown
        // fields be ignored.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // A key missing from the JSON is never set on the builder, so build alone decides whether the
    // object is complete.
    return builder.build();
  }

  @Override public void toJson(com.squareup.moshi.JsonWriter writer, com.solrenix.services.dto.social.SyndicatePlayerDTO value) throws java.io.IOException {
    writer.beginObject();
    writer.name("id");
    idAdapter.toJson(writer, value.getId());
    writer.name("display_name");
    displayNameAdapter.toJson(writer, value.getDisplayName());
    writer.name("initials");
    initialsAdapter.toJson(writer, value.getInitials());
    writer.name("email_md5");
    emailMD5Adapter.toJson(writer, value.getEmailMD5());
    writer.endObject();
  }

  @Override public java.lang.String toString() {
    // 53 is only the initial capacity. The result is JsonAdapter(SyndicatePlayerDTO).
    StringBuilder builder = new StringBuilder(53);
    builder.append("JsonAdapter(").append("SyndicatePlayerDTO").append(")");
    return builder.toString();
  }
}
