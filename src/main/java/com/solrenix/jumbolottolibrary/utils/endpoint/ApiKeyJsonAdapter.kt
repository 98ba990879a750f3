/*
 * Reads and writes ApiKey as a JSON object. Field names are matched by their position in a fixed
 * options list, and each value goes through a nullable String adapter.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects
import kotlin.collections.emptySet

class ApiKeyJsonAdapter(moshi: Moshi) : JsonAdapter<ApiKey>(){

    private val options: JsonReader.Options = JsonReader.Options.of("api_key", "api_secret")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApiKey)"
    }

    override fun fromJson(reader: JsonReader): ApiKey {
        var key: String? = null
        var secret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options: 0 for api_key, 1 for api_secret,
            // or -1 for any other name, whose name and value are both skipped.
            when (reader.selectName(options)) {
                // If a key repeats, the last value wins; an explicit JSON null leaves the field
                // null.
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> secret = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields stay null, so an empty object {} gives ApiKey(null, null) and never fails.
        return ApiKey(
            key = key,
            secret = secret,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiKey?) {
        // Only a null ApiKey itself is rejected; a null key or secret inside it is written as a
        // JSON null value.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("api_key")
        nullableStringAdapter.toJson(writer, value!!.key)
        writer.name("api_secret")
        nullableStringAdapter.toJson(writer, value.secret)
        writer.endObject()
    }

}
