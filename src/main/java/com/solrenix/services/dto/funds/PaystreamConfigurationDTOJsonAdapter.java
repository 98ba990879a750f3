/*
 * Converts PaystreamConfigurationDTO to and from a JSON object with url, return_path and
 * verification members. fromJson collects each known member through its own adapter by OPTIONS
 * index, skips any other member, and passes the three values to
 * AutoValue_PaystreamConfigurationDTO. toJson writes all three members in NAMES order, whatever
 * their values.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * {@link JsonAdapter} for {@link PaystreamConfigurationDTO}.
 */
public final class PaystreamConfigurationDTOJsonAdapter extends JsonAdapter<PaystreamConfigurationDTO> {

    /**
     * Positions map to switch cases: url is 0, return_path is 1 and fills callbackUrl,
     * verification is 2 and fills callbackVerification.
     */
    private static final String[] NAMES = {"url", "return_path", "verification"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> urlAdapter;
    private final JsonAdapter<String> callbackUrlAdapter;
    private final JsonAdapter<String> callbackVerificationAdapter;

    public PaystreamConfigurationDTOJsonAdapter(Moshi moshi) {
        // Each adapter is nonNull, so a JSON null or a null getter value throws JsonDataException.
        // An absent member leaves its field null instead.
        urlAdapter = moshi.adapter(String.class).nonNull();
        callbackUrlAdapter = moshi.adapter(String.class).nonNull();
        callbackVerificationAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public PaystreamConfigurationDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String url = null;
        String callbackUrl = null;
        String callbackVerification = null;
        while (reader.hasNext()) {
            // selectName gives -1 for an unknown name and leaves it unread, hence skipName then
            // skipValue in the default branch.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    url = urlAdapter.fromJson(reader);
                    break;
                case 1:
                    callbackUrl = callbackUrlAdapter.fromJson(reader);
                    break;
                case 2:
                    callbackVerification = callbackVerificationAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Order must be url, callback URL, callback verification to match the constructor.
        return new AutoValue_PaystreamConfigurationDTO(url, callbackUrl, callbackVerification);
    }

    @Override
    public void toJson(JsonWriter writer, PaystreamConfigurationDTO value) throws IOException {
        writer.beginObject();
        writer.name("url");
        urlAdapter.toJson(writer, value.getUrl());
        writer.name("return_path");
        callbackUrlAdapter.toJson(writer, value.getCallbackUrl());
        writer.name("verification");
        callbackVerificationAdapter.toJson(writer, value.getCallbackVerification());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "PaystreamConfigurationDTO" + ")";
    }
}
