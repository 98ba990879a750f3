/*
 * Reads and writes EndpointDatabase as JSON, handing the endpoint list and the nested key map to
 * adapters obtained from the given Moshi. Both properties are required: fromJson skips unknown
 * keys but rejects an explicit null or a missing key for either one. toJson writes both keys in a
 * fixed order.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EndpointDatabaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EndpointDatabase>() {
  private val options: JsonReader.Options = JsonReader.Options.of("endpoints", "keys")

  private val listOfEndPointConfigAdapter: JsonAdapter<List<EndPointConfig>> =
      moshi.adapter<List<EndPointConfig>>(Types.newParameterizedType(List::class.java,
      EndPointConfig::class.java), emptySet(), "endpoints")

  /**
   * Built from the nested parameterized type so that inner maps are decoded with ApiKey values.
   */
  private val mapOfStringMapOfStringApiKeyAdapter: JsonAdapter<Map<String, Map<String, ApiKey>>> =
      moshi.adapter<Map<String, Map<String, ApiKey>>>(Types.newParameterizedType(Map::class.java,
      String::class.java, Types.newParameterizedType(Map::class.java, String::class.java,
      ApiKey::class.java)), emptySet(), "keys")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EndpointDatabase").append(')') }

  override fun fromJson(reader: JsonReader): EndpointDatabase {
    var endpoints: List<EndPointConfig>? = null
    var keys: Map<String, Map<String, ApiKey>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws unexpectedNull here, naming the property, the JSON key and the
        // reader's position.
        0 -> endpoints = listOfEndPointConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoints",
            "endpoints", reader)
        1 -> keys = mapOfStringMapOfStringApiKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keys",
            "keys", reader)
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, and that throws missingProperty; for example,
    // {"endpoints":[]} fails on keys.
    return EndpointDatabase(
        endpoints = endpoints ?: throw Util.missingProperty("endpoints", "endpoints", reader),
        keys = keys ?: throw Util.missingProperty("keys", "keys", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EndpointDatabase?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endpoints")
    listOfEndPointConfigAdapter.toJson(writer, value.endpoints)
    writer.name("keys")
    mapOfStringMapOfStringApiKeyAdapter.toJson(writer, value.keys)
    writer.endObject()
  }
}
