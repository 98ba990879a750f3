/*
 * Converts BrandingDTO to and from JSON with Moshi, field by field. The options table maps each
 * JSON key to an index that fromJson switches on. The delegate adapters, built once in the
 * constructor, read and write the individual values. fromJson collects values into locals and then
 * builds the DTO, failing only when "id" is missing or null. toJson writes every key in the same
 * order as the table.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BrandingDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrandingDTO>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson. For example, "icon_url" is at index 9 and lands in iconUrl. Reordering one
     * without the other routes values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "desc", "name",
            "brand_colour_primary", "brand_colour_background", "brand_colour_background_text",
            "brand_colour_gradient_start", "brand_colour_gradient_stop", "icon_url", "icon_white_url",
            "region_overrides", "aliases", "brand_colour_link")

    /**
     * Used only for the required "id". The caller turns a null result from it into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lotteryId")

    private val nullableLotteryTypeAdapter: JsonAdapter<LotteryType?> =
            moshi.adapter(LotteryType::class.java, emptySet(), "lotteryType")

    /**
     * One adapter serves all ten nullable String fields. The "description" label is just the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * The parameterized type List<BrandingOverrideDTO> makes Moshi look up the element adapter, so
     * each override object is decoded by BrandingOverrideDTO's adapter.
     */
    private val nullableListOfBrandingOverrideDTOAdapter:
            JsonAdapter<List<BrandingOverrideDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BrandingOverrideDTO::class.java),
            emptySet(), "overrides")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "aliases")

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. An absent key
     * and an explicit null both leave a nullable field null.
     */
    public override fun fromJson(reader: JsonReader): BrandingDTO {
        var lotteryId: String? = null
        var lotteryType: LotteryType? = null
        var description: String? = null
        var lotteryName: String? = null
        var brandColourPrimary: String? = null
        var brandColourBackground: String? = null
        var brandColourBackgroundText: String? = null
        var brandColorGradientStart: String? = null
        var brandColorGradientStop: String? = null
        var iconUrl: String? = null
        var iconWhiteUrl: String? = null
        var regionOverrides: List<BrandingOverrideDTO>? = null
        var aliases: List<String>? = null
        var brandColourLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "id" fails here at once. A missing "id" is caught only after the
                // whole object has been read.
                0 -> lotteryId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lotteryId", "id", reader)

                1 -> lotteryType = nullableLotteryTypeAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> lotteryName = nullableStringAdapter.fromJson(reader)
                4 -> brandColourPrimary = nullableStringAdapter.fromJson(reader)
                5 -> brandColourBackground = nullableStringAdapter.fromJson(reader)
                6 -> brandColourBackgroundText = nullableStringAdapter.fromJson(reader)
                7 -> brandColorGradientStart = nullableStringAdapter.fromJson(reader)
                8 -> brandColorGradientStop = nullableStringAdapter.fromJson(reader)
                9 -> iconUrl = nullableStringAdapter.fromJson(reader)
                10 -> iconWhiteUrl = nullableStringAdapter.fromJson(reader)
                // The local is named after the JSON key but goes into the overrides property.
                11 -> regionOverrides = nullableListOfBrandingOverrideDTOAdapter.fromJson(reader)
                12 -> aliases = nullableListOfStringAdapter.fromJson(reader)
                13 -> brandColourLink = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, so unknown fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the id check, so a missing id is reported only after the object
        // has been consumed.
        reader.endObject()
        return BrandingDTO(
                lotteryId = lotteryId ?: throw Util.missingProperty("lotteryId", "id", reader),
                lotteryType = lotteryType,
                description = description,
                lotteryName = lotteryName,
                brandColourPrimary = brandColourPrimary,
                brandColourBackground = brandColourBackground,
                brandColourBackgroundText = brandColourBackgroundText,
                brandColorGradientStart = brandColorGradientStart,
                brandColorGradientStop = brandColorGradientStop,
                iconUrl = iconUrl,
                iconWhiteUrl = iconWhiteUrl,
                overrides = regionOverrides,
                aliases = aliases,
                brandColourLink = brandColourLink
        )
    }

    /**
     * Each key is named even when its value is null. Moshi's JsonWriter then drops that pair
     * unless serializeNulls is enabled, so the keys in the output vary with the data.
     */
    public override fun toJson(writer: JsonWriter, value: BrandingDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.lotteryId)
        writer.name("type")
        nullableLotteryTypeAdapter.toJson(writer, value.lotteryType)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.lotteryName)
        writer.name("brand_colour_primary")
        nullableStringAdapter.toJson(writer, value.brandColourPrimary)
        writer.name("brand_colour_background")
        nullableStringAdapter.toJson(writer, value.brandColourBackground)
        writer.name("brand_colour_background_text")
        nullableStringAdapter.toJson(writer, value.brandColourBackgroundText)
        writer.name("brand_colour_gradient_start")
        nullableStringAdapter.toJson(writer, value.brandColorGradientStart)
        writer.name("brand_colour_gradient_stop")
        nullableStringAdapter.toJson(writer, value.brandColorGradientStop)
        writer.name("icon_url")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("icon_white_url")
        nullableStringAdapter.toJson(writer, value.iconWhiteUrl)
        writer.name("region_overrides")
        nullableListOfBrandingOverrideDTOAdapter.toJson(writer, value.overrides)
        writer.name("aliases")
        nullableListOfStringAdapter.toJson(writer, value.aliases)
        writer.name("brand_colour_link")
        nullableStringAdapter.toJson(writer, value.brandColourLink)
        writer.endObject()
    }

    /**
     * The builder capacity 33 is the exact length of "GeneratedJsonAdapter(BrandingDTO)": 21 + 11
     * + 1 characters.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("BrandingDTO").append(')') }
}
