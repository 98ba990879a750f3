/*
 * Reads and writes EntryDTO as a JSON object with keys number_sets, ordered and won_divisions.
 * fromJson matches each key by its index in OPTIONS, keeps values in locals, skips unknown keys,
 * and builds AutoValue_EntryDTO once the object closes; toJson writes only the properties that are
 * non-null.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class EntryDTOJsonAdapter extends JsonAdapter<EntryDTO> {
  /**
   * The position of each name is the index selectName returns, and the cases 0 to 2 in fromJson
   * rely on it, so the order here and there must stay in step.
   */
  private static final String[] NAMES = new String[] { "number_sets", "ordered", "won_divisions" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(EntryDTOJsonAdapter.NAMES);

  private final JsonAdapter<ImmutableList<NumberSetDTO>> getNumberSetListAdapter;

  private final JsonAdapter<Boolean> isOrderedInternalAdapter;

  private final JsonAdapter<ImmutableList<WonDivisionDTO>> getWonDivisionsAdapter;

  public EntryDTOJsonAdapter(Moshi moshi) {
    // nullSafe lets an explicit JSON null read as null instead of failing.
    this.getNumberSetListAdapter = moshi.<ImmutableList<NumberSetDTO>>adapter(Types.newParameterizedType(ImmutableList.class, NumberSetDTO.class)).nullSafe();
    this.isOrderedInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.getWonDivisionsAdapter = moshi.<ImmutableList<WonDivisionDTO>>adapter(Types.newParameterizedType(ImmutableList.class, WonDivisionDTO.class)).nullSafe();
  }

  @Override
  public EntryDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    ImmutableList<NumberSetDTO> getNumberSetList = null;
    Boolean isOrderedInternal = null;
    ImmutableList<WonDivisionDTO> getWonDivisions = null;
    // A repeated key overwrites the earlier value, and a missing key leaves its local null.
    // Example: {"ordered":true,"x":1} sets only isOrderedInternal, and x is skipped.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          getNumberSetList = getNumberSetListAdapter.fromJson(reader);
          continue;
        case 1:
          isOrderedInternal = isOrderedInternalAdapter.fromJson(reader);
          continue;
        case 2:
          getWonDivisions = getWonDivisionsAdapter.fromJson(reader);
          continue;
        case -1:
          // selectName returns -1 without consuming the name, so both the name and its value must
          // be skipped to reach the next key.
          reader.skipName();
          reader.skipValue();
          continue;
      }
    }
    reader.endObject();
    return new AutoValue_EntryDTO(getNumberSetList, isOrderedInternal, getWonDivisions);
  }

  @Override
  public void toJson(JsonWriter writer, EntryDTO entryDTO) throws IOException {
    writer.beginObject();
    ImmutableList<NumberSetDTO> getNumberSetList = entryDTO.getNumberSetList();
    // Null properties are left out rather than written as null.
    if (getNumberSetList != null) {
      writer.name("number_sets");
      getNumberSetListAdapter.toJson(writer, getNumberSetList);
    }
    Boolean isOrderedInternal = entryDTO.isOrderedInternal();
    if (isOrderedInternal != null) {
      writer.name("ordered");
      isOrderedInternalAdapter.toJson(writer, isOrderedInternal);
    }
    ImmutableList<WonDivisionDTO> getWonDivisions = entryDTO.getWonDivisions();
    if (getWonDivisions != null) {
      writer.name("won_divisions");
      getWonDivisionsAdapter.toJson(writer, getWonDivisions);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return ("JsonAdapter(" + "EntryDTO" + ")");
  }
}
