/*
 * Moshi adapter that turns OrderPrizeMonetaryDTO into a JSON object with the keys type,
 * monetary_amount and syndicate_prize_breakdown, and back. fromJson fills three locals from
 * whichever keys are present and passes them to the value constructor in the order type, amount,
 * breakdown. toJson always writes type, and writes the two nested objects only when they are
 * non-null. Nested values go through the Moshi adapters for their own types.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

public final class OrderPrizeMonetaryDTOJsonAdapter extends JsonAdapter<OrderPrizeMonetaryDTO> {
    private static final String[] NAMES = {"type", "monetary_amount", "syndicate_prize_breakdown"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> typeRawAdapter;
    private final JsonAdapter<MonetaryAmountDTO> monetaryAmountAdapter;
    private final JsonAdapter<OrderPrizeSyndicateBreakdownDTO> syndicatePrizeAdapter;

    public OrderPrizeMonetaryDTOJsonAdapter(Moshi moshi) {
        // Only type is strict: a JSON null there, or a null getTypeRaw on output, throws. The
        // nested adapters map JSON null to Java null and back.
        typeRawAdapter = moshi.adapter(String.class).nonNull();
        monetaryAmountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        syndicatePrizeAdapter = moshi.adapter(OrderPrizeSyndicateBreakdownDTO.class).nullSafe();
    }

    @Override
    public OrderPrizeMonetaryDTO fromJson(JsonReader reader) throws IOException {
        String typeRaw = null;
        MonetaryAmountDTO monetaryAmount = null;
        OrderPrizeSyndicateBreakdownDTO syndicatePrize = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Case numbers are positions in NAMES. An unknown key returns -1 and falls to default,
            // which must skip the still unread name and then its value.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    typeRaw = typeRawAdapter.fromJson(reader);
                    break;
                case 1:
                    monetaryAmount = monetaryAmountAdapter.fromJson(reader);
                    break;
                case 2:
                    syndicatePrize = syndicatePrizeAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Missing keys stay null, so {"type":"monetary"} gives a value with no amount and no
        // breakdown.
        return new AutoValue_OrderPrizeMonetaryDTO(typeRaw, monetaryAmount, syndicatePrize);
    }

    @Override
    public void toJson(JsonWriter writer, OrderPrizeMonetaryDTO value) throws IOException {
        writer.beginObject();
        writer.name("type");
        typeRawAdapter.toJson(writer, value.getTypeRaw());
        MonetaryAmountDTO monetaryAmount = value.getMonetaryAmount();
        if (monetaryAmount != null) {
            writer.name("monetary_amount");
            monetaryAmountAdapter.toJson(writer, monetaryAmount);
        }
        OrderPrizeSyndicateBreakdownDTO syndicatePrizeBreakdown = value.getSyndicatePrize();
        if (syndicatePrizeBreakdown != null) {
            writer.name("syndicate_prize_breakdown");
            syndicatePrizeAdapter.toJson(writer, syndicatePrizeBreakdown);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "OrderPrizeMonetaryDTO" + ")";
    }
}
