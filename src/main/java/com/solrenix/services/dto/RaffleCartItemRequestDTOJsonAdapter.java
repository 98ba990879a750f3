/*
 * Converts a raffle cart item request to and from a JSON object, with a Moshi string or options
 * adapter for each of its four fields. Reading fills a RaffleCartItemRequestDTO builder key by key
 * and builds it once the object ends. Writing always emits raffle_offer and lottery, and emits
 * recurring_purchase and draw_number only when they are non-null.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class RaffleCartItemRequestDTOJsonAdapter extends JsonAdapter<RaffleCartItemRequestDTO> {
    /**
     * The position of each key here is the index selectName returns, so the switch cases in
     * fromJson must follow this order.
     */
    private static final String[] NAMES = {"raffle_offer", "recurring_purchase", "lottery", "draw_number"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    /**
     * Null-safe, so JSON null is read as null and a null draw number can be written without
     * failing.
     */
    private final JsonAdapter<String> drawNumberAdapter;
    private final JsonAdapter<String> lotteryApiNameAdapter;
    /**
     * Non-null adapter: a JSON null for raffle_offer fails the read rather than reaching the
     * builder.
     */
    private final JsonAdapter<String> raffleOfferAdapter;
    private final JsonAdapter<RecurringPurchaseOptionsDTO> recurringPurchaseAdapter;

    public RaffleCartItemRequestDTOJsonAdapter(Moshi moshi) {
        this.raffleOfferAdapter = moshi.adapter(String.class).nonNull();
        this.recurringPurchaseAdapter = moshi.adapter(RecurringPurchaseOptionsDTO.class).nullSafe();
        // The JSON key for this field is "lottery", but its value is stored as the lottery API
        // name.
        this.lotteryApiNameAdapter = moshi.adapter(String.class).nonNull();
        this.drawNumberAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public RaffleCartItemRequestDTO fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        RaffleCartItemRequestDTO.Builder newBuilder = RaffleCartItemRequestDTO.newBuilder();
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(OPTIONS)) {
                // selectName leaves an unknown name unconsumed, so skipName must come before
                // skipValue to drop the pair and keep the reader aligned for the next key.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // A repeated key calls the setter again, so the last occurrence wins.
                    newBuilder.setRaffleOffer(this.raffleOfferAdapter.fromJson(jsonReader));
                    break;
                case 1:
                    newBuilder.setRecurringPurchase(this.recurringPurchaseAdapter.fromJson(jsonReader));
                    break;
                case 2:
                    newBuilder.setLotteryApiName(this.lotteryApiNameAdapter.fromJson(jsonReader));
                    break;
                case 3:
                    newBuilder.setDrawNumber(this.drawNumberAdapter.fromJson(jsonReader));
                    break;
            }
        }
        jsonReader.endObject();
        // Keys missing from the JSON leave their builder setters uncalled.
        return newBuilder.build();
    }

    @Override
    public void toJson(JsonWriter writer, RaffleCartItemRequestDTO raffleCartItemRequestDTO) throws IOException {
        writer.beginObject();
        writer.name("raffle_offer");
        // The raffle offer is written without a null check, so a null offer makes the non-null
        // adapter fail the whole write.
        this.raffleOfferAdapter.toJson(writer, raffleCartItemRequestDTO.getRaffleOffer());
        RecurringPurchaseOptionsDTO recurringPurchase = raffleCartItemRequestDTO.getRecurringPurchase();
        if (recurringPurchase != null) {
            writer.name("recurring_purchase");
            this.recurringPurchaseAdapter.toJson(writer, recurringPurchase);
        }
        writer.name("lottery");
        // Like raffle_offer, this is written unconditionally, and its value must be non-null.
        this.lotteryApiNameAdapter.toJson(writer, raffleCartItemRequestDTO.getLotteryApiName());
        String drawNumber = raffleCartItemRequestDTO.getDrawNumber();
        if (drawNumber != null) {
            writer.name("draw_number");
            this.drawNumberAdapter.toJson(writer, drawNumber);
        }
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "RaffleCartItemRequestDTO" + ")";
    }
}
