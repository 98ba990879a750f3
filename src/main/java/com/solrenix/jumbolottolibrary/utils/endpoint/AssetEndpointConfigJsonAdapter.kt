/*
 * Reads and writes AssetEndpointConfig as a JSON object whose four string fields are all required.
 * Reading collects each field into a nullable local, keyed by its index in the options list, and
 * skips unknown names. It then builds the object only when every field was present and non-null.
 * Writing always emits all four fields in a fixed order.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects
import kotlin.collections.emptySet

class AssetEndpointConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AssetEndpointConfig>(){

    private val options: JsonReader.Options = JsonReader.Options.of("name", "discovery_url", "api_key",
        "api_secret")

    /**
     * One non-null String adapter serves all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AssetEndpointConfig)"
    }

    override fun fromJson(reader: JsonReader): AssetEndpointConfig {
        var name: String? = null
        var discoveryUrl: String? = null
        var apiKey: String? = null
        var apiSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 name, 1 discovery_url, 2 api_key, 3 api_secret,
            // and -1 for any other name.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull, which names both the
                // Kotlin property and the JSON key.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> discoveryUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discoveryUrl", "discovery_url", reader)
                2 -> apiKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("apiKey", "api_key", reader)
                3 -> apiSecret = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("apiSecret", "api_secret", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field missing from the object still has its local null, and missingProperty is thrown
        // at this point. Checks run in argument order, so {"name":"a"} fails on discoveryUrl.
        return AssetEndpointConfig(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            discoveryUrl = discoveryUrl ?: throw Util.missingProperty("discoveryUrl", "discovery_url", reader),
            apiKey = apiKey ?: throw Util.missingProperty("apiKey", "api_key", reader),
            apiSecret = apiSecret ?: throw Util.missingProperty("apiSecret", "api_secret", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetEndpointConfig?) {
        // Rejects a null config up front, because the non-null properties leave no valid JSON form
        // for one.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value!!.name)
        writer.name("discovery_url")
        stringAdapter.toJson(writer, value.discoveryUrl)
        writer.name("api_key")
        stringAdapter.toJson(writer, value.apiKey)
        writer.name("api_secret")
        stringAdapter.toJson(writer, value.apiSecret)
        writer.endObject()
    }

}
