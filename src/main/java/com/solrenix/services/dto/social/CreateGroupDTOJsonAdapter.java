/*
 * Moshi adapter for CreateGroupDTO that reads group_name into the builder, skips every other key,
 * and writes an object holding only group_name.
 */
package com.solrenix.services.dto.social;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Reads and writes CreateGroupDTO. "group_name" is required both ways.
 */
public final class CreateGroupDTOJsonAdapter extends JsonAdapter<CreateGroupDTO> {
    private static final String[] NAMES = {"group_name",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> groupNameAdapter;

    public CreateGroupDTOJsonAdapter(Moshi moshi) {
        // nonNull makes a JSON null for group_name fail with JsonDataException on read, and a null
        // name fail on write.
        groupNameAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public CreateGroupDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        CreateGroupDTO.CreateGroupDTOBuilder builder = new $AutoValue_CreateGroupDTO.CreateGroupDTOBuilder();
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    builder.setGroupName(groupNameAdapter.fromJson(reader));
                    break;
                // An unknown key's name and its value are both skipped, since selectName leaves an
                // unmatched name unread.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, CreateGroupDTO dto) throws IOException {
        writer.beginObject();
        // The key is written as a literal rather than as NAMES[0], so a rename must change both
        // places.
        writer.name("group_name");
        groupNameAdapter.toJson(writer, dto.getGroupName());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(CreateGroupDTO)";
    }
}
