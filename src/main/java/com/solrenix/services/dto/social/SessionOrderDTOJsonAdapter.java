/*
 * Parses and writes SessionOrderDTO as a JSON object with seven known keys. The id and offer key
 * go through nonNull adapters and are always written. Name, description, price, purchase date and
 * draws are optional: null is accepted on input, and null properties are left out on output.
 * Nested values go to the price, Date and DrawDTO list adapters resolved from the same Moshi
 * instance, and everything read is collected in a builder until build().
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Date;

public final class SessionOrderDTOJsonAdapter extends JsonAdapter<SessionOrderDTO> {
    /**
     * Each name's index is its case number in fromJson, from 0 for "id" to 6 for "draws", so the
     * two must be kept in step when either changes.
     */
    private static final String[] NAMES = {
            "id",
            "offer_key",
            "name",
            "description",
            "price",
            "purchase_date",
            "draws"
    };
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<String> offerKeyAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<MonetaryAmountDTO> priceAdapter;
    private final JsonAdapter<Date> purchaseDateAdapter;
    private final JsonAdapter<ImmutableList<DrawDTO>> drawsAdapter;

    public SessionOrderDTOJsonAdapter(Moshi moshi) {
        // nonNull makes "id": null throw during parsing, and a null id throw during writing.
        idAdapter = moshi.adapter(String.class).nonNull();
        offerKeyAdapter = moshi.adapter(String.class).nonNull();
        nameAdapter = moshi.adapter(String.class).nullSafe();
        descriptionAdapter = moshi.adapter(String.class).nullSafe();
        priceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        // The Date adapter is looked up on the supplied Moshi instance, so how "purchase_date" is
        // read and written depends on what is registered there.
        purchaseDateAdapter = moshi.adapter(Date.class).nullSafe();
        // The parameterized type carries the DrawDTO element type, so each draw is parsed by its
        // own adapter rather than as a generic map.
        drawsAdapter = moshi.<ImmutableList<DrawDTO>>adapter(
                Types.newParameterizedType(ImmutableList.class, DrawDTO.class))
                .nullSafe();
    }

    @Override
    public SessionOrderDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        SessionOrderDTO.Builder builder = new $AutoValue_SessionOrderDTO.Builder();
        // Keys may arrive in any order. Each match calls its setter, so a repeated key keeps its
        // last value.
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    builder.setId(idAdapter.fromJson(reader));
                    break;
                case 1:
                    builder.setOfferKey(offerKeyAdapter.fromJson(reader));
                    break;
                case 2:
                    builder.setName(nameAdapter.fromJson(reader));
                    break;
                case 3:
                    builder.setDescription(descriptionAdapter.fromJson(reader));
                    break;
                case 4:
                    builder.setPrice(priceAdapter.fromJson(reader));
                    break;
                case 5:
                    builder.setPurchaseDate(purchaseDateAdapter.fromJson(reader));
                    break;
                case 6:
                    builder.setDraws(drawsAdapter.fromJson(reader));
                    break;
                // Unknown keys, such as "status", are consumed together with their values and
                // ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.build();
    }

    @Override
    public void toJson(JsonWriter writer, SessionOrderDTO dto) throws IOException {
        writer.beginObject();
        writer.name("id");
        // The required fields are written first and unconditionally, so a null id or offer key
        // fails here.
        idAdapter.toJson(writer, dto.getId());
        writer.name("offer_key");
        offerKeyAdapter.toJson(writer, dto.getOfferKey());
        String name = dto.getName();
        if (name != null) {
            writer.name("name");
            nameAdapter.toJson(writer, name);
        }
        String description = dto.getDescription();
        if (description != null) {
            writer.name("description");
            descriptionAdapter.toJson(writer, description);
        }
        MonetaryAmountDTO price = dto.getPrice();
        if (price != null) {
            writer.name("price");
            priceAdapter.toJson(writer, price);
        }
        Date purchaseDate = dto.getPurchaseDate();
        if (purchaseDate != null) {
            writer.name("purchase_date");
            purchaseDateAdapter.toJson(writer, purchaseDate);
        }
        ImmutableList<DrawDTO> draws = dto.getDraws();
        // An empty draws list is still written as []; only a null list is dropped.
        if (draws != null) {
            writer.name("draws");
            drawsAdapter.toJson(writer, draws);
        }
        writer.endObject();
    }

    @Override
    public String toString() {
        return "JsonAdapter(SessionOrderDTO)";
    }
}
