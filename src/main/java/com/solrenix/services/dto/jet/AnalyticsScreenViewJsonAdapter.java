/*
 * Reads and writes a screen-view event as a JSON object with a single key n holding the name, and
 * ignores any other keys when reading.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class AnalyticsScreenViewJsonAdapter extends JsonAdapter<AnalyticsScreenView>
{
    private static final String[] NAMES = new String[]{"n",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nameAdapter;

    public AnalyticsScreenViewJsonAdapter(Moshi moshi)
    {
        // The nonNull wrapper makes a JSON null for n throw JsonDataException.
        nameAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    @SuppressWarnings("DefaultLocale")
    public AnalyticsScreenView fromJson(JsonReader reader) throws IOException
    {
        reader.beginObject();
        String name = null;
        while (reader.hasNext())
        {
            int index = reader.selectName(OPTIONS);
            switch (index)
            {
                case 0:
                    name = nameAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // If n never appeared, name is still null here and the constructor throws
        // NullPointerException, so a screen view without a name cannot be read.
        return new AutoValue_AnalyticsScreenView(name);
    }

    @Override
    @SuppressWarnings("DefaultLocale")
    public void toJson(JsonWriter writer, AnalyticsScreenView value) throws IOException
    {
        writer.beginObject();

        // The key is always written, since every instance built through this constructor has a
        // non-null name.
        writer.name("n");
        nameAdapter.toJson(writer, value.name());

        writer.endObject();
    }

    @Override
    public String toString()
    {
        return "JsonAdapter(" + "AnalyticsScreenView" + ")";
    }
}
