/*
 * Reads and writes GameDTO as a JSON object with four optional keys: number_sets, ordered, entries
 * and won_divisions. fromJson fills a local for each key it recognises through that key's adapter,
 * skips unknown keys, and passes the locals to the AutoValue constructor. toJson writes each key
 * only when its getter returns non-null. The three list fields use adapters for ImmutableList of
 * the element type, so list decoding depends on an adapter for ImmutableList being registered with
 * the Moshi instance.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class GameDTOJsonAdapter extends JsonAdapter<GameDTO> {

    /**
     * Array positions are the case numbers in fromJson's switch, for example "entries" is 2, so
     * this order and the switch must change together.
     */
    private static final String[] NAMES = new String[]{"number_sets", "ordered", "entries", "won_divisions"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<ImmutableList<NumberSetDTO>> getNumberSetsRawAdapter;
    private final JsonAdapter<Boolean> isOrderedInternalAdapter;
    private final JsonAdapter<ImmutableList<EntryDTO>> getEntryListAdapter;
    private final JsonAdapter<ImmutableList<WonDivisionDTO>> getWonDivisionAdapter;


    public GameDTOJsonAdapter(Moshi moshi) {
        // Types.newParameterizedType builds the runtime type ImmutableList<NumberSetDTO>, which
        // class literals cannot express; nullSafe maps a JSON null to a null list.
        this.getNumberSetsRawAdapter = moshi.<ImmutableList<NumberSetDTO>>adapter(Types.newParameterizedType(ImmutableList.class, NumberSetDTO.class)).nullSafe();
        this.isOrderedInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
        this.getEntryListAdapter = moshi.<ImmutableList<EntryDTO>>adapter(Types.newParameterizedType(ImmutableList.class, EntryDTO.class)).nullSafe();
        this.getWonDivisionAdapter = moshi.<ImmutableList<WonDivisionDTO>>adapter(Types.newParameterizedType(ImmutableList.class, WonDivisionDTO.class)).nullSafe();
    }

    @Override
    public GameDTO fromJson(JsonReader reader) throws IOException {
        // A key missing from the JSON leaves its local null, and the getter later returns null.
        ImmutableList<NumberSetDTO> numberSetsRaw = null;
        Boolean isOrderedInternal = null;
        ImmutableList<EntryDTO> entryList = null;
        ImmutableList<WonDivisionDTO> wonDivision = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value with the later one.
            switch (reader.selectName(OPTIONS)) {
                case 0: {
                    numberSetsRaw = this.getNumberSetsRawAdapter.fromJson(reader);
                    break;
                }
                case 1: {
                    isOrderedInternal = this.isOrderedInternalAdapter.fromJson(reader);
                    break;
                }
                case 2: {
                    entryList = this.getEntryListAdapter.fromJson(reader);
                    break;
                }
                case 3: {
                    wonDivision = this.getWonDivisionAdapter.fromJson(reader);
                    break;
                }
                // Both the unknown name and its whole value, including any nested array or object,
                // are consumed so the next key is read correctly.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();

        // The constructor is positional, and its order differs from the getters' declaration
        // order, so it must match the generated class rather than GameDTO.
        return new AutoValue_GameDTO(numberSetsRaw, isOrderedInternal, entryList, wonDivision);
    }

    @Override
    public void toJson(JsonWriter writer, GameDTO value) throws IOException {
        writer.beginObject();

        // Null fields are left out of the output rather than written as JSON null.
        ImmutableList<NumberSetDTO> numberSetsRaw = value.getNumberSetsRaw();
        if (numberSetsRaw != null) {
            writer.name("number_sets");
            this.getNumberSetsRawAdapter.toJson(writer, numberSetsRaw);
        }
        Boolean isOrderedInternal = value.isOrderedInternal();
        if (isOrderedInternal != null) {
            writer.name("ordered");
            this.isOrderedInternalAdapter.toJson(writer, isOrderedInternal);
        }
        ImmutableList<EntryDTO> entryList = value.getEntryList();
        if (entryList != null) {
            writer.name("entries");
            this.getEntryListAdapter.toJson(writer, entryList);
        }
        ImmutableList<WonDivisionDTO> wonDivision = value.getWonDivision();
        if (wonDivision != null) {
            writer.name("won_divisions");
            this.getWonDivisionAdapter.toJson(writer, wonDivision);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(GameDTO)";
    }
}
