/*
 * Converts VoucherCreditAmountCartItemDTO values to and from JSON objects. fromJson reads the five
 * base cart keys, six promotion keys and a credit key, in any order, into a builder, and builds
 * the item once the object closes. toJson always writes id and product_type, and writes each other
 * key only when its value is non-null. Several JSON keys carry a "promotion_" prefix that the Java
 * property names lack, and the mapping between the two is kept by hand in both directions.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Date;

/**
 * JsonAdapter for {@link VoucherCreditAmountCartItemDTO}.
 */
public final class VoucherCreditAmountCartItemDTOJsonAdapter
    extends JsonAdapter<VoucherCreditAmountCartItemDTO> {

    /**
     * The array index of each key is its case number in fromJson. For example,
     * "promotion_expiration" is at index 10 and is stored through setExpiration.
     */
    private static final String[] NAMES = new String[] {
        "id",
        "product_type",
        "analytics_product_type",
        "quantity",
        "draw_prize_pool",
        "promotion_id",
        "promotion_type_description",
        "promotion_name",
        "promotion_description",
        "promotion_short_description",
        "promotion_expiration",
        "credit",
    };
    /**
     * Built once and shared by every instance and every read.
     */
    private static final JsonReader.Options OPTIONS
        = JsonReader.Options.of(NAMES);

    /**
     * Only id and productType are wrapped nonNull. Every other delegate reads a JSON null as a
     * Java null.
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
    private final JsonAdapter<Integer>
        promotionIdInternalAdapter;
    private final JsonAdapter<String>
        typeDescriptionAdapter;
    private final JsonAdapter<String>
        promotionNameAdapter;
    private final JsonAdapter<String>
        descriptionAdapter;
    private final JsonAdapter<String>
        shortDescriptionAdapter;
    private final JsonAdapter<Date>
        expirationAdapter;
    private final JsonAdapter<MonetaryAmountDTO>
        creditInternalAdapter;

    /**
     * Each lookup runs once per adapter instance. The same Java type is fetched several times so
     * each property can be wrapped on its own.
     */
    public VoucherCreditAmountCartItemDTOJsonAdapter(final Moshi moshi) {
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
        promotionIdInternalAdapter = moshi.adapter(Integer.class)
            .nullSafe();
        typeDescriptionAdapter = moshi.adapter(String.class)
            .nullSafe();
        promotionNameAdapter = moshi.adapter(String.class)
            .nullSafe();
        descriptionAdapter = moshi.adapter(String.class)
            .nullSafe();
        shortDescriptionAdapter = moshi.adapter(String.class)
            .nullSafe();
        expirationAdapter = moshi.adapter(Date.class)
            .nullSafe();
        creditInternalAdapter = moshi.adapter(MonetaryAmountDTO.class)
            .nullSafe();
    }

    /**
     * The initial capacity only sizes the buffer; the text is the same for every instance.
     */
    @Override
    public String toString() {
        return new StringBuilder(46)
            .append("JsonAdapter(")
            .append("VoucherCreditAmountCartItemDTO")
            .append(")")
            .toString();
    }

    /**
     * An unknown key is skipped. A key that appears twice calls its setter again.
     */
    @Override
    public VoucherCreditAmountCartItemDTO fromJson(final JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        {
            // Each call uses a new builder, so no values carry over between reads.
            final VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder builder
                = new AutoValue_VoucherCreditAmountCartItemDTO
                .VoucherCreditAmountCartItemAutoBuilder();
            while (reader.hasNext()) {
                // selectName returns the key's index in NAMES, or -1 for an unknown name, which it
                // leaves unconsumed.
                switch (reader.selectName(VoucherCreditAmountCartItemDTOJsonAdapter.OPTIONS)) {
                    case 0: {
                        builder.setId(idAdapter.fromJson(reader));
                        break;
                    }
                    case 1: {
                        builder.setProductType(productTypeAdapter.fromJson(reader));
                        break;
                    }
                    case 2: {
                        builder.setAnalyticsProductType(analyticsProductTypeAdapter.fromJson(reader));
                        break;
                    }
                    case 3: {
                        builder.setQuantityInternal(quantityInternalAdapter.fromJson(reader));
                        break;
                    }
                    case 4: {
                        builder.setDrawPrizePool(drawPrizePoolAdapter.fromJson(reader));
                        break;
                    }
                    case 5: {
                        // "promotion_id" is stored as the promotion id property, which may be
                        // null.
                        builder.setPromotionIdInternal(promotionIdInternalAdapter.fromJson(reader));
                        break;
                    }
                    case 6: {
                        // "promotion_type_description" maps to the typeDescription property.
                        // toJson writes it back under the same prefixed key.
                        builder.setTypeDescription(typeDescriptionAdapter.fromJson(reader));
                        break;
                    }
                    case 7: {
                        builder.setPromotionName(promotionNameAdapter.fromJson(reader));
                        break;
                    }
                    case 8: {
                        // "promotion_description" fills the description property. Any renaming
                        // must be matched in toJson.
                        builder.setDescription(descriptionAdapter.fromJson(reader));
                        break;
                    }
                    case 9: {
                        builder.setShortDescription(shortDescriptionAdapter.fromJson(reader));
                        break;
                    }
                    case 10: {
                        builder.setExpiration(expirationAdapter.fromJson(reader));
                        break;
                    }
                    case 11: {
                        // The raw credit is stored, possibly null. The zero default applies only
                        // when getCredit is called.
                        builder.setCreditInternal(creditInternalAdapter.fromJson(reader));
                        break;
                    }
                    // Both the unmatched name and its value are skipped, keeping the reader
                    // aligned with the next key.
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                }
            }
            // Consumes the closing brace before building, so the reader sits after this object
            // when the item is returned.
            reader.endObject();
            return builder.build();
        }
    }

    /**
     * Optional values that are null are omitted rather than written as JSON null, and the output
     * keys follow the order of NAMES.
     */
    @Override
    public void toJson(final JsonWriter writer, final VoucherCreditAmountCartItemDTO value) throws java.io.IOException {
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
        {
            final Integer promotionIdInternal = value.getPromotionIdInternal();
            if (promotionIdInternal != null) {
                writer.name("promotion_id");
                promotionIdInternalAdapter.toJson(writer, promotionIdInternal);
            }
        }
        {
            final String typeDescription = value.getTypeDescription();
            if (typeDescription != null) {
                writer.name("promotion_type_description");
                typeDescriptionAdapter.toJson(writer, typeDescription);
            }
        }
        {
            final String promotionName = value.getPromotionName();
            if (promotionName != null) {
                writer.name("promotion_name");
                promotionNameAdapter.toJson(writer, promotionName);
            }
        }
        {
            // The description property goes out under "promotion_description", mirroring case 8 in
            // fromJson.
            final String description = value.getDescription();
            if (description != null) {
                writer.name("promotion_description");
                descriptionAdapter.toJson(writer, description);
            }
        }
        {
            final String shortDescription = value.getShortDescription();
            if (shortDescription != null) {
                writer.name("promotion_short_description");
                shortDescriptionAdapter.toJson(writer, shortDescription);
            }
        }
        {
            final Date expiration = value.getExpiration();
            if (expiration != null) {
                writer.name("promotion_expiration");
                expirationAdapter.toJson(writer, expiration);
            }
        }
        {
            // This writes the raw credit, not getCredit. A missing credit therefore stays absent
            // in the output instead of turning into an explicit zero.
            final MonetaryAmountDTO creditInternal = value.getCreditInternal();
            if (creditInternal != null) {
                writer.name("credit");
                creditInternalAdapter.toJson(writer, creditInternal);
            }
        }
        // Closes the object; every name written above was given a value first.
        writer.endObject();
    }
}
