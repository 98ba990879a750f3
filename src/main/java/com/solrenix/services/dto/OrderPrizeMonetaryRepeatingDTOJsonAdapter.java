/*
 * Moshi adapter for OrderPrizeMonetaryRepeatingDTO over a JSON object with the keys type,
 * monetary_amount, suffix and syndicate_prize_breakdown. Reading collects whichever keys appear
 * into locals, skips unknown keys, then builds the value. Writing emits the keys in that same
 * order: type and suffix are always present, and the two nested objects appear only when non-null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

public final class OrderPrizeMonetaryRepeatingDTOJsonAdapter extends JsonAdapter<OrderPrizeMonetaryRepeatingDTO> {
    private static final String[] NAMES = {"type", "monetary_amount", "suffix", "syndicate_prize_breakdown"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> typeRawAdapter;
    private final JsonAdapter<MonetaryAmountDTO> monetaryAmountAdapter;
    private final JsonAdapter<String> prizeSuffixAdapter;
    private final JsonAdapter<OrderPrizeSyndicateBreakdownDTO> syndicatePrizeAdapter;

    public OrderPrizeMonetaryRepeatingDTOJsonAdapter(Moshi moshi) {
        // type and suffix use nonNull adapters, so a JSON null for either, or a null getter on
        // write, throws. The amount and breakdown adapters let null pass.
        typeRawAdapter = moshi.adapter(String.class).nonNull();
        monetaryAmountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        prizeSuffixAdapter = moshi.adapter(String.class).nonNull();
        syndicatePrizeAdapter = moshi.adapter(OrderPrizeSyndicateBreakdownDTO.class).nullSafe();
    }

    @Override
    public OrderPrizeMonetaryRepeatingDTO fromJson(JsonReader reader) throws IOException {
        String typeRaw = null;
        MonetaryAmountDTO monetaryAmount = null;
        String prizeSuffix = null;
        OrderPrizeSyndicateBreakdownDTO syndicatePrize = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Case numbers index NAMES. An unmatched key returns -1 and leaves its name unread,
            // which is why default calls skipName before skipValue. A repeated key keeps its last
            // value.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    typeRaw = typeRawAdapter.fromJson(reader);
                    break;
                case 1:
                    monetaryAmount = monetaryAmountAdapter.fromJson(reader);
                    break;
                case 2:
                    prizeSuffix = prizeSuffixAdapter.fromJson(reader);
                    break;
                case 3:
                    syndicatePrize = syndicatePrizeAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // nonNull rejects only an explicit null, so an object with no "suffix" key still reaches
        // this point with prizeSuffix null.
        return new AutoValue_OrderPrizeMonetaryRepeatingDTO(typeRaw, monetaryAmount, prizeSuffix, syndicatePrize);
    }

    @Override
    public void toJson(JsonWriter writer, OrderPrizeMonetaryRepeatingDTO value) throws IOException {
        writer.beginObject();
        writer.name("type");
        typeRawAdapter.toJson(writer, value.getTypeRaw());
        MonetaryAmountDTO monetaryAmount = value.getMonetaryAmount();
        if (monetaryAmount != null) {
            writer.name("monetary_amount");
            monetaryAmountAdapter.toJson(writer, monetaryAmount);
        }
        // suffix is written with no null guard, so getPrizeSuffix must return non-null here;
        // otherwise the nonNull adapter throws.
        writer.name("suffix");
        prizeSuffixAdapter.toJson(writer, value.getPrizeSuffix());
        OrderPrizeSyndicateBreakdownDTO syndicatePrizeBreakdown = value.getSyndicatePrize();
        if (syndicatePrizeBreakdown != null) {
            writer.name("syndicate_prize_breakdown");
            syndicatePrizeAdapter.toJson(writer, syndicatePrizeBreakdown);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "OrderPrizeMonetaryRepeatingDTO" + ")";
    }
}
