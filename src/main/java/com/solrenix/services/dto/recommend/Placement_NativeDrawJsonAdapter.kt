/*
 * Converts a Placement.NativeDraw to and from a JSON object with the names key, campaign_end,
 * campaign_id and config. Each field holds a Moshi adapter fetched once from the Moshi passed to
 * the constructor, and fromJson and toJson hand each value to the matching adapter. Reading
 * collects values in local variables while the object is open and builds the result only after
 * endObject, so required names are checked once the whole object has been seen. Writing emits the
 * four names in a fixed order.
 */
package com.solrenix.services.dto.recommend

import com.solrenix.util.moshi.DateJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("unused")
internal class Placement_NativeDrawJsonAdapter(moshi: Moshi) :
    JsonAdapter<Placement.NativeDraw>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it, so reordering this list without renumbering the branches would store
     * values in the wrong fields.
     */
    private val options = JsonReader.Options.of("key", "campaign_end", "campaign_id", "config")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")

    // The qualifier is read back from this field's own annotation.
    @field:DateJsonAdapter.DateJsonAdapterFactory.Lenient
    private val nullableDateAtKindaISO8601Adapter = moshi.adapter<Date?>(
        Date::class.java,
        Types.getFieldJsonQualifierAnnotations(
            Placement_NativeDrawJsonAdapter::class.java, "nullableDateAtKindaISO8601Adapter"
        ),
        "end"
    )

    /**
     * The boxed Integer class is asked for so Moshi returns an adapter that accepts JSON null; the
     * primitive int adapter would throw on it.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "campaignId")

    private val nativeDrawAdapter = moshi.adapter<PlacementConfig.NativeDraw>(PlacementConfig.NativeDraw::class.java, emptySet(), "config")

    override fun fromJson(reader: JsonReader): Placement.NativeDraw {
        var key: String? = null
        var end: Date? = null
        var campaignId: Int? = null
        var config: PlacementConfig.NativeDraw? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1, and a repeated name overwrites the earlier value,
            // so the last occurrence wins.
            when (reader.selectName(options)) {
                // key is required: an explicit JSON null fails here at once, while an absent key
                // fails later, in the constructor call.
                0 ->
                    key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)

                // A JSON null and a missing campaign_end both leave end as null.
                1 ->
                    end = nullableDateAtKindaISO8601Adapter.fromJson(reader)

                2 ->
                    campaignId = nullableIntAdapter.fromJson(reader)

                3 ->
                    config = nativeDrawAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("config", "config", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"key":"a","config":{...}} builds a NativeDraw with end and campaignId null,
        // while leaving out config throws a missing-property error naming config.
        return Placement.NativeDraw(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            end = end,
            campaignId = campaignId,
            config = config ?: throw Util.missingProperty("config", "config", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Placement.NativeDraw?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)

        writer.name("campaign_end")
        nullableDateAtKindaISO8601Adapter.toJson(writer, value.end)

        writer.name("campaign_id")
        nullableIntAdapter.toJson(writer, value.campaignId)

        writer.name("config")
        nativeDrawAdapter.toJson(writer, value.config)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 42 is the exact length: 21 characters of prefix, 20 for Placement.NativeDraw
        // and one closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("Placement.NativeDraw").append(')')
        }
    }
}
