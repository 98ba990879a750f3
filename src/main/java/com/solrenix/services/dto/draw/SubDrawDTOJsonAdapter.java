/*
 * Converts SubDrawDTO to and from a JSON object, using one adapter per value fetched once from the
 * Moshi instance in the constructor. fromJson collects keys in any order into locals and then
 * builds AutoValue_SubDrawDTO. toJson always writes the four scalar keys, and writes each list key
 * only when that list is non-null.
 */
package com.solrenix.services.dto.draw;

import com.solrenix.services.dto.DivisionDTO;
import com.solrenix.services.dto.NumberSetDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Date;

public final class SubDrawDTOJsonAdapter extends JsonAdapter<SubDrawDTO> {
  /**
   * Order matters: each key's position here is the case number that selectName returns in
   * fromJson.
   */
  private static final String[] NAMES = new String[] {
    "id",
    "name",
    "draw_date",
    "branding_key",
    "number_sets",
    "divisions"
  };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<Integer> idAdapter;

  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<Date> drawDateAdapter;

  private final JsonAdapter<String> brandingKeyAdapter;

  private final JsonAdapter<ImmutableList<NumberSetDTO>> numberSetsAdapter;

  private final JsonAdapter<ImmutableList<DivisionDTO>> divisionsAdapter;

  public SubDrawDTOJsonAdapter(Moshi moshi) {
    // nonNull makes an explicit JSON null fail with an exception instead of being unboxed into the
    // int.
    this.idAdapter = moshi.adapter(Integer.TYPE).nonNull();

    this.nameAdapter = moshi.adapter(String.class).nonNull();

    this.drawDateAdapter = moshi.adapter(Date.class).nonNull();

    this.brandingKeyAdapter = moshi.adapter(String.class).nonNull();

    // nullSafe lets a JSON null read as a null list and a null list write as JSON null.
    this.numberSetsAdapter = moshi.<ImmutableList<NumberSetDTO>>adapter(Types.newParameterizedType(ImmutableList.class, NumberSetDTO.class)).nullSafe();

    this.divisionsAdapter = moshi.<ImmutableList<DivisionDTO>>adapter(Types.newParameterizedType(ImmutableList.class, DivisionDTO.class)).nullSafe();
  }

  @Override
  public SubDrawDTO fromJson(JsonReader reader) throws IOException {
    // A missing id key leaves 0; a key seen twice keeps its last value, since each case overwrites
    // its local.
    int id = 0;

    String name = null;

    Date drawDate = null;

    String brandingKey = null;

    ImmutableList<NumberSetDTO> numberSets = null;

    ImmutableList<DivisionDTO> divisions = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          id = idAdapter.fromJson(reader);
          break;

        case 1:
          name = nameAdapter.fromJson(reader);
          break;

        case 2:
          drawDate = drawDateAdapter.fromJson(reader);
          break;

        case 3:
          brandingKey = brandingKeyAdapter.fromJson(reader);
          break;

        case 4:
          numberSets = numberSetsAdapter.fromJson(reader);
          break;

        case 5:
          divisions = divisionsAdapter.fromJson(reader);
          break;

        // selectName does not consume a name it cannot match, so the name and then its whole value
        // must both be skipped to keep the reader in step.
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;

        default:
          break;
      }
    }
    reader.endObject();

    // An absent name, draw_date or branding_key reaches the constructor as null and fails there
    // with NullPointerException.
    return new AutoValue_SubDrawDTO(
        id,
        name,
        drawDate,
        brandingKey,
        numberSets,
        divisions);
  }

  @Override
  public void toJson(JsonWriter writer, SubDrawDTO value) throws IOException {
    writer.beginObject();
    writer.name("id");
    idAdapter.toJson(writer, value.getId());

    writer.name("name");
    nameAdapter.toJson(writer, value.getName());

    writer.name("draw_date");
    drawDateAdapter.toJson(writer, value.getDrawDate());

    writer.name("branding_key");
    brandingKeyAdapter.toJson(writer, value.getBrandingKey());

    ImmutableList<NumberSetDTO> numberSets = value.getNumberSets();
    // Leaving the key out, rather than writing null, still reads back as a null list.
    if (numberSets != null) {
      writer.name("number_sets");
      numberSetsAdapter.toJson(writer, numberSets);
    }

    ImmutableList<DivisionDTO> divisions = value.getDivisions();
    if (divisions != null) {
      writer.name("divisions");
      divisionsAdapter.toJson(writer, divisions);
    }

    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "SubDrawDTO" + ")";
  }
}
