/*
 * Converts EwayCardTokenDTO to and from a JSON object with five string members. fromJson reads the
 * object's members one at a time. It matches each name against OPTIONS by index and hands the
 * value to that field's adapter. It then passes the five collected strings to
 * AutoValue_EwayCardTokenDTO in a fixed order. toJson writes the same five names in the same
 * order. The positions in NAMES, the switch cases and the constructor arguments must therefore
 * stay aligned.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * {@link JsonAdapter} for {@link EwayCardTokenDTO}.
 */
public final class EwayCardTokenDTOJsonAdapter extends JsonAdapter<EwayCardTokenDTO> {

    /**
     * The index of each name here is the value selectName returns, so case 0 handles
     * encrypted_card_number and case 4 handles card_name. Reordering this array without reordering
     * the switch would send values to the wrong field.
     */
    private static final String[] NAMES = {"encrypted_card_number", "encrypted_cvn", "expiry_month", "expiry_year", "card_name"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> cardAdapter;
    private final JsonAdapter<String> cvnAdapter;
    private final JsonAdapter<String> expiryMonthAdapter;
    private final JsonAdapter<String> expiryYearAdapter;
    private final JsonAdapter<String> cardholderNameAdapter;

    public EwayCardTokenDTOJsonAdapter(Moshi moshi) {
        // Every field uses a nonNull adapter. A JSON null for any of the five members makes
        // fromJson throw JsonDataException, and a null getter value makes toJson throw too. A
        // member that is simply absent is not rejected here; its local just stays null.
        cardAdapter = moshi.adapter(String.class).nonNull();
        cvnAdapter = moshi.adapter(String.class).nonNull();
        expiryMonthAdapter = moshi.adapter(String.class).nonNull();
        expiryYearAdapter = moshi.adapter(String.class).nonNull();
        cardholderNameAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public EwayCardTokenDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String card = null;
        String cvn = null;
        String expiryMonth = null;
        String expiryYear = null;
        String cardholderName = null;
        while (reader.hasNext()) {
            // For a name not in OPTIONS, selectName returns -1 without consuming the name. That is
            // why the default branch skips the name first and then its value. If a key appears
            // twice, the later value overwrites the earlier one.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    card = cardAdapter.fromJson(reader);
                    break;
                case 1:
                    cvn = cvnAdapter.fromJson(reader);
                    break;
                case 2:
                    expiryMonth = expiryMonthAdapter.fromJson(reader);
                    break;
                case 3:
                    expiryYear = expiryYearAdapter.fromJson(reader);
                    break;
                case 4:
                    cardholderName = cardholderNameAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        // Arguments must follow the constructor's parameter order: card, cvn, expiry month, expiry
        // year, cardholder name.
        return new AutoValue_EwayCardTokenDTO(card, cvn, expiryMonth, expiryYear, cardholderName);
    }

    @Override
    public void toJson(JsonWriter writer, EwayCardTokenDTO value) throws IOException {
        writer.beginObject();
        writer.name("encrypted_card_number");
        cardAdapter.toJson(writer, value.getCard());
        writer.name("encrypted_cvn");
        cvnAdapter.toJson(writer, value.getCvn());
        writer.name("expiry_month");
        expiryMonthAdapter.toJson(writer, value.getExpiryMonth());
        writer.name("expiry_year");
        expiryYearAdapter.toJson(writer, value.getExpiryYear());
        writer.name("card_name");
        cardholderNameAdapter.toJson(writer, value.getCardholderName());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "EwayCardTokenDTO" + ")";
    }
}
