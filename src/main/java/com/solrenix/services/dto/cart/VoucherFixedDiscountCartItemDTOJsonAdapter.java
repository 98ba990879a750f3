/*
 * Converts VoucherFixedDiscountCartItemDTO values to and from JSON objects with Moshi. The
 * constructor resolves one delegate adapter per property from the supplied Moshi instance.
 * fromJson matches each incoming key against the fixed NAMES table, decodes the value with the
 * matching delegate into a local variable, and builds the value object once the object closes.
 * toJson always writes id and product_type, and writes every other property only when it is
 * non-null. No fields change after construction, so one instance serves repeated calls.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;

public final class VoucherFixedDiscountCartItemDTOJsonAdapter extends JsonAdapter<VoucherFixedDiscountCartItemDTO> {
    /**
     * Key order here is the contract with fromJson: selectName returns a matched key's position in
     * this array, so "promotion_name" yields 7 and lands in case 7. Inserting or reordering a key
     * shifts every later index and would send values to the wrong local. Several keys differ from
     * the getter they fill; for example "promotion_description" feeds getDescription and
     * "discount" feeds getDiscountInternal.
     */
    private static final String[] NAMES = { "id", "product_type", "analytics_product_type", "quantity", "draw_prize_pool", "promotion_id", "promotion_type_description", "promotion_name", "promotion_description", "promotion_short_description", "promotion_expiration", "discount" };
    /**
     * Built once from NAMES so that key matching on every read reuses the prepared options instead
     * of comparing raw strings.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<ProductType> productTypeAdapter;
    private final JsonAdapter<String> analyticsProductTypeAdapter;
    private final JsonAdapter<Integer> quantityInternalAdapter;
    private final JsonAdapter<MonetaryAmountDTO> drawPrizePoolAdapter;
    private final JsonAdapter<Integer> promotionIdInternalAdapter;
    private final JsonAdapter<String> typeDescriptionAdapter;
    private final JsonAdapter<String> promotionNameAdapter;
    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<String> shortDescriptionAdapter;
    private final JsonAdapter<Date> expirationAdapter;
    private final JsonAdapter<MonetaryAmountDTO> discountInternalAdapter;

    public VoucherFixedDiscountCartItemDTOJsonAdapter(final Moshi moshi) {
        // id and product_type use nonNull delegates. An explicit JSON null for either key, or a
        // null getter result while writing, raises an exception instead of passing through. All
        // other delegates are nullSafe and map JSON null to Java null and back.
        this.idAdapter = moshi.adapter(String.class).nonNull();
        this.productTypeAdapter = moshi.adapter(ProductType.class).nonNull();
        this.analyticsProductTypeAdapter = moshi.adapter(String.class).nullSafe();
        this.quantityInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        this.drawPrizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        this.promotionIdInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        this.typeDescriptionAdapter = moshi.adapter(String.class).nullSafe();
        this.promotionNameAdapter = moshi.adapter(String.class).nullSafe();
        this.descriptionAdapter = moshi.adapter(String.class).nullSafe();
        this.shortDescriptionAdapter = moshi.adapter(String.class).nullSafe();
        this.expirationAdapter = moshi.adapter(Date.class).nullSafe();
        this.discountInternalAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    }

    @Override
    public VoucherFixedDiscountCartItemDTO fromJson(final JsonReader reader) throws IOException {
        // Every local starts at null, so a key absent from the input reaches the constructor as
        // null. This includes id and product_type, whose nonNull check fires only on an explicit
        // JSON null. A key repeated in the input is decoded each time, and the last occurrence
        // wins.
        reader.beginObject();
        String id = null;
        ProductType productType = null;
        String analyticsProductType = null;
        Integer quantityInternal = null;
        MonetaryAmountDTO drawPrizePool = null;
        Integer promotionIdInternal = null;
        String typeDescription = null;
        String promotionName = null;
        String description = null;
        String shortDescription = null;
        Date expiration = null;
        MonetaryAmountDTO discountInternal = null;
        while (reader.hasNext()) {
            switch (reader.selectName(OPTIONS)) {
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
                case 5: {
                    promotionIdInternal = promotionIdInternalAdapter.fromJson(reader);
                    break;
                }
                case 6: {
                    typeDescription = typeDescriptionAdapter.fromJson(reader);
                    break;
                }
                case 7: {
                    promotionName = promotionNameAdapter.fromJson(reader);
                    break;
                }
                case 8: {
                    description = descriptionAdapter.fromJson(reader);
                    break;
                }
                case 9: {
                    shortDescription = shortDescriptionAdapter.fromJson(reader);
                    break;
                }
                case 10: {
                    expiration = expirationAdapter.fromJson(reader);
                    break;
                }
                case 11: {
                    discountInternal = discountInternalAdapter.fromJson(reader);
                    break;
                }
                // -1 means the key is not in NAMES. selectName leaves such a name unconsumed, so
                // both the name and its value must be skipped to keep the reader on the next key.
                // Unknown keys are ignored rather than rejected.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
            }
        }
        // The object must be closed before construction so the reader sits after this object for
        // whatever encloses it.
        reader.endObject();
        // Arguments are positional, so their order must match the constructor's parameter order.
        // Swapping two same-typed values, such as description and shortDescription, would compile
        // but cross the fields.
        return new AutoValue_VoucherFixedDiscountCartItemDTO(id, productType, analyticsProductType, quantityInternal, drawPrizePool, promotionIdInternal, typeDescription, promotionName, description, shortDescription, expiration, discountInternal);
    }

    @Override
    public void toJson(final JsonWriter writer, final VoucherFixedDiscountCartItemDTO value) throws IOException {
        writer.beginObject();
        // id and product_type are written unconditionally. If either getter returns null, the
        // nonNull delegate throws, so output never carries a null for them.
        writer.name("id");
        idAdapter.toJson(writer, value.getId());
        writer.name("product_type");
        productTypeAdapter.toJson(writer, value.getProductType());
        // Optional properties are left out entirely when null instead of being written as JSON
        // null. fromJson reads a missing key back as null, so a round trip keeps them null.
        final String analyticsProductType = value.getAnalyticsProductType();
        if (analyticsProductType != null) {
            writer.name("analytics_product_type");
            analyticsProductTypeAdapter.toJson(writer, analyticsProductType);
        }
        final Integer quantityInternal = value.getQuantityInternal();
        if (quantityInternal != null) {
            writer.name("quantity");
            quantityInternalAdapter.toJson(writer, quantityInternal);
        }
        final MonetaryAmountDTO drawPrizePool = value.getDrawPrizePool();
        if (drawPrizePool != null) {
            writer.name("draw_prize_pool");
            drawPrizePoolAdapter.toJson(writer, drawPrizePool);
        }
        final Integer promotionIdInternal = value.getPromotionIdInternal();
        if (promotionIdInternal != null) {
            writer.name("promotion_id");
            promotionIdInternalAdapter.toJson(writer, promotionIdInternal);
        }
        final String typeDescription = value.getTypeDescription();
        if (typeDescription != null) {
            writer.name("promotion_type_description");
            typeDescriptionAdapter.toJson(writer, typeDescription);
        }
        final String promotionName = value.getPromotionName();
        if (promotionName != null) {
            writer.name("promotion_name");
            promotionNameAdapter.toJson(writer, promotionName);
        }
        final String description = value.getDescription();
        if (description != null) {
            writer.name("promotion_description");
            descriptionAdapter.toJson(writer, description);
        }
        final String shortDescription = value.getShortDescription();
        if (shortDescription != null) {
            writer.name("promotion_short_description");
            shortDescriptionAdapter.toJson(writer, shortDescription);
        }
        final Date expiration = value.getExpiration();
        if (expiration != null) {
            writer.name("promotion_expiration");
            expirationAdapter.toJson(writer, expiration);
        }
        final MonetaryAmountDTO discountInternal = value.getDiscountInternal();
        if (discountInternal != null) {
            writer.name("discount");
            discountInternalAdapter.toJson(writer, discountInternal);
        }
        writer.endObject();
    }

    /**
     * Returns the fixed label JsonAdapter(VoucherFixedDiscountCartItemDTO) for debugging output.
     */
    @Override
    public String toString() {
        return "JsonAdapter(" + "VoucherFixedDiscountCartItemDTO" + ")";
    }
}
