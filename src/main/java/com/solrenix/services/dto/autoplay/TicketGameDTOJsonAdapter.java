/*
 * Reads and writes TicketGameDTO as a JSON object whose only recognised key is "number_sets",
 * passing the list to an adapter that knows its element type.
 */
package com.solrenix.services.dto.autoplay;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class TicketGameDTOJsonAdapter extends JsonAdapter<TicketGameDTO> {
    /**
     * The single name sits at index 0, which is the case fromJson handles.
     */
    private static final String[] NAMES = {"number_sets"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<ImmutableList<TicketNumberSetDTO>> numberSetsAdapter;

    public TicketGameDTOJsonAdapter(Moshi moshi) {
        // nullSafe lets "number_sets": null decode to a null list. The parameterized type makes
        // each element decode as a TicketNumberSetDTO.
        this.numberSetsAdapter = moshi.<ImmutableList<TicketNumberSetDTO>>adapter(Types.newParameterizedType(ImmutableList.class, TicketNumberSetDTO.class)).nullSafe();
    }

    /**
     * An object without a "number_sets" key, such as {}, still yields a TicketGameDTO, just with a
     * null list. A repeated key keeps its last value.
     */
    @Override public TicketGameDTO fromJson(JsonReader reader) throws IOException {
        ImmutableList<TicketNumberSetDTO> numberSets = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0: {
                    numberSets = numberSetsAdapter.fromJson(reader);
                    break;
                }
                // selectName does not consume an unmatched key, hence skipName before skipValue,
                // which drops the whole value.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return new AutoValue_TicketGameDTO(numberSets);
    }

    @Override public void toJson(JsonWriter writer, TicketGameDTO src) throws IOException {
        writer.beginObject();
        ImmutableList<TicketNumberSetDTO> numberSets = src.getNumberSets();
        // A null list is left out of the output, giving {}, rather than being written as null.
        if (numberSets != null) {
            writer.name("number_sets");
            numberSetsAdapter.toJson(writer, numberSets);
        }
        writer.endObject();
    }

    @Override public String toString() {
        return "JsonAdapter(" + "TicketGameDTO" + ")";
    }
}
