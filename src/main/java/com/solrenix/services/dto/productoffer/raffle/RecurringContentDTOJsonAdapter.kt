/*
 * Converts between a six-string JSON object and RecurringContentDTO. fromJson matches each key to
 * an index through options and fills one local per field, then builds the DTO once the object
 * closes. toJson writes the same six keys back in a fixed order. One string adapter, fetched from
 * Moshi at construction, serves every field in both directions.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecurringContentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RecurringContentDTO>() {
    /**
     * The position of each name here is the index selectName returns, so
     * recurring_purchase_brand_id is 0 and sub_heading is 5. Reordering these names means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recurring_purchase_brand_id", "brand_name",
        "banner_title", "banner_text", "title", "sub_heading")

    /**
     * The field name passed here is only the first field's. The same instance reads and writes all
     * six string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "recurringPurchaseBrandId")

    override fun fromJson(reader: JsonReader): RecurringContentDTO {
        reader.beginObject()
        var recurringPurchaseBrandId: String? = null
        var brandName: String? = null
        var bannerTitle: String? = null
        var bannerText: String? = null
        var title: String? = null
        var subHeading: String? = null
        // Keys may come in any order. A key that appears twice keeps its last value, and a key
        // that never appears leaves its local null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value must be consumed. Otherwise
                    // the next selectName would land on the orphaned value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> recurringPurchaseBrandId = nullableStringAdapter.fromJson(reader)
                1 -> brandName = nullableStringAdapter.fromJson(reader)
                2 -> bannerTitle = nullableStringAdapter.fromJson(reader)
                3 -> bannerText = nullableStringAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> subHeading = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RecurringContentDTO(
            recurringPurchaseBrandId = recurringPurchaseBrandId,
            brandName = brandName,
            bannerTitle = bannerTitle,
            bannerText = bannerText,
            title = title,
            subHeading = subHeading
        )
    }

    override fun toJson(writer: JsonWriter, value: RecurringContentDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields still go through the adapter. Whether they come out as JSON null or are
        // dropped along with their name depends on the writer's serializeNulls setting.
        writer.name("recurring_purchase_brand_id")
        nullableStringAdapter.toJson(writer, value.recurringPurchaseBrandId)
        writer.name("brand_name")
        nullableStringAdapter.toJson(writer, value.brandName)
        writer.name("banner_title")
        nullableStringAdapter.toJson(writer, value.bannerTitle)
        writer.name("banner_text")
        nullableStringAdapter.toJson(writer, value.bannerText)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("sub_heading")
        nullableStringAdapter.toJson(writer, value.subHeading)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 is the exact length: 21 characters for GeneratedJsonAdapter(, plus 19
        // for RecurringContentDTO, plus 1 for the closing parenthesis.
        return StringBuilder(41).run {
            append("GeneratedJsonAdapter(")
            append("RecurringContentDTO")
            append(')')
            toString()
        }
    }
}
