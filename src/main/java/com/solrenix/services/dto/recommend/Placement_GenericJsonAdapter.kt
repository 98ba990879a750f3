/*
 * Converts Placement.Generic to and from a JSON object with key, campaign_end, campaign_id and
 * config members. Parsing collects each member into a nullable local as it is met and builds the
 * result after endObject. It throws if key or config was null or never appeared. The config member
 * is decoded by the adapter Moshi resolves for PlacementConfig.Generic. Writing mirrors parsing in
 * a fixed key order and reuses the same child adapters.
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

class Placement_GenericJsonAdapter(moshi: Moshi) :
    JsonAdapter<Placement.Generic>() {
    /**
     * Index order here must match the numbered branches in fromJson; key is 0 and config is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "campaign_end",
            "campaign_id", "config")

    /**
     * Not null-tolerant by declaration, and reserved for the required key; the explicit null check
     * below guards its result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "key")

    // Qualifier annotations are read back from this field by name.
    @field:DateJsonAdapter.DateJsonAdapterFactory.Lenient
    private val nullableDateAtKindaISO8601Adapter: JsonAdapter<Date?> =
            moshi.adapter<Date?>(Date::class.java, Types.getFieldJsonQualifierAnnotations(Placement_GenericJsonAdapter::class.java,
            "nullableDateAtKindaISO8601Adapter"), "end")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "campaignId")

    /**
     * Built once per adapter instance; every nested config object, on both read and write, passes
     * through it.
     */
    private val genericAdapter: JsonAdapter<PlacementConfig.Generic> =
            moshi.adapter<PlacementConfig.Generic>(PlacementConfig.Generic::class.java, emptySet(),
            "config")

    override fun fromJson(reader: JsonReader): Placement.Generic {
        reader.beginObject()
        var key: String? = null
        var end: Date? = null
        var campaignId: Int? = null
        var config: PlacementConfig.Generic? = null
        while (reader.hasNext()) {
            // The order of keys in the JSON does not matter, since each is routed by its index;
            // unknown keys give -1 and are skipped name first, then value.
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }

                // Optional: a JSON null or an absent campaign_end leaves end null.
                1 -> end = nullableDateAtKindaISO8601Adapter.fromJson(reader)

                2 -> campaignId = nullableIntAdapter.fromJson(reader)

                3 -> {
                    // A null config fails at once with the reader's path, while an absent one
                    // fails only after endObject.
                    config = genericAdapter.fromJson(reader)
                    if (config == null) {
                        throw Util.unexpectedNull("config", "config", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"key":"a"} parses fine up to here, then fails on config through
        // missingProperty.
        return Placement.Generic(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                end = end,
                campaignId = campaignId,
                config = config ?: throw Util.missingProperty("config", "config", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Placement.Generic?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null end or campaignId is written as a name with null, which the writer omits unless
        // serializeNulls is enabled.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("campaign_end")
        nullableDateAtKindaISO8601Adapter.toJson(writer, value.end)
        writer.name("campaign_id")
        nullableIntAdapter.toJson(writer, value.campaignId)
        writer.name("config")
        genericAdapter.toJson(writer, value.config)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is 21 characters for GeneratedJsonAdapter( plus 17 for Placement.Generic plus 1 for
        // the closing parenthesis.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("Placement.Generic").append(')').toString()
    }
}
