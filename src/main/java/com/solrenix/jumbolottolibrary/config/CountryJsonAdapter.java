package com.solrenix.jumbolottolibrary.config;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.f_2;
import com.squareup.moshi.n_2;
import com.squareup.moshi.p;

public final class CountryJsonAdapter extends f_2<Country> {
  /**
   * The array order sets the switch indexes below: 0 name, 1 alpha2_code, 2 alpha3_code, 3
   * experian_code. Reordering it without the switch mixes up the fields.
   */
  private static final String[] NAMES = new String[] {"name", "alpha2_code", "alpha3_code", "experian_code",};

  private static final JsonReader.b OPTIONS =
      JsonReader.b.a(NAMES);

  private final f_2<String> nameAdapter;

  private final f_2<String> alpha2CodeAdapter;

  private final f_2<String> alpha3CodeAdapter;

  private final f_2<String> experianCodeAdapter;

  public CountryJsonAdapter(p moshi) {
    this.nameAdapter = moshi.c(String.class)
        .nonNull();
    this.alpha2CodeAdapter = moshi.c(String.class)
        .nonNull();
    this.alpha3CodeAdapter = moshi.c(String.class)
        .nonNull();
    this.experianCodeAdapter = moshi.c(String.class)
        .nullSafe();
  }

  @Override
  public String toString() {
    return new StringBuilder("JsonAdapter(").append("Country")
        .append(")")
        .toString();
  }

  @Override
  public Country fromJson(JsonReader reader) {
    String name = null;
    String alpha2Code = null;
    String alpha3Code = null;
    String experianCode = null;
    reader.c();
    while (reader.j()) {
      switch (reader.K0(OPTIONS)) {
        case -1:
        reader.R0();
        reader.S0();
        break;
        case 0:
        // A repeated key overwrites the earlier value, so the last occurrence wins.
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
    reader.e();
    // A missing name, alpha2_code or alpha3_code leaves null here, and AutoValue_Country then
    // throws NullPointerException.
    return new AutoValue_Country(
        name,
        alpha2Code,
        alpha3Code,
        experianCode);
  }

  @Override
  public void toJson(n_2 writer, Country value) {
    writer.d();
    writer.N("name");
    nameAdapter.toJson(writer, value.getName());
    writer.N("alpha2_code");
    alpha2CodeAdapter.toJson(writer, value.getAlpha2Code());
    writer.N("alpha3_code");
    alpha3CodeAdapter.toJson(writer, value.getAlpha3Code());
    String experianCode = value.getExperianCode();
    // experian_code is left out when null, while the other three keys are always written.
    if (experianCode != null) {
      writer.N("experian_code");
      experianCodeAdapter.toJson(writer, experianCode);
    }
    writer.v();
  }
}
