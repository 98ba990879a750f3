/*
 * Converts FavouriteUnknownItemDTO to and from a JSON object with Moshi. fromJson reads keys in
 * any order and matches each one to its index in NAMES. It hands the value to that field's
 * adapter, skips unknown keys, and builds the AutoValue class from the collected locals. toJson
 * always writes autoplay_id and lottery_id, and writes the other five keys only when their getters
 * return non-null. NAMES, the switch cases and the constructor's argument order must stay in step.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class FavouriteUnknownItemDTOJsonAdapter extends JsonAdapter<FavouriteUnknownItemDTO> {

    /**
     * selectName returns the position of a name in this array, so the order here fixes the switch
     * case numbers in fromJson; for example "price" is 4 and "can_replay" is 6.
     */
    private static final String[] NAMES = new String[]{"autoplay_id", "lottery_id", "product_type", "lottery_name", "price", "name", "can_replay"};
    /**
     * The options are built once from NAMES and shared by all instances, so each key is matched
     * against this precomputed set.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> getFavouriteIdAdapter;
    private final JsonAdapter<String> getLotteryIdAdapter;
    private final JsonAdapter<String> getProductTypeRawAdapter;
    private final JsonAdapter<String> getLotteryNameAdapter;
    private final JsonAdapter<MonetaryAmountDTO> getPriceAdapter;
    private final JsonAdapter<String> getNameAdapter;
    private final JsonAdapter<Boolean> canReplayInternalAdapter;


    public FavouriteUnknownItemDTOJsonAdapter(Moshi moshi) {
        // nonNull makes an explicit JSON null for autoplay_id fail with a JsonDataException, and
        // makes toJson fail if the getter returns null; lottery_id below behaves the same.
        this.getFavouriteIdAdapter = moshi.adapter(String.class).nonNull();
        this.getLotteryIdAdapter = moshi.adapter(String.class).nonNull();
        // nullSafe lets a JSON null read as a Java null and write back as null, so the five
        // optional fields accept missing or null values.
        this.getProductTypeRawAdapter = moshi.adapter(String.class).nullSafe();
        this.getLotteryNameAdapter = moshi.adapter(String.class).nullSafe();
        this.getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        this.getNameAdapter = moshi.adapter(String.class).nullSafe();
        this.canReplayInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    }

    @Override
    public FavouriteUnknownItemDTO fromJson(JsonReader reader) throws IOException {
        // Every local starts as null, so any key absent from the JSON reaches the constructor as
        // null, including the two required ids, because nonNull rejects only an explicit null.
        String favouriteId = null;
        String lotteryId = null;
        String productTypeRaw = null;
        String lotteryName = null;
        MonetaryAmountDTO price = null;
        String name = null;
        Boolean canReplayInternal = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one in its local.
            switch (reader.selectName(OPTIONS)) {
                case 0: {
                    favouriteId = this.getFavouriteIdAdapter.fromJson(reader);
                    break;
                }
                case 1: {
                    lotteryId = this.getLotteryIdAdapter.fromJson(reader);
                    break;
                }
                case 2: {
                    productTypeRaw = this.getProductTypeRawAdapter.fromJson(reader);
                    break;
                }
                case 3: {
                    lotteryName = this.getLotteryNameAdapter.fromJson(reader);
                    break;
                }
                case 4: {
                    price = this.getPriceAdapter.fromJson(reader);
                    break;
                }
                case 5: {
                    name = this.getNameAdapter.fromJson(reader);
                    break;
                }
                case 6: {
                    canReplayInternal = this.canReplayInternalAdapter.fromJson(reader);
                    break;
                }
                // An unrecognised name must be consumed with both its value, or the next
                // hasNext/selectName would read the stale value as a name; being the last case, it
                // needs no break.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                }
            }
        }
        reader.endObject();

        // Arguments are passed positionally, so this order must match the generated constructor's
        // parameters.
        return new AutoValue_FavouriteUnknownItemDTO(favouriteId, lotteryId, productTypeRaw, lotteryName, price, name, canReplayInternal);
    }

    @Override
    public void toJson(JsonWriter writer, FavouriteUnknownItemDTO value) throws IOException {
        writer.beginObject();

        // The two id keys are written unconditionally; the optional keys below are omitted
        // entirely when null rather than written as JSON null.
        writer.name("autoplay_id");
        this.getFavouriteIdAdapter.toJson(writer, value.getFavouriteId());

        writer.name("lottery_id");
        this.getLotteryIdAdapter.toJson(writer, value.getLotteryId());

        String productTypeRaw = value.getProductTypeRaw();
        if (productTypeRaw != null) {
            writer.name("product_type");
            this.getProductTypeRawAdapter.toJson(writer, productTypeRaw);
        }
        String lotteryName = value.getLotteryName();
        if (lotteryName != null) {
            writer.name("lottery_name");
            this.getLotteryNameAdapter.toJson(writer, lotteryName);
        }
        MonetaryAmountDTO price = value.getPrice();
        if (price != null) {
            writer.name("price");
            this.getPriceAdapter.toJson(writer, price);
        }
        String name = value.getName();
        if (name != null) {
            writer.name("name");
            this.getNameAdapter.toJson(writer, name);
        }
        Boolean canReplayInternal = value.canReplayInternal();
        if (canReplayInternal != null) {
            writer.name("can_replay");
            this.canReplayInternalAdapter.toJson(writer, canReplayInternal);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(FavouriteUnknownItemDTO)";
    }
}
