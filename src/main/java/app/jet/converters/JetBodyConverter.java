package app.jet.converters;

import com.solrenix.services.dto.jet.Event;
import com.solrenix.util.misc.Charsets;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import okio.ByteString;

import retrofit2.Converter;

/**
 * Converts an {@link Event} to a String by encoding the UTF-8 bytes of its Moshi JSON
 * with {@link ByteString}.
 */
public class JetBodyConverter implements Converter<Event, String> {

    private final JsonAdapter<Event> jsonAdapter;

    public JetBodyConverter(Moshi moshi) {
        // The adapter is looked up once and reused for every convert call.
        jsonAdapter = moshi.adapter(Event.class);
    }

    @Override
    public String convert(Event dto) {
        // The JSON becomes UTF-8 bytes first, so non-ASCII text encodes the same whatever the
        // default charset.
        return ByteString.of(jsonAdapter.toJson(dto).getBytes(Charsets.UTF8)).base64Url();
    }
}
