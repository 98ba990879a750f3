/*
 * Converts OrderFreeGamePrizeDTO values to and from JSON objects with Moshi. Each of the four
 * properties goes through its own adapter, built once in the constructor. fromJson gathers values
 * into locals keyed by the NAMES table and builds the value at the end. toJson always writes
 * "type" and leaves out any other key whose value is null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

/**
 * JsonAdapter for {@link OrderFreeGamePrizeDTO}.
 */
public final class OrderFreeGamePrizeDTOJsonAdapter extends JsonAdapter<OrderFreeGamePrizeDTO> {
    /**
     * Each name's position here is its case number in fromJson: 0 is type, 1 free_games, 2
     * free_games_translated and 3 free_ticket_id.
     */
    private static final String[] NAMES = {"type", "free_games", "free_games_translated", "free_ticket_id"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> typeRawAdapter;
    private final JsonAdapter<Integer> freeGameCountInternalAdapter;
    private final JsonAdapter<String> freeGameDescriptionAdapter;
    private final JsonAdapter<String> freeTicketIdAdapter;

    public OrderFreeGamePrizeDTOJsonAdapter(Moshi moshi) {
        // nonNull makes a JSON null for "type" throw on read, and a null getTypeRaw throw on
        // write. The other three adapters are nullSafe, so null passes through in both directions.
        typeRawAdapter = moshi.adapter(String.class).nonNull();
        freeGameCountInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        freeGameDescriptionAdapter = moshi.adapter(String.class).nullSafe();
        freeTicketIdAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public OrderFreeGamePrizeDTO fromJson(JsonReader reader) throws IOException {
        String typeRaw = null;
        Integer freeGameCountInternal = null;
        String freeGameDescription = null;
        String freeTicketId = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // For a key not in OPTIONS, selectName returns -1 without consuming the name, which is
            // why the default branch calls skipName before skipValue. If a key repeats, its later
            // value overwrites the earlier one.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    typeRaw = typeRawAdapter.fromJson(reader);
                    break;
                case 1:
                    freeGameCountInternal = freeGameCountInternalAdapter.fromJson(reader);
                    break;
                case 2:
                    freeGameDescription = freeGameDescriptionAdapter.fromJson(reader);
                    break;
                case 3:
                    freeTicketId = freeTicketIdAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // A key missing from the JSON leaves its local null, so {"type":"x"} yields a null count,
        // description and ticket id.
        return new AutoValue_OrderFreeGamePrizeDTO(typeRaw, freeGameCountInternal, freeGameDescription, freeTicketId);
    }

    @Override
    public void toJson(JsonWriter writer, OrderFreeGamePrizeDTO value) throws IOException {
        writer.beginObject();
        writer.name("type");
        typeRawAdapter.toJson(writer, value.getTypeRaw());
        Integer freeGames = value.getFreeGameCountInternal();
        // Null optional fields are dropped from the output rather than written as JSON null.
        if (freeGames != null) {
            writer.name("free_games");
            freeGameCountInternalAdapter.toJson(writer, freeGames);
        }
        String freeGameDescription = value.getFreeGameDescription();
        if (freeGameDescription != null) {
            writer.name("free_games_translated");
            freeGameDescriptionAdapter.toJson(writer, freeGameDescription);
        }
        String freeTicketId = value.getFreeTicketId();
        if (freeTicketId != null) {
            writer.name("free_ticket_id");
            freeTicketIdAdapter.toJson(writer, freeTicketId);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "OrderFreeGamePrizeDTO" + ")";
    }
}
