/*
 * Moshi adapter mapping a JSON object with name, alpha2_code, alpha3_code and experian_code keys
 * to and from Country. Reading matches keys by index into NAMES and ignores unknown keys. Missing
 * fields are left for the AutoValue_Country constructor to reject.
 */
package com.solrenix.jumbolottolibrary.config;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
public final class CountryJsonAdapter extends JsonAdapter<Country> {
  /**
   * Index order here is the selectName result used by the switch in fromJson, from 0 for name
   * through 3 for experian_code.
   */
  private static final String[] NAMES = new String[] {"name", "alpha2_code", "alpha3_code", "experian_code",};

  private static final JsonReader.Options OPTIONS =
      JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<String> alpha2CodeAdapter;

  private final JsonAdapter<String> alpha3CodeAdapter;

  private final JsonAdapter<String> experianCodeAdapter;

  public CountryJsonAdapter(Moshi moshi) {
    // nonNull makes a JSON null under any of the three required keys throw JsonDataException,
    // while nullSafe lets experian_code be null.
    this.nameAdapter = moshi.adapter(String.class)
        .nonNull();
    this.alpha2CodeAdapter = moshi.adapter(String.class)
        .nonNull();
    this.alpha3CodeAdapter = moshi.adapter(String.class)
        .nonNull();
    this.experianCodeAdapter = moshi.adapter(String.class)
        .nullSafe();
  }

  @Override
  public String toString() {
    return new StringBuilder("JsonAdapter(").append("Country")
        .append(")")
        .toString();
  }

  @Override
  public Country fromJson(JsonReader reader) throws java.io.IOException {
    String name = null;
    String alpha2Code = null;
    String alpha3Code = null;
    String experianCode = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        // selectName returns -1 without consuming an unknown name, so both the name and its value
        // must be skipped.
        case -1:
        reader.skipName();
        reader.skipValue();
        break;
        case 0:
        name = nameAdapter.fromJson(reader);
        break;
        case 1:
        alpha2Code = alpha2CodeAdapter.fromJson(reader);
        break;
        case 2:
        alpha3Code = alpha3CodeAdapter.fromJson(reader);
        break;
        case 3:
        experianCode = experianCodeAdapter.fromJson(reader);
        break;
      }
    }
    reader.endObject();
    // A missing name or code key leaves its variable null, and the constructor then throws
    // NullPointerException. A repeated key keeps its last value.
    return new AutoValue_Country(
        name,
        alpha2Code,
        alpha3Code,
        experianCode);
  }

  @Override
  public void toJson(JsonWriter writer, Country value) throws java.io.IOException {
    writer.beginObject();
    writer.name("name");
    nameAdapter.toJson(writer, value.getName());
    writer.name("alpha2_code");
    alpha2CodeAdapter.toJson(writer, value.getAlpha2Code());
    writer.name("alpha3_code");
    alpha3CodeAdapter.toJson(writer, value.getAlpha3Code());
    String experianCode = value.getExperianCode();
    // experian_code is left out entirely when null instead of being written as a JSON null.
    if (experianCode != null) {
      writer.name("experian_code");
      experianCodeAdapter.toJson(writer, experianCode);
    }
    writer.endObject();
  }
}
