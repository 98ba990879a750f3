/*
 * Moshi adapter that turns a JSON object into an AutoValue_BPayDetailsDTO and writes one back.
 * fromJson reads keys in any order and matches them against a fixed option table. It dispatches
 * each value to a per-field String adapter and skips unknown keys. Missing required keys stay
 * null, so the DTO constructor then throws. toJson writes the keys in a fixed order and leaves out
 * "name" when it is null.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/** JsonAdapter for {@link BPayDetailsDTO}. */
public final class BPayDetailsDTOJsonAdapter extends JsonAdapter<BPayDetailsDTO> {
  /**
   * The nonNull adapters make a JSON null for code, biller_code or crn fail inside Moshi. The
   * nullSafe name adapter accepts null.
   */
  public BPayDetailsDTOJsonAdapter(Moshi moshi) {
    this.codeAdapter = moshi.adapter(String.class).nonNull();
    this.nameAdapter = moshi.adapter(String.class).nullSafe();
    this.billerCodeAdapter = moshi.adapter(String.class).nonNull();
    this.crnAdapter = moshi.adapter(String.class).nonNull();
  }

    /**
     * The index of each name in this array is the case number that selectName returns in fromJson,
     * so reordering the array requires reordering the cases.
     */
    private static final String[] NAMES = {"code","name","biller_code","crn"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> codeAdapter;

    private final JsonAdapter<String> nameAdapter;

    private final JsonAdapter<String> billerCodeAdapter;

    private final JsonAdapter<String> crnAdapter;

    @Override
  public BPayDetailsDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String code = null;
    String name = null;
    String billerCode = null;
    String crn = null;
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: code = codeAdapter.fromJson(reader); break;
        case 1: name = nameAdapter.fromJson(reader); break;
        case 2: billerCode = billerCodeAdapter.fromJson(reader); break;
        case 3: crn = crnAdapter.fromJson(reader); break;
        // selectName returns -1 for a key outside NAMES. The name and its whole value are skipped,
        // so extra fields are ignored.
        case -1: {
          reader.skipName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    // If "code", "biller_code" or "crn" is absent, its local is still null and this constructor
    // throws NullPointerException. An absent "name" is allowed.
    return new AutoValue_BPayDetailsDTO(code,name,billerCode,crn);
  }

  @Override
  public void toJson(JsonWriter writer, BPayDetailsDTO value) throws IOException {
    writer.beginObject();
    writer.name("code");
    codeAdapter.toJson(writer, value.getCode());
    // A null name is omitted entirely rather than written as a JSON null, which fromJson reads
    // back as null either way.
    String name = value.getName();
    if (name != null) {
      writer.name("name");
      nameAdapter.toJson(writer, name);
    }
    writer.name("biller_code");
    billerCodeAdapter.toJson(writer, value.getBillerCode());
    writer.name("crn");
    crnAdapter.toJson(writer, value.getCrn());
    writer.endObject();
  }

  /**
   * Identifies the adapter by the target type name in logs and error messages.
   */
  @Override public String toString() {
    return "JsonAdapter(" + "BPayDetailsDTO" + ")";
  }
}
