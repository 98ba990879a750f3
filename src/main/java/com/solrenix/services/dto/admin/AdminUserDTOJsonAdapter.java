/*
 * Converts AdminUserDTO to and from JSON with the keys id, email, name and channels. Reading
 * collects each value into a local as its key is met and builds the DTO once the object ends.
 * Writing always emits id and emits the other three only when they are non-null. The channels list
 * is decoded through whatever adapter the Moshi instance supplies for an ImmutableList of
 * ChannelDTO.
 */
package com.solrenix.services.dto.admin;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class AdminUserDTOJsonAdapter extends JsonAdapter<AdminUserDTO> {

    /**
     * Index in this array is the case number in fromJson. The key id fills the adminId property.
     */
    private static final String[] NAMES = new String[]{"id", "email", "name", "channels"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> adminIdAdapter;
    private final JsonAdapter<String> emailAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<ImmutableList<ChannelDTO>> channelsAdapter;

    public AdminUserDTOJsonAdapter(final Moshi moshi) {
        // Only the id adapter is nonNull. A JSON null id fails the read, and toJson fails if
        // getAdminId() returns null. Email, name and channels accept and produce null.
        adminIdAdapter = moshi.adapter(String.class).nonNull();
        emailAdapter = moshi.adapter(String.class).nullSafe();
        nameAdapter = moshi.adapter(String.class).nullSafe();
        // The parameterized type lets Moshi choose one adapter for the list together with its
        // ChannelDTO elements. moshi.adapter throws if it cannot supply one, so that failure
        // surfaces in this constructor.
        channelsAdapter = moshi.<ImmutableList<ChannelDTO>>adapter(Types.newParameterizedType(ImmutableList.class, ChannelDTO.class)).nullSafe();
    }

    @Override
    public AdminUserDTO fromJson(final JsonReader reader) throws IOException {
        reader.beginObject();
        String adminId = null;
        String email = null;
        String name = null;
        ImmutableList<ChannelDTO> channels = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    adminId = adminIdAdapter.fromJson(reader);
                    break;
                case 1:
                    email = emailAdapter.fromJson(reader);
                    break;
                case 2:
                    name = nameAdapter.fromJson(reader);
                    break;
                case 3:
                    channels = channelsAdapter.fromJson(reader);
                    break;
                // An unknown key is skipped name first and then value, keeping the reader on the
                // next key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new AutoValue_AdminUserDTO(adminId, email, name, channels);
    }

    @Override
    public void toJson(final JsonWriter writer, final AdminUserDTO value) throws IOException {
        writer.beginObject();
        writer.name("id");
        adminIdAdapter.toJson(writer, value.getAdminId());
        String email = value.getEmail();
        if (email != null) {
            writer.name("email");
            emailAdapter.toJson(writer, email);
        }
        String name = value.getName();
        if (name != null) {
            writer.name("name");
            nameAdapter.toJson(writer, name);
        }
        ImmutableList<ChannelDTO> channels = value.getChannels();
        if (channels != null) {
            writer.name("channels");
            channelsAdapter.toJson(writer, channels);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(26);
        builder.append("JsonAdapter(").append("AdminUserDTO").append(")");
        return builder.toString();
    }

}
