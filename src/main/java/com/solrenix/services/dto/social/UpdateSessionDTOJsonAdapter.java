/*
 * Converts a session update to and from a JSON object with optional estimated_joiner_size and
 * autosession_status keys. fromJson fills the DTO's own builder, so its build step still runs.
 * toJson writes a key only when its value is non-null, so an update with nothing set becomes an
 * empty object.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.JsonReader;

public final class UpdateSessionDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<com.solrenix.services.dto.social.UpdateSessionDTO> {
  /**
   * The array order fixes the indices that selectName returns for the switch cases in fromJson.
   */
  private static final String[] NAMES = {"estimated_joiner_size", "autosession_status"};
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final com.squareup.moshi.JsonAdapter<java.lang.Integer> estimatedJoinerSizeAdapter;

  private final com.squareup.moshi.JsonAdapter<com.solrenix.services.dto.social.AutosessionStatus> autosessionStatusAdapter;

  public UpdateSessionDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
    // nullSafe lets a JSON null read back as a null value instead of failing.
    this.estimatedJoinerSizeAdapter = moshi.adapter(java.lang.Integer.class).nullSafe();
    this.autosessionStatusAdapter = moshi.adapter(com.solrenix.services.dto.social.AutosessionStatus.class).nullSafe();
  }

  @Override public com.solrenix.services.dto.social.UpdateSessionDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    com.solrenix.services.dto.social.UpdateSessionDTO.Builder builder = com.solrenix.services.dto.social.UpdateSessionDTO.newBuilder();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          builder.setEstimatedJoinerSize(estimatedJoinerSizeAdapter.fromJson(reader));
          break;
        case 1:
          // Uses the package-private status setter. The on/off flag is never set here, so build
          // passes the parsed status through unchanged.
          builder.setAutosessionStatus(autosessionStatusAdapter.fromJson(reader));
          break;
        case -1:
          // Unknown keys are skipped along with their values instead of causing an error.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return builder.build();
  }

  @Override public void toJson(com.squareup.moshi.JsonWriter writer, com.solrenix.services.dto.social.UpdateSessionDTO value) throws java.io.IOException {
    writer.beginObject();
    java.lang.Integer estimatedJoinerSize = value.getEstimatedJoinerSize();
    // A null field is left out entirely rather than written as a JSON null.
    if (estimatedJoinerSize != null) {
      writer.name("estimated_joiner_size");
      estimatedJoinerSizeAdapter.toJson(writer, estimatedJoinerSize);
    }
    com.solrenix.services.dto.social.AutosessionStatus autosessionStatus = value.getAutosessionStatus();
    if (autosessionStatus != null) {
      writer.name("autosession_status");
      autosessionStatusAdapter.toJson(writer, autosessionStatus);
    }
    writer.endObject();
  }

  @Override public java.lang.String toString() {
    // 54 is only the initial capacity. The result is JsonAdapter(UpdateSessionDTO).
    StringBuilder builder = new StringBuilder(54);
    builder.append("JsonAdapter(").append("UpdateSessionDTO").append(")");
    return builder.toString();
  }
}
