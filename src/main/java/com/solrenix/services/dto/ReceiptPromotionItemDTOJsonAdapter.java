/*
 * Converts a receipt promotion item to and from a JSON object with three strings. fromJson gathers
 * each known key into a local variable and then passes all three to
 * AutoValue_ReceiptPromotionItemDTO. toJson writes every field. Each field uses a non-null
 * adapter, so a JSON null fails reading and a null field fails writing.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ReceiptPromotionItemDTOJsonAdapter extends JsonAdapter<ReceiptPromotionItemDTO> {
    /**
     * The index of a name here is the branch chosen in fromJson, so the two must be reordered
     * together.
     */
    private static final String[] NAMES = {"id", "promotion_name", "promotion_description"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> promotionDescriptionAdapter;
    private final JsonAdapter<String> promotionNameAdapter;

    public ReceiptPromotionItemDTOJsonAdapter(Moshi moshi) {
        this.idAdapter = moshi.adapter(String.class).nonNull();
        this.promotionNameAdapter = moshi.adapter(String.class).nonNull();
        this.promotionDescriptionAdapter = moshi.adapter(String.class).nonNull();
    }

    @Override
    public ReceiptPromotionItemDTO fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // A key missing from the JSON leaves its local null, and that null is passed to the
        // constructor.
        String id = null;
        String promotionName = null;
        String promotionDescription = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(OPTIONS);
            // Unknown keys are consumed as a name and value pair, which keeps the reader on the
            // next key.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                id = this.idAdapter.fromJson(jsonReader);
            } else if (index == 1) {
                promotionName = this.promotionNameAdapter.fromJson(jsonReader);
            } else if (index == 2) {
                promotionDescription = this.promotionDescriptionAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // The arguments follow the constructor's order of id, name and description, not the order
        // of the getters declared on the DTO.
        return new AutoValue_ReceiptPromotionItemDTO(id, promotionName, promotionDescription);
    }

    @Override
    public void toJson(JsonWriter writer, ReceiptPromotionItemDTO receiptPromotionItemDTO) throws IOException {
        writer.beginObject();
        writer.name("id");
        // No null check comes first, so a null id makes the non-null adapter throw part way
        // through the object.
        this.idAdapter.toJson(writer, receiptPromotionItemDTO.id());
        writer.name("promotion_name");
        this.promotionNameAdapter.toJson(writer, receiptPromotionItemDTO.promotionName());
        writer.name("promotion_description");
        this.promotionDescriptionAdapter.toJson(writer, receiptPromotionItemDTO.promotionDescription());
        writer.endObject();
    }

    public String toString() {
        return "JsonAdapter(" + "ReceiptPromotionItemDTO" + ")";
    }
}
