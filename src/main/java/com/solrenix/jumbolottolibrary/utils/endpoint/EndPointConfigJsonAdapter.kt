/*
 * Reads and writes EndPointConfig as JSON, matching each key to its property through a fixed
 * options table. While reading, fromJson records in a bit mask which defaulted properties were
 * present. It then calls the data class's synthetic defaults constructor by reflection, so that
 * absent properties take their Kotlin defaults. The constructor lookup is cached in constructorRef
 * after the first read.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndPointConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EndPointConfig>() {
  /**
   * The order of these names is the index that selectName returns below, so the two must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variant", "name",
      "discovery_service", "use_basic_auth", "basic_auth_user", "basic_auth_password")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "variant")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "useBasicAuth")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; concurrent first reads
   * may each look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<EndPointConfig>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EndPointConfig").append(')') }

  override fun fromJson(reader: JsonReader): EndPointConfig {
    var variant: String? = null
    var name: String? = null
    var discoveryService: String? = null
    var useBasicAuth: Boolean = false
    var basicAuthUser: String? = null
    var basicAuthPassword: String? = null
    // Every bit starts set, meaning "use the default", and each known key that appears clears its
    // bit: bit 0 variant, 2 discovery_service, 3 use_basic_auth, 4 basic_auth_user, 5
    // basic_auth_password. Bit 1 is never cleared because name has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears bit 0, so the result is a null variant rather than
          // "AU".
          variant = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> {
          discoveryService = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        3 -> {
          // An explicit null throws here, while an absent key leaves bit 3 set so that the default
          // false applies.
          useBasicAuth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useBasicAuth",
              "use_basic_auth", reader)
          mask0 = mask0 and 0xfffffff7L.toInt()
        }
        4 -> {
          basicAuthUser = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffefL.toInt()
        }
        5 -> {
          basicAuthPassword = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdfL.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<EndPointConfig> =
        this.constructorRef ?: EndPointConfig::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Boolean::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // Example: {"name":"x","discovery_service":"u"} leaves mask0 at 0xfffffffb, so variant becomes
    // "AU", useBasicAuth false and both credentials null. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        variant,
        name,
        discoveryService,
        useBasicAuth,
        basicAuthUser,
        basicAuthPassword,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: EndPointConfig?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variant")
    nullableStringAdapter.toJson(writer, value.variant)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("discovery_service")
    nullableStringAdapter.toJson(writer, value.discoveryService)
    writer.name("use_basic_auth")
    booleanAdapter.toJson(writer, value.useBasicAuth)
    writer.name("basic_auth_user")
    nullableStringAdapter.toJson(writer, value.basicAuthUsername)
    writer.name("basic_auth_password")
    nullableStringAdapter.toJson(writer, value.basicAuthPassword)
    writer.endObject()
  }
}
