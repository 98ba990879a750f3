/*
 * Moshi adapter for ServerFeatureAuth. Reading takes an object whose "segments" member maps
 * segment names to AppFeature lists and skips any other members. Writing emits only that one
 * member. The parsing of the nested map is handed to an adapter obtained from the Moshi instance.
 */
package com.solrenix.jumbolottolibrary.config

import com.solrenix.services.dto.AppFeature
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServerFeatureAuthJsonAdapter(moshi: Moshi) : JsonAdapter<ServerFeatureAuth>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segments")

    /**
     * Requested once, at construction; how each AppFeature is parsed depends on the adapter this
     * Moshi instance supplies.
     */
    private val mapOfStringListOfAppFeatureAdapter: JsonAdapter<Map<String, List<AppFeature>>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, AppFeature::class.java)
        ),
        emptySet(), "suppressedCapabilitiesInternal"
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ServerFeatureAuth").append(')')
    }

    override fun fromJson(reader: JsonReader): ServerFeatureAuth {
        reader.beginObject()
        var suppressedCapabilitiesInternal: Map<String, List<AppFeature>>? = null

        while (reader.hasNext()) {
            // Index 0 stands for "segments", and -1 stands for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for segments throws JsonDataException instead of
                    // leaving the field unset.
                    suppressedCapabilitiesInternal = mapOfStringListOfAppFeatureAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("suppressedCapabilitiesInternal", "segments", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing segments member throws; if segments appears twice, the last value read is
        // kept.
        return ServerFeatureAuth(
            suppressedCapabilitiesInternal = suppressedCapabilitiesInternal
                ?: throw Util.missingProperty("suppressedCapabilitiesInternal", "segments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ServerFeatureAuth?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segments")
        // Writes the raw map, so the original key casing is kept, not the lowercased copy.
        mapOfStringListOfAppFeatureAdapter.toJson(writer, value.suppressedCapabilitiesInternal)
        writer.endObject()
    }
}
