/*
 * Converts UnknownCartItemDTO values to and from JSON objects that carry only the five base cart
 * item keys. fromJson collects each recognised key into a local variable, then passes all five to
 * the AutoValue_UnknownCartItemDTO constructor once the object closes. toJson always writes id and
 * product_type, and writes the other three only when they are non-null. Any other key in the input
 * is skipped.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

/**
 * JsonAdapter for {@link UnknownCartItemDTO}.
 */
public final class UnknownCartItemDTOJsonAdapter
    extends JsonAdapter<UnknownCartItemDTO> {

    /**
     * The array position of each key is the case number used in fromJson's switch.
     */
    private static final String[] NAMES = new String[] {
        "id",
        "product_type",
        "analytics_product_type",
        "quantity",
        "draw_prize_pool",
    };
    private static final JsonReader.Options OPTIONS
        = JsonReader.Options.of(NAMES);

    /**
     * id and productType are wrapped nonNull, so a null for either throws on read or write. The
     * other three accept null.
     */
    private final JsonAdapter<String>
        idAdapter;
    private final JsonAdapter<ProductType>
        productTypeAdapter;
    private final JsonAdapter<String>
        analyticsProductTypeAdapter;
    private final JsonAdapter<Integer>
        quantityInternalAdapter;
    private final JsonAdapter<MonetaryAmountDTO>
        drawPrizePoolAdapter;

    public UnknownCartItemDTOJsonAdapter(final Moshi moshi) {
        idAdapter = moshi.adapter(String.class)
            .nonNull();
        productTypeAdapter = moshi.adapter(ProductType.class)
            .nonNull();
        analyticsProductTypeAdapter = moshi.adapter(String.class)
            .nullSafe();
        quantityInternalAdapter = moshi.adapter(Integer.class)
            .nullSafe();
        drawPrizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class)
            .nullSafe();
    }

    /**
     * The initial capacity only sizes the buffer; the result is always the same text.
     */
    @Override
    public String toString() {
        return new StringBuilder(36)
            .append("JsonAdapter(")
            .append("UnknownCartItemDTO")
            .append(")")
            .toString();
    }

    @Override
    public UnknownCartItemDTO fromJson(final JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        {
            // These locals start as null, so any key missing from the input reaches the
            // constructor as null. A key that appears twice keeps its later value.
            String id = null;
            ProductType productType = null;
            String analyticsProductType = null;
            Integer quantityInternal = null;
            MonetaryAmountDTO drawPrizePool = null;
            while (reader.hasNext()) {
                // break leaves only the switch, and the loop then checks hasNext for the next key.
                switch (reader.selectName(UnknownCartItemDTOJsonAdapter.OPTIONS)) {
                    case 0: {
                        id = idAdapter.fromJson(reader);
                        break;
                    }
                    case 1: {
                        productType = productTypeAdapter.fromJson(reader);
                        break;
                    }
                    case 2: {
                        analyticsProductType = analyticsProductTypeAdapter.fromJson(reader);
                        break;
                    }
                    case 3: {
                        quantityInternal = quantityInternalAdapter.fromJson(reader);
                        break;
                    }
                    case 4: {
                        drawPrizePool = drawPrizePoolAdapter.fromJson(reader);
                        break;
                    }
                    // -1 means the name is not in NAMES and was left unconsumed, so both the name
                    // and its value must be skipped.
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                }
            }
            reader.endObject();
            // The arguments are positional: id, product type, analytics product type, quantity,
            // prize pool. Swapping id and analytics product type, both Strings, would still
            // compile but would store each value in the wrong property.
            return new AutoValue_UnknownCartItemDTO(
                id,
                productType,
                analyticsProductType,
                quantityInternal,
                drawPrizePool);
        }
    }

    /**
     * Optional values are omitted rather than written as JSON null, so reading the output back
     * with fromJson yields null for them again.
     */
    @Override
    public void toJson(final JsonWriter writer, final UnknownCartItemDTO value) throws java.io.IOException {
        writer.beginObject();
        writer.name("id");
        idAdapter.toJson(writer, value.getId());
        writer.name("product_type");
        productTypeAdapter.toJson(writer, value.getProductType());
        {
            final String analyticsProductType = value.getAnalyticsProductType();
            if (analyticsProductType != null) {
                writer.name("analytics_product_type");
                analyticsProductTypeAdapter.toJson(writer, analyticsProductType);
            }
        }
        {
            final Integer quantityInternal = value.getQuantityInternal();
            if (quantityInternal != null) {
                writer.name("quantity");
                quantityInternalAdapter.toJson(writer, quantityInternal);
            }
        }
        {
            final MonetaryAmountDTO drawPrizePool = value.getDrawPrizePool();
            if (drawPrizePool != null) {
                writer.name("draw_prize_pool");
                drawPrizePoolAdapter.toJson(writer, drawPrizePool);
            }
        }
        writer.endObject();
    }
}
