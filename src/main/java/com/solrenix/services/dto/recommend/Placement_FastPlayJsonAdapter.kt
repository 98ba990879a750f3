/*
 * Maps a JSON object with key, campaign_end, campaign_id and config members onto
 * Placement.FastPlay. fromJson requires key and config: an explicit null is rejected at once, and
 * a missing key is rejected once the object closes. The end date and campaign id are optional. The
 * nested config object is passed whole to the adapter Moshi resolves for PlacementConfig.FastPlay,
 * so that adapter's rules apply inside it.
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

class Placement_FastPlayJsonAdapter(moshi: Moshi) :
    JsonAdapter<Placement.FastPlay>() {
    /**
     * The branch numbers in fromJson follow this order: key 0, campaign_end 1, campaign_id 2,
     * config 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "campaign_end",
            "campaign_id", "config")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "key")

    // Qualifier annotations are read back from this field by name.
    @field:DateJsonAdapter.DateJsonAdapterFactory.Lenient
    private val nullableDateAtKindaISO8601Adapter: JsonAdapter<Date?> =
            moshi.adapter<Date?>(Date::class.java, Types.getFieldJsonQualifierAnnotations(Placement_FastPlayJsonAdapter::class.java,
            "nullableDateAtKindaISO8601Adapter"), "end")

    /**
     * The boxed Integer type gives a null-tolerant adapter, so campaign_id may be JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "campaignId")

    private val fastPlayAdapter: JsonAdapter<PlacementConfig.FastPlay> =
            moshi.adapter<PlacementConfig.FastPlay>(PlacementConfig.FastPlay::class.java,
            emptySet(), "config")

    override fun fromJson(reader: JsonReader): Placement.FastPlay {
        reader.beginObject()
        var key: String? = null
        var end: Date? = null
        var campaignId: Int? = null
        var config: PlacementConfig.FastPlay? = null
        while (reader.hasNext()) {
            // -1 means the name matched no option and is still unread, so that branch skips it and
            // then its value.
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }

                // campaign_end goes through the Date adapter Moshi selected for the Lenient
                // qualifier on the annotated field above; a JSON null or an absent key leaves end
                // null.
                1 -> end = nullableDateAtKindaISO8601Adapter.fromJson(reader)

                2 -> campaignId = nullableIntAdapter.fromJson(reader)

                3 -> {
                    // The config adapter consumes the whole nested object; a JSON null there is
                    // rejected below because config is non-null in the result.
                    config = fastPlayAdapter.fromJson(reader)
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
        // Missing required keys are caught here in argument order, so an object lacking both key
        // and config reports key.
        return Placement.FastPlay(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                end = end,
                campaignId = campaignId,
                config = config ?: throw Util.missingProperty("config", "config", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Placement.FastPlay?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("campaign_end")
        // Uses the same qualified Date adapter as parsing, so dates are written in the format that
        // adapter produces.
        nullableDateAtKindaISO8601Adapter.toJson(writer, value.end)
        writer.name("campaign_id")
        nullableIntAdapter.toJson(writer, value.campaignId)
        writer.name("config")
        fastPlayAdapter.toJson(writer, value.config)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 is 21 characters for GeneratedJsonAdapter( plus 18 for Placement.FastPlay plus 1 for
        // the closing parenthesis.
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("Placement.FastPlay").append(')').toString()
    }
}
