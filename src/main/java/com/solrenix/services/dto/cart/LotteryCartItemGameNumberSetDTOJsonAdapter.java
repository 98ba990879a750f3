/*
 * Reads and writes a named number set as a JSON object with "name" and "numbers" keys, both
 * handled by nonNull adapters. Reading ignores other keys and passes whatever it found to the
 * generated constructor. Writing always emits both keys.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * JsonAdapter for {@link LotteryCartItemGameNumberSetDTO}.
 */
public final class LotteryCartItemGameNumberSetDTOJsonAdapter extends JsonAdapter<LotteryCartItemGameNumberSetDTO> {
    /**
     * nonNull makes an explicit JSON null for either key throw JsonDataException on read, and
     * makes a null name or numbers list throw on write.
     */
    public LotteryCartItemGameNumberSetDTOJsonAdapter(Moshi moshi) {
        this.nameAdapter = moshi.adapter(String.class).nonNull();
        this.numbersAdapter = moshi.<ImmutableList<Integer>>adapter(
                Types.newParameterizedType(ImmutableList.class, Integer.class)).nonNull();
    }

    @Override
    public String toString() {
        return "JsonAdapter(LotteryCartItemGameNumberSetDTO)";
    }

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of("name", "numbers");

    private final JsonAdapter<String> nameAdapter;

    private final JsonAdapter<ImmutableList<Integer>> numbersAdapter;

    @Override
    public LotteryCartItemGameNumberSetDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // These stay null if a key is missing, since the adapters reject only an explicit null;
        // for example, {"name":"Main"} reaches the constructor with a null numbers list.
        String name = null;
        ImmutableList<Integer> numbers = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    name = this.nameAdapter.fromJson(reader);
                    break;
                case 1:
                    numbers = this.numbersAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new AutoValue_LotteryCartItemGameNumberSetDTO(name, numbers);
    }

    @Override
    public void toJson(JsonWriter writer, LotteryCartItemGameNumberSetDTO value) throws IOException {
        writer.beginObject();
        // No null check comes before these writes, unlike the optional keys in the other adapters.
        writer.name("name");
        this.nameAdapter.toJson(writer, value.getName());
        writer.name("numbers");
        this.numbersAdapter.toJson(writer, value.getNumbers());
        writer.endObject();
    }
}
