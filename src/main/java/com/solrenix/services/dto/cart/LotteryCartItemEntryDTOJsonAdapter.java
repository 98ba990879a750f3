/*
 * Reads and writes LotteryCartItemEntryDTO as a JSON object with a single optional "numbers" key,
 * whose value is an object mapping string keys to integer arrays. Reading collects that value into
 * a local and passes it to the generated constructor, skipping any other key. Writing omits the
 * key when the map is null.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * JsonAdapter for {@link LotteryCartItemEntryDTO}.
 */
public final class LotteryCartItemEntryDTOJsonAdapter extends JsonAdapter<LotteryCartItemEntryDTO> {
    public LotteryCartItemEntryDTOJsonAdapter(Moshi moshi) {
        // The map type is parameterized down to ImmutableList of Integer so that each array
        // element is decoded as an Integer; nullSafe turns a JSON null into a null map.
        this.numbersAdapter = moshi.<ImmutableMap<String, ImmutableList<Integer>>>adapter(
                Types.newParameterizedType(ImmutableMap.class, String.class,
                        Types.newParameterizedType(ImmutableList.class, Integer.class))).nullSafe();
    }

    @Override
    public String toString() {
        return "JsonAdapter(LotteryCartItemEntryDTO)";
    }

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("numbers");

    private final JsonAdapter<ImmutableMap<String, ImmutableList<Integer>>> numbersAdapter;

    @Override
    public LotteryCartItemEntryDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Stays null when "numbers" is absent, so the entry is built with a null map, which
        // getNumberLists reports as an empty list.
        ImmutableMap<String, ImmutableList<Integer>> numbers = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    numbers = this.numbersAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new AutoValue_LotteryCartItemEntryDTO(numbers);
    }

    @Override
    public void toJson(JsonWriter writer, LotteryCartItemEntryDTO value) throws IOException {
        writer.beginObject();
        if (value.getNumbers() != null) {
            writer.name("numbers");
            this.numbersAdapter.toJson(writer, value.getNumbers());
        }
        writer.endObject();
    }
}
