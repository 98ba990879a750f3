/*
 * Translates between a JSON object with icon, title, description and frequency keys and
 * RecurringPrizeInformationDTO. The icon value goes to an adapter Moshi resolves for FeatureIcon,
 * while the three text fields share one string adapter. Both adapters are looked up once at
 * construction and reused on every call. fromJson gathers the four values in any key order before
 * constructing the DTO, and toJson writes them back in the order of options.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecurringPrizeInformationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RecurringPrizeInformationDTO>() {
    /**
     * The index selectName returns is the position in this list: icon is 0, title 1, description 2
     * and frequency 3, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "description",
        "frequency")

    private val nullableFeatureIconAdapter: JsonAdapter<FeatureIcon?> = moshi.adapter(FeatureIcon::class.java,
        emptySet(), "icon")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun fromJson(reader: JsonReader): RecurringPrizeInformationDTO {
        reader.beginObject()
        var icon: FeatureIcon? = null
        var title: String? = null
        var description: String? = null
        var frequency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key and its value are both consumed, so reading resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> icon = nullableFeatureIconAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> frequency = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RecurringPrizeInformationDTO(
            icon = icon,
            title = title,
            description = description,
            frequency = frequency
        )
    }

    override fun toJson(writer: JsonWriter, value: RecurringPrizeInformationDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableFeatureIconAdapter.toJson(writer, value.icon)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("frequency")
        nullableStringAdapter.toJson(writer, value.frequency)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is 50: 21 characters for GeneratedJsonAdapter(, plus 28 for
        // RecurringPrizeInformationDTO, plus 1 for the closing parenthesis.
        return StringBuilder(50).run {
            append("GeneratedJsonAdapter(")
            append("RecurringPrizeInformationDTO")
            append(')')
            toString()
        }
    }
}
