/*
 * Converts PaystreamCardTokenDTO to and from a JSON object with four string members. fromJson
 * walks the members, dispatches each known name by its OPTIONS index to a per-field adapter, skips
 * unknown ones, then builds AutoValue_PaystreamCardTokenDTO from the four locals. toJson always
 * writes all four names in NAMES order.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * {@link JsonAdapter} for {@link PaystreamCardTokenDTO}.
 */
public final class PaystreamCardTokenDTOJsonAdapter extends JsonAdapter<PaystreamCardTokenDTO> {

    /**
     * Index order decides the switch case: token is 0, card_holder 1, response 2 and verification
     * 3. The member named response fills the responseCode field.
     */
    private static final String[] NAMES = {"token", "card_holder", "response", "verification"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> tokenAdapter;
    private final JsonAdapter<String> cardHolderAdapter;
    private final JsonAdapter<String> responseCodeAdapter;
    private final JsonAdapter<String> verificationAdapter;

    public PaystreamCardTokenDTOJsonAdapter(Moshi moshi) {
        // All four adapters are nonNull. A JSON null for any member, or a null getter during
        // toJson, throws JsonDataException. A member missing from the input leaves its local null
        // and still reaches the constructor.
        tokenAdapter = moshi.adapter(String.class).nonNull();
        cardHolderAdapter = moshi.adapter(String.class).nonNull();
        responseCodeAdapter = moshi.adapter(String.class).nonNull();
        verificationAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public PaystreamCardTokenDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String token = null;
        String cardHolder = null;
        String responseCode = null;
        String verification = null;
        while (reader.hasNext()) {
            // An unmatched name yields -1 and stays unread, so skipName must run before skipValue.
            // A repeated key keeps its last value.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    token = tokenAdapter.fromJson(reader);
                    break;
                case 1:
                    cardHolder = cardHolderAdapter.fromJson(reader);
                    break;
                case 2:
                    responseCode = responseCodeAdapter.fromJson(reader);
                    break;
                case 3:
                    verification = verificationAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Constructor order is token, card holder, response code, verification, matching the
        // create factory.
        return new AutoValue_PaystreamCardTokenDTO(token, cardHolder, responseCode, verification);
    }

    @Override
    public void toJson(JsonWriter writer, PaystreamCardTokenDTO value) throws IOException {
        writer.beginObject();
        writer.name("token");
        tokenAdapter.toJson(writer, value.getToken());
        writer.name("card_holder");
        cardHolderAdapter.toJson(writer, value.getCardHolder());
        writer.name("response");
        responseCodeAdapter.toJson(writer, value.getResponseCode());
        writer.name("verification");
        verificationAdapter.toJson(writer, value.getVerification());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "PaystreamCardTokenDTO" + ")";
    }
}
