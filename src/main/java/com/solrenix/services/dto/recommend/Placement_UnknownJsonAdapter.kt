/*
 * Converts a Placement.Unknown to and from a JSON object with the names key, campaign_end and
 * campaign_id, following the same steps as the NativeDraw adapter without config. Adapters are
 * fetched once in the constructor; fromJson gathers values into locals and builds the object after
 * endObject, and toJson writes the three names in a fixed order. Any other name, config included,
 * is skipped when reading.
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
internal class Placement_UnknownJsonAdapter(moshi: Moshi) : JsonAdapter<Placement.Unknown>() {
    /**
     * Indexes 0, 1 and 2 of this list are the when branches in fromJson, so the two must stay in
     * step.
     */
    private val options = JsonReader.Options.of("key", "campaign_end", "campaign_id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")

    // The qualifier is read back from this field's own annotation.
    @field:DateJsonAdapter.DateJsonAdapterFactory.Lenient
    private val nullableDateAtKindaISO8601Adapter = moshi.adapter<Date?>(
        Date::class.java,
        Types.getFieldJsonQualifierAnnotations(
            Placement_UnknownJsonAdapter::class.java, "nullableDateAtKindaISO8601Adapter"
        ),
        "end"
    )

    /**
     * Asking for the boxed Integer class gives an adapter that accepts JSON null, which a
     * primitive int adapter would reject.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "campaignId")

    override fun fromJson(reader: JsonReader): Placement.Unknown {
        var key: String? = null
        var end: Date? = null
        var campaignId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // key is required: an explicit JSON null throws at once, and a missing key throws
                // after the object is closed.
                0 ->
                    key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)

                1 ->
                    end = nullableDateAtKindaISO8601Adapter.fromJson(reader)

                // Both "campaign_id": null and a missing campaign_id leave campaignId null; a
                // repeated name keeps the last value.
                2 ->
                    campaignId = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"key":"k","campaign_id":7,"x":1} gives Unknown(key = "k", end = null,
        // campaignId = 7), with x skipped.
        return Placement.Unknown(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            end = end,
            campaignId = campaignId
        )
    }

    override fun toJson(writer: JsonWriter, value: Placement.Unknown?) {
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
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length: a 21-character prefix, 17 for Placement.Unknown and one
        // parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("Placement.Unknown").append(')')
        }
    }
}
