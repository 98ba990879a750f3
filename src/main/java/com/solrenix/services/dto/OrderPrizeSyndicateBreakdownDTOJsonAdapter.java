/*
 * Moshi adapter that converts OrderPrizeSyndicateBreakdownDTO to and from a JSON object with two
 * nested money amounts and two integer counts. Every field is optional: fromJson leaves absent
 * keys null, and toJson omits null fields instead of writing JSON null. It reads the raw Integer
 * getters, not the int accessors, so their 0 default never reaches the output and an absent count
 * stays absent after a round trip.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;

public final class OrderPrizeSyndicateBreakdownDTOJsonAdapter extends JsonAdapter<OrderPrizeSyndicateBreakdownDTO> {
    /**
     * This order, not the getter order in the DTO, sets the case numbers in fromJson and the key
     * order in the toJson output.
     */
    private static final String[] NAMES = {"monetary_amount_per_share", "monetary_amount_per_session", "size", "num_shares"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<MonetaryAmountDTO> perShareAmountAdapter;
    private final JsonAdapter<MonetaryAmountDTO> perSessionAmountAdapter;
    private final JsonAdapter<Integer> sizeInternalAdapter;
    private final JsonAdapter<Integer> numberSharesInternalAdapter;

    public OrderPrizeSyndicateBreakdownDTOJsonAdapter(Moshi moshi) {
        perShareAmountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        perSessionAmountAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        // All four adapters are nullSafe, so a JSON null count or amount reads as null rather than
        // throwing.
        sizeInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        numberSharesInternalAdapter = moshi.adapter(Integer.class).nullSafe();
    }

    @Override
    public OrderPrizeSyndicateBreakdownDTO fromJson(JsonReader reader) throws IOException {
        MonetaryAmountDTO perShareAmount = null;
        MonetaryAmountDTO perSessionAmount = null;
        Integer sizeInternal = null;
        Integer numberSharesInternal = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName does not consume a key it fails to match, so default skips the name and
            // then its value, however deeply nested.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    perShareAmount = perShareAmountAdapter.fromJson(reader);
                    break;
                case 1:
                    perSessionAmount = perSessionAmountAdapter.fromJson(reader);
                    break;
                case 2:
                    sizeInternal = sizeInternalAdapter.fromJson(reader);
                    break;
                case 3:
                    numberSharesInternal = numberSharesInternalAdapter.fromJson(reader);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Arguments follow NAMES order: per share, per session, size, shares. Swapping the two
        // Integer arguments or the two MonetaryAmountDTO arguments would still compile, so this
        // order must be kept matched to the constructor's parameter order.
        return new AutoValue_OrderPrizeSyndicateBreakdownDTO(perShareAmount, perSessionAmount, sizeInternal, numberSharesInternal);
    }

    @Override
    public void toJson(JsonWriter writer, OrderPrizeSyndicateBreakdownDTO value) throws IOException {
        writer.beginObject();
        MonetaryAmountDTO perShareAmount = value.getPerShareAmount();
        if (perShareAmount != null) {
            writer.name("monetary_amount_per_share");
            perShareAmountAdapter.toJson(writer, perShareAmount);
        }
        MonetaryAmountDTO perSessionAmount = value.getPerSessionAmount();
        if (perSessionAmount != null) {
            writer.name("monetary_amount_per_session");
            perSessionAmountAdapter.toJson(writer, perSessionAmount);
        }
        // getSizeInternal and getNumberSharesInternal are package-private; this adapter can call
        // them only because it is in the same package.
        Integer sizeInternal = value.getSizeInternal();
        if (sizeInternal != null) {
            writer.name("size");
            sizeInternalAdapter.toJson(writer, sizeInternal);
        }
        Integer numberSharesInternal = value.getNumberSharesInternal();
        if (numberSharesInternal != null) {
            writer.name("num_shares");
            numberSharesInternalAdapter.toJson(writer, numberSharesInternal);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(" + "OrderPrizeSyndicateBreakdownDTO" + ")";
    }
}
