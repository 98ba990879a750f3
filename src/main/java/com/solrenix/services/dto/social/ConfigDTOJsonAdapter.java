/*
 * Moshi adapter that turns a JSON object into a ConfigDTO through its builder and writes one back
 * out. fromJson walks the object's keys, matches each against NAMES via OPTIONS, and routes the
 * value to the setter for that index. toJson writes the same keys in NAMES order.
 */
package com.solrenix.services.dto.social;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * Reads and writes ConfigDTO. Every field is optional: a JSON null reads as null and null values
 * are left out of the output.
 */
public final class ConfigDTOJsonAdapter extends JsonAdapter<ConfigDTO> {
    /**
     * Each key's position is its case number in fromJson, and toJson also reads keys by index.
     * Entries can therefore only be added at the end, or reordered together with both methods.
     */
    private static final String[] NAMES = {
            "product_configs",
            "default_purchase_offset",
            "default_organiser_offset",
            "default_organiser_warn_offset",
            "promo_video_youtube_id",
            "zendesk_faq_section_id",
    };
    /**
     * Built once and shared by every fromJson call.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<ImmutableList<ProductConfigDTO>> productConfigsAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;

    public ConfigDTOJsonAdapter(Moshi moshi) {
        productConfigsAdapter = moshi.<ImmutableList<ProductConfigDTO>>adapter(
                Types.newParameterizedType(ImmutableList.class, ProductConfigDTO.class)).nullSafe();
        // nullSafe makes a JSON null read as null instead of failing, and ConfigDTO's offset
        // getters then turn that null into 0 or a fallback.
        intAdapter = moshi.adapter(Integer.class).nullSafe();
        stringAdapter = moshi.adapter(String.class).nullSafe();
    }

    @Override
    public ConfigDTO fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        ConfigDTO.ConfigDTOBuilder builder = ConfigDTO.builder();
        while (reader.hasNext()) {
            // A repeated key calls the setter again, so the last value wins. Example:
            // {"default_purchase_offset": 30, "x": 1} sets the purchase offset to 30 through case
            // 1 and skips x.
            switch (reader.selectName(OPTIONS)) {
                case 0:
                    builder.setProductConfigs(productConfigsAdapter.fromJson(reader));
                    break;
                case 1:
                    builder.setDefaultPurchaseOffsetInternal(intAdapter.fromJson(reader));
                    break;
                case 2:
                    builder.setServerOrganiserOffset(intAdapter.fromJson(reader));
                    break;
                case 3:
                    builder.setServerOrganiserWarnOffset(intAdapter.fromJson(reader));
                    break;
                case 4:
                    builder.setPromoVideoYouTubeIdInternal(stringAdapter.fromJson(reader));
                    break;
                case 5:
                    builder.setZenDeskFaqSectionIdInternal(stringAdapter.fromJson(reader));
                    break;
                // For an unknown key, selectName returns -1 without consuming it, so the name and
                // then its value must both be skipped to keep the reader in step.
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
    public void toJson(JsonWriter writer, ConfigDTO dto) throws IOException {
        writer.beginObject();
        // Product configs are written only when present, matching how writeInt and writeString
        // drop null values.
        if (dto.getProductConfigs() != null) {
            writer.name(NAMES[0]);
            productConfigsAdapter.toJson(writer, dto.getProductConfigs());
        }
        writeInt(writer, NAMES[1], dto.getDefaultPurchaseOffsetInternal());
        writeInt(writer, NAMES[2], dto.getServerOrganiserOffset());
        writeInt(writer, NAMES[3], dto.getServerOrganiserWarnOffset());
        writeString(writer, NAMES[4], dto.getPromoVideoYouTubeIdInternal());
        writeString(writer, NAMES[5], dto.getZenDeskFaqSectionIdInternal());
        writer.endObject();
    }

    private void writeInt(JsonWriter writer, String name, Integer value) throws IOException {
        if (value != null) {
            writer.name(name);
            intAdapter.toJson(writer, value);
        }
    }

    private void writeString(JsonWriter writer, String name, String value) throws IOException {
        if (value != null) {
            writer.name(name);
            stringAdapter.toJson(writer, value);
        }
    }

    @Override
    public String toString() {
        return "JsonAdapter(ConfigDTO)";
    }
}
