/*
 * Converts syndicate cart items between JSON objects and SyndicateCartItemDTO values for Moshi.
 * The constructor fetches one delegate adapter per property from the given Moshi instance.
 * fromJson matches each incoming key against OPTIONS, decodes its value with that key's delegate,
 * passes the result to a builder setter, and builds the DTO once the object closes. toJson always
 * writes the six required keys: id, product_type, unit_price, lottery_key, syndicate_encoded_id
 * and syndicate_key. It leaves out every other key whose getter returns null. The static NAMES
 * table and the switch cases in fromJson share one numbering, so the two must change together.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.Date;

public final class SyndicateCartItemDTOJsonAdapter extends JsonAdapter<SyndicateCartItemDTO> {
    /**
     * Each key's index in this array is the number selectName returns for it, and so the case in
     * fromJson that handles it. Inserting or reordering entries means renumbering those cases to
     * match.
     */
    private static final String[] NAMES;
    /**
     * Built once in the static block and shared by every instance and every read.
     */
    private static final JsonReader.Options OPTIONS;
    /**
     * Delegates are looked up once in the constructor and reused for every read and write. Each
     * property keeps its own delegate even when several share a Java type, because each one is
     * wrapped as nonNull or nullSafe on its own.
     */
    private final JsonAdapter<String> idAdapter;
    private final JsonAdapter<ProductType> productTypeAdapter;
    private final JsonAdapter<String> analyticsProductTypeAdapter;
    private final JsonAdapter<Integer> quantityInternalAdapter;
    private final JsonAdapter<MonetaryAmountDTO> drawPrizePoolAdapter;
    private final JsonAdapter<MonetaryAmountDTO> unitPriceAdapter;
    private final JsonAdapter<String> lotteryKeyAdapter;
    private final JsonAdapter<String> lotteryNameAdapter;
    private final JsonAdapter<ImmutableList<String>> drawEncodedIdsAdapter;
    private final JsonAdapter<Integer> drawNoInternalAdapter;
    private final JsonAdapter<Date> drawDateAdapter;
    private final JsonAdapter<RecurringPurchaseOptionsDTO> recurringPurchaseAdapter;
    private final JsonAdapter<Boolean> favouriteInternalAdapter;
    private final JsonAdapter<String> descriptionAdapter;
    private final JsonAdapter<Integer> drawOffsetAdapter;
    private final JsonAdapter<String> brandingKeyAdapter;
    private final JsonAdapter<String> syndicateEncodedIdAdapter;
    private final JsonAdapter<String> syndicateKeyAdapter;
    private final JsonAdapter<String> syndicateNameAdapter;
    private final JsonAdapter<Boolean> isSocialSyndicateInternalAdapter;

    static {
        // Example: "draw_no" sits at index 9, so selectName returns 9 for it and case 9 passes the
        // decoded value to setDrawNo.
        NAMES = new String[]{"id", "product_type", "analytics_product_type", "quantity", "draw_prize_pool", "unit_price", "lottery_key", "lottery_name", "draw_encoded_ids", "draw_no", "draw_date", "recurring_purchase", "favourite", "description", "draw_offset", "branding_key", "syndicate_encoded_id", "syndicate_key", "syndicate_name", "is_social_syndicate"};
        OPTIONS = JsonReader.Options.of(NAMES);
    }

    /**
     * nonNull wrapping makes a delegate throw JsonDataException when it reads or writes a null,
     * which marks that property as required. nullSafe wrapping lets a JSON null read back as a
     * Java null.
     */
    public SyndicateCartItemDTOJsonAdapter(final Moshi moshi) {
        this.idAdapter = moshi.adapter(String.class).nonNull();
        this.productTypeAdapter = moshi.adapter(ProductType.class).nonNull();
        this.analyticsProductTypeAdapter = moshi.adapter(String.class).nullSafe();
        this.quantityInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        this.drawPrizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
        this.unitPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nonNull();
        this.lotteryKeyAdapter = moshi.adapter(String.class).nonNull();
        this.lotteryNameAdapter = moshi.adapter(String.class).nullSafe();
        // The parameterized type asks Moshi for an adapter of a list of strings rather than a raw
        // ImmutableList, so the elements are typed as String.
        this.drawEncodedIdsAdapter = moshi.<ImmutableList<String>>adapter(Types.newParameterizedType(ImmutableList.class, String.class)).nullSafe();
        this.drawNoInternalAdapter = moshi.adapter(Integer.class).nullSafe();
        this.drawDateAdapter = moshi.adapter(Date.class).nullSafe();
        this.recurringPurchaseAdapter = moshi.adapter(RecurringPurchaseOptionsDTO.class).nullSafe();
        this.favouriteInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
        this.descriptionAdapter = moshi.adapter(String.class).nullSafe();
        this.drawOffsetAdapter = moshi.adapter(Integer.class).nullSafe();
        this.brandingKeyAdapter = moshi.adapter(String.class).nullSafe();
        this.syndicateEncodedIdAdapter = moshi.adapter(String.class).nonNull();
        this.syndicateKeyAdapter = moshi.adapter(String.class).nonNull();
        this.syndicateNameAdapter = moshi.adapter(String.class).nullSafe();
        this.isSocialSyndicateInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    }

    /**
     * Keys may arrive in any order. A key that appears twice calls its setter a second time.
     */
    @Override
    public SyndicateCartItemDTO fromJson(final JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        // Each call starts a new builder, so nothing carries over between reads, and a key missing
        // from the input leaves its property unset on the builder.
        final SyndicateCartItemDTO.Builder builder = new AutoValue_SyndicateCartItemDTO.AutoValueBuilder();
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index in NAMES. For an unknown
            // name it returns -1 and leaves the name unconsumed, which is why case -1 skips the
            // name before the value.
            switch (reader.selectName(SyndicateCartItemDTOJsonAdapter.OPTIONS)) {
                case 0: {
                    builder.setId(this.idAdapter.fromJson(reader));
                    // continue goes straight back to hasNext. Each case must consume exactly one
                    // value, or the reader falls out of step with the keys.
                    continue;
                }
                case 1: {
                    builder.setProductType(this.productTypeAdapter.fromJson(reader));
                    continue;
                }
                case 2: {
                    builder.setAnalyticsProductType(this.analyticsProductTypeAdapter.fromJson(reader));
                    continue;
                }
                case 3: {
                    // The "quantity" key is stored through setQuantity, while toJson reads it back
                    // through getQuantityInternal.
                    builder.setQuantity(this.quantityInternalAdapter.fromJson(reader));
                    continue;
                }
                case 4: {
                    builder.setDrawPrizePool(this.drawPrizePoolAdapter.fromJson(reader));
                    continue;
                }
                case 5: {
                    builder.setUnitPrice(this.unitPriceAdapter.fromJson(reader));
                    continue;
                }
                case 6: {
                    builder.setLotteryKey(this.lotteryKeyAdapter.fromJson(reader));
                    continue;
                }
                case 7: {
                    builder.setLotteryName(this.lotteryNameAdapter.fromJson(reader));
                    continue;
                }
                case 8: {
                    builder.setDrawEncodedIds(this.drawEncodedIdsAdapter.fromJson(reader));
                    continue;
                }
                case 9: {
                    builder.setDrawNo(this.drawNoInternalAdapter.fromJson(reader));
                    continue;
                }
                case 10: {
                    builder.setDrawDate(this.drawDateAdapter.fromJson(reader));
                    continue;
                }
                case 11: {
                    builder.setRecurringPurchase(this.recurringPurchaseAdapter.fromJson(reader));
                    continue;
                }
                case 12: {
                    builder.setFavourite(this.favouriteInternalAdapter.fromJson(reader));
                    continue;
                }
                case 13: {
                    builder.setDescription(this.descriptionAdapter.fromJson(reader));
                    continue;
                }
                case 14: {
                    builder.setDrawOffset(this.drawOffsetAdapter.fromJson(reader));
                    continue;
                }
                case 15: {
                    builder.setBrandingKey(this.brandingKeyAdapter.fromJson(reader));
                    continue;
                }
                case 16: {
                    builder.setSyndicateEncodedId(this.syndicateEncodedIdAdapter.fromJson(reader));
                    continue;
                }
                case 17: {
                    builder.setSyndicateKey(this.syndicateKeyAdapter.fromJson(reader));
                    continue;
                }
                case 18: {
                    builder.setSyndicateName(this.syndicateNameAdapter.fromJson(reader));
                    continue;
                }
                case 19: {
                    builder.setSocialSyndicate(this.isSocialSyndicateInternalAdapter.fromJson(reader));
                    continue;
                }
                // An unrecognised key is skipped together with its whole value, nested objects and
                // arrays included, so extra keys in the input do not fail the read.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for whoever
        // called the adapter.
        reader.endObject();
        // Any check on unset properties happens inside build; apart from the nonNull delegates,
        // the adapter validates nothing itself.
        return builder.build();
    }

    /**
     * The required keys go through nonNull delegates, so a null getter result throws instead of
     * producing JSON null. Optional keys appear only when their getter is non-null, so an absent
     * value is omitted rather than written as null. Keys come out in the same order as NAMES.
     */
    @Override
    public void toJson(final JsonWriter writer, final SyndicateCartItemDTO value) throws java.io.IOException {
        writer.beginObject();
        writer.name("id");
        this.idAdapter.toJson(writer, value.getId());
        writer.name("product_type");
        this.productTypeAdapter.toJson(writer, value.getProductType());
        // The name and the value are written together inside the check, so no key is left without
        // a value.
        final String analyticsProductType = value.getAnalyticsProductType();
        if (analyticsProductType != null) {
            writer.name("analytics_product_type");
            this.analyticsProductTypeAdapter.toJson(writer, analyticsProductType);
        }
        final Integer quantityInternal = value.getQuantityInternal();
        if (quantityInternal != null) {
            writer.name("quantity");
            this.quantityInternalAdapter.toJson(writer, quantityInternal);
        }
        final MonetaryAmountDTO drawPrizePool = value.getDrawPrizePool();
        if (drawPrizePool != null) {
            writer.name("draw_prize_pool");
            this.drawPrizePoolAdapter.toJson(writer, drawPrizePool);
        }
        // unit_price and lottery_key sit among optional keys but are written unconditionally.
        writer.name("unit_price");
        this.unitPriceAdapter.toJson(writer, value.getUnitPrice());
        writer.name("lottery_key");
        this.lotteryKeyAdapter.toJson(writer, value.getLotteryKey());
        final String lotteryName = value.getLotteryName();
        if (lotteryName != null) {
            writer.name("lottery_name");
            this.lotteryNameAdapter.toJson(writer, lotteryName);
        }
        final ImmutableList<String> drawEncodedIds = value.getDrawEncodedIds();
        if (drawEncodedIds != null) {
            writer.name("draw_encoded_ids");
            this.drawEncodedIdsAdapter.toJson(writer, drawEncodedIds);
        }
        final Integer drawNoInternal = value.getDrawNoInternal();
        if (drawNoInternal != null) {
            writer.name("draw_no");
            this.drawNoInternalAdapter.toJson(writer, drawNoInternal);
        }
        final Date drawDate = value.getDrawDate();
        if (drawDate != null) {
            writer.name("draw_date");
            this.drawDateAdapter.toJson(writer, drawDate);
        }
        final RecurringPurchaseOptionsDTO recurringPurchase = value.getRecurringPurchase();
        if (recurringPurchase != null) {
            writer.name("recurring_purchase");
            this.recurringPurchaseAdapter.toJson(writer, recurringPurchase);
        }
        final Boolean favouriteInternal = value.getFavouriteInternal();
        if (favouriteInternal != null) {
            writer.name("favourite");
            this.favouriteInternalAdapter.toJson(writer, favouriteInternal);
        }
        final String description = value.getDescription();
        if (description != null) {
            writer.name("description");
            this.descriptionAdapter.toJson(writer, description);
        }
        final Integer drawOffset = value.getDrawOffset();
        if (drawOffset != null) {
            writer.name("draw_offset");
            this.drawOffsetAdapter.toJson(writer, drawOffset);
        }
        final String brandingKey = value.getBrandingKey();
        if (brandingKey != null) {
            writer.name("branding_key");
            this.brandingKeyAdapter.toJson(writer, brandingKey);
        }
        // Both syndicate identifiers are required and are always written.
        writer.name("syndicate_encoded_id");
        this.syndicateEncodedIdAdapter.toJson(writer, value.getSyndicateEncodedId());
        writer.name("syndicate_key");
        this.syndicateKeyAdapter.toJson(writer, value.getSyndicateKey());
        final String syndicateName = value.getSyndicateName();
        if (syndicateName != null) {
            writer.name("syndicate_name");
            this.syndicateNameAdapter.toJson(writer, syndicateName);
        }
        // The getter is getIsSocialSyndicateInternal, while fromJson fills this property through
        // setSocialSyndicate. Both map to the "is_social_syndicate" key.
        final Boolean socialSyndicateInternal = value.getIsSocialSyndicateInternal();
        if (socialSyndicateInternal != null) {
            writer.name("is_social_syndicate");
            this.isSocialSyndicateInternalAdapter.toJson(writer, socialSyndicateInternal);
        }
        writer.endObject();
    }

    /**
     * Returns the same fixed text for every instance, with no per-instance state.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("JsonAdapter(");
        builder.append("SyndicateCartItemDTO");
        builder.append(")");
        return builder.toString();
    }
}
