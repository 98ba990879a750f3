/*
 * Converts a notification between a JSON object and NotificationDTO, using one delegate adapter
 * per field obtained from Moshi for the keys id, title, message, icon and actions. Reading passes
 * each recognised key to a builder and finishes with build(). Writing emits the keys in that fixed
 * order and leaves out any field whose value is null. Unrecognised keys are skipped, so extra
 * fields in the input are ignored.
 */
package com.solrenix.services.dto.herdalert;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class NotificationDTOJsonAdapter extends JsonAdapter<NotificationDTO>
{
    /**
     * Each key's position here is the index selectName returns, so it must match the case numbers
     * in fromJson; for example, "icon" is index 3 and reaches setIcon.
     */
    private static final String[] NAMES = new String[]{"id", "title", "message", "icon", "actions",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> idAdapter;

    private final JsonAdapter<String> titleAdapter;

    private final JsonAdapter<String> messageAdapter;

    private final JsonAdapter<NotificationIcon> iconAdapter;

    private final JsonAdapter<ImmutableList<NotificationActionDTO>> actionsAdapter;

    /**
     * Every delegate is wrapped with nullSafe, so a JSON null for any key reads as null and is
     * passed to the matching setter instead of failing.
     */
    public NotificationDTOJsonAdapter(Moshi moshi)
    {
        idAdapter = moshi.adapter(String.class).nullSafe();
        titleAdapter = moshi.adapter(String.class).nullSafe();
        messageAdapter = moshi.adapter(String.class).nullSafe();
        iconAdapter = moshi.adapter(NotificationIcon.class).nullSafe();
        actionsAdapter = moshi.<ImmutableList<NotificationActionDTO>>adapter(
            Types.newParameterizedType(ImmutableList.class, NotificationActionDTO.class))
            .nullSafe();
    }

    @Override
    @SuppressWarnings("DefaultLocale")
    public NotificationDTO fromJson(JsonReader reader) throws IOException
    {
        reader.beginObject();
        NotificationDTO.NotificationDTOBuilder builder = new $AutoValue_NotificationDTO.NotificationAutoValueBuilder();
        // Keys may arrive in any order, and a key repeated in the input calls its setter again, so
        // the last value wins.
        while (reader.hasNext())
        {
            // selectName returns -1 for a key not in OPTIONS without consuming it, which is why
            // the default branch skips the name before the value; for {"x":1,"id":"a"}, "x" is
            // skipped and "id" maps to 0.
            int index = reader.selectName(OPTIONS);
            switch (index)
            {
                case 0:
                    builder.setId(idAdapter.fromJson(reader));
                    break;
                case 1:
                    builder.setTitle(titleAdapter.fromJson(reader));
                    break;
                case 2:
                    builder.setMessage(messageAdapter.fromJson(reader));
                    break;
                case 3:
                    builder.setIcon(iconAdapter.fromJson(reader));
                    break;
                case 4:
                    builder.setActions(actionsAdapter.fromJson(reader));
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return builder.build();
    }

    @Override
    @SuppressWarnings("DefaultLocale")
    public void toJson(JsonWriter writer, NotificationDTO value) throws IOException
    {
        writer.beginObject();

        // A null field writes nothing, so the output has no key for it rather than an explicit
        // null.
        String _id = value.getId();
        if (_id != null)
        {
            writer.name("id");
            idAdapter.toJson(writer, _id);
        }
        String _title = value.getTitle();
        if (_title != null)
        {
            writer.name("title");
            titleAdapter.toJson(writer, _title);
        }
        String _message = value.getMessage();
        if (_message != null)
        {
            writer.name("message");
            messageAdapter.toJson(writer, _message);
        }
        NotificationIcon _icon = value.getIcon();
        if (_icon != null)
        {
            writer.name("icon");
            iconAdapter.toJson(writer, _icon);
        }
        ImmutableList<NotificationActionDTO> _actions = value.getActions();
        if (_actions != null)
        {
            writer.name("actions");
            actionsAdapter.toJson(writer, _actions);
        }
        writer.endObject();
    }

    @Override
    public String toString()
    {
        return "JsonAdapter(" + "NotificationDTO" + ")";
    }
}
