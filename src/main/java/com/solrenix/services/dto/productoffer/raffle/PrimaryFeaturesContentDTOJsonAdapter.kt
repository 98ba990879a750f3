/*
 * Reads and writes PrimaryFeaturesContentDTO, where title, subtitle and description may be absent
 * or null but features is required. fromJson collects values in nullable locals while scanning the
 * object, then checks features before building the DTO. A bad payload therefore fails with a Moshi
 * error naming the property instead of producing a partial object.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PrimaryFeaturesContentDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrimaryFeaturesContentDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
            "description", "features")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableTranslationItemDTOAdapter: JsonAdapter<TranslationItemDTO?> =
        moshi.adapter(TranslationItemDTO::class.java, emptySet(), "description")

    /**
     * Declared non-null, so a JSON null for features is rejected in fromJson right after this
     * adapter returns.
     */
    private val listOfFeatureDTOAdapter: JsonAdapter<List<FeatureDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeatureDTO::class.java),
            emptySet(), "features")

    public override fun fromJson(reader: JsonReader): PrimaryFeaturesContentDTO {
        var title: String? = null
        var subtitle: String? = null
        var description: TranslationItemDTO? = null
        // Kept nullable so the code after the loop can tell that the features key never appeared.
        var features: List<FeatureDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableTranslationItemDTOAdapter.fromJson(reader)
                // For {"features":null} this decodes to null and throws at once, before the rest
                // of the object is read.
                3 -> features = listOfFeatureDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("features", "features", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrimaryFeaturesContentDTO(
            title = title,
            subtitle = subtitle,
            description = description,
            features = features ?: throw Util.missingProperty("features", "features", reader)
        )
    }

    /**
     * All four keys are written; features needs no null handling because the data class declares
     * it non-null.
     */
    public override fun toJson(writer: JsonWriter, `value`: PrimaryFeaturesContentDTO?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("description")
        nullableTranslationItemDTOAdapter.toJson(writer, value.description)
        writer.name("features")
        listOfFeatureDTOAdapter.toJson(writer, value.features)
        writer.endObject()
    }

    /**
     * 47 is the exact length of GeneratedJsonAdapter(PrimaryFeaturesContentDTO): 21 + 25 + 1
     * characters.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PrimaryFeaturesContentDTO").append(')')
    }
}
