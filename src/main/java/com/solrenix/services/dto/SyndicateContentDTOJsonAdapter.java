/*
 * Maps SyndicateContentDTO to and from a JSON object holding "ribbon" and "features". fromJson
 * collects both values in locals that start at null and passes them to the AutoValue constructor
 * once the object is closed. toJson writes each key only when its value is non-null.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class SyndicateContentDTOJsonAdapter extends JsonAdapter<SyndicateContentDTO> {
  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("SyndicateContentDTO").append(")").toString();
  }

  private static final String[] NAMES = new String[] { "ribbon", "features" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> ribbonAdapter;

  private final JsonAdapter<ImmutableList<String>> featuresAdapter;

  public SyndicateContentDTOJsonAdapter(Moshi moshi) {
    ribbonAdapter = moshi.adapter(String.class).nullSafe();
    // Requests an adapter for the parameterized type ImmutableList<String>, so the supplied Moshi
    // instance must be able to produce one for that exact type; nullSafe maps a JSON null to a
    // null list.
    featuresAdapter = moshi.<ImmutableList<String>>adapter(Types.newParameterizedType(ImmutableList.class, String.class)).nullSafe();
  }

  @Override
  public SyndicateContentDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    String ribbon = null;
    ImmutableList<String> features = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          ribbon = ribbonAdapter.fromJson(reader);
          break;
        }
        case 1: {
          features = featuresAdapter.fromJson(reader);
          break;
        }
        // Unknown keys are skipped name first, then value, since selectName leaves an unmatched
        // name unread.
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // A key seen twice keeps its last value, and absent keys reach the constructor as null.
    return new AutoValue_SyndicateContentDTO(ribbon,features);
  }

  @Override
  public void toJson(JsonWriter writer, SyndicateContentDTO dto) throws java.io.IOException {
    writer.beginObject();
    String ribbon = dto.getRibbon();
    if (ribbon != null) {
      writer.name("ribbon");
      ribbonAdapter.toJson(writer, ribbon);
    }
    ImmutableList<String> features = dto.getFeatures();
    if (features != null) {
      writer.name("features");
      featuresAdapter.toJson(writer, features);
    }
    writer.endObject();
  }
}
