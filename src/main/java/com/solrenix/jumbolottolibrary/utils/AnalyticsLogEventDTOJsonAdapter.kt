/*
 * Converts AnalyticsLogEventDTO to and from a JSON object with five keys. Each value is handled by
 * a delegate adapter taken from the Moshi instance when the adapter is created. fromJson reads the
 * keys in any order into locals and skips unknown keys. It then builds the object through a
 * reflective constructor that takes an int mask saying which default arguments to apply. That
 * constructor is looked up on first use and cached. toJson writes all five keys in a fixed order.
 */
package com.solrenix.jumbolottolibrary.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class AnalyticsLogEventDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsLogEventDTO>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(AnalyticsLogEventDTO)"
    }

    /**
     * selectName returns the index of a key in this list, 0 to 4, and the when branches in
     * fromJson depend on that order, so reordering the keys means changing those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "provider",
            "customer_id",
            "event_name",
            "data",
            "time"
        )

    private val nullableProviderAdapter: JsonAdapter<AnalyticsLogEventDTO.Provider?> = moshi.adapter(AnalyticsLogEventDTO.Provider::class.java, emptySet(), "provider")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventName")
    /**
     * The data adapter is built for a MutableMap<String, String>, which is why toJson copies the
     * property with toMutableMap.
     */
    private val nullableMutableMapOfStringStringAdapter: JsonAdapter<MutableMap<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "data"
        )
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "time")

    /**
     * Volatile makes a constructor cached by one thread visible to the others. Two threads that
     * both find it null each do the lookup, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<AnalyticsLogEventDTO>? = null

    override fun fromJson(reader: JsonReader): AnalyticsLogEventDTO {
        // Each local stays null until its key is seen, and a key that appears twice keeps its last
        // value.
        var provider: AnalyticsLogEventDTO.Provider? = null
        var customerId: String? = null
        var eventName: String? = null
        var data: MutableMap<String, String>? = null
        var time: Date? = null
        // All bits start set, so every defaulted parameter takes its default unless its bit is
        // cleared. Only time has a default, so JSON without "time" leaves the mask at -1 and the
        // constructor fills in the current time.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value lets input with extra fields parse
                    // without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> provider = nullableProviderAdapter.fromJson(reader)
                1 -> customerId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // An explicit JSON null for event_name fails here with unexpectedNull. A
                    // missing key is only reported after the whole object has been read.
                    eventName = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "eventName",
                        "event_name",
                        reader
                    )
                }
                3 -> data = nullableMutableMapOfStringStringAdapter.fromJson(
                    reader
                )
                4 -> {
                    // A JSON null for time throws instead of falling back to the default. Only an
                    // absent key uses the default.
                    time = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "time",
                        "time",
                        reader
                    )
                    // time was read, so the constructor must not apply its default
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Reading the volatile field once means the null check and the call use the same value.
        val localConstructor: Constructor<AnalyticsLogEventDTO>? = this.constructorRef
        return if (localConstructor == null) {
            // This constructor takes the five properties, then the int mask, then a marker
            // parameter that is passed as null.
            val constructor =
                AnalyticsLogEventDTO::class.java.getDeclaredConstructor(
                    AnalyticsLogEventDTO.Provider::class.java, String::class.java,
                    String::class.java, MutableMap::class.java, Date::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            constructor.newInstance(
                provider,
                customerId,
                eventName ?: throw Util.missingProperty("eventName", "event_name", reader),
                data,
                time,
                mask0,
                null
            )
        } else {
            localConstructor.newInstance(
                provider,
                customerId,
                eventName ?: throw Util.missingProperty("eventName", "event_name", reader),
                data,
                time,
                mask0,
                null
            )
        }
    }

    /**
     * Nulls are rejected here, so callers that need to write null must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: AnalyticsLogEventDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written in this order whatever the values are, and the delegate adapters
        // decide how nulls are emitted.
        writer.name("provider")
        nullableProviderAdapter.toJson(writer, value.provider)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value.customerId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("data")
        nullableMutableMapOfStringStringAdapter.toJson(writer, value.data?.toMutableMap())
        writer.name("time")
        dateAdapter.toJson(writer, value.time)
        writer.endObject()
    }

}
