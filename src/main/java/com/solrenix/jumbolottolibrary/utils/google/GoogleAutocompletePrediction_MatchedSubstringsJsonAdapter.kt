/*
 * Maps a MatchedSubstrings value to and from a JSON object with integer "length" and "offset"
 * keys. Reading records in a bit mask which keys were seen. It then calls the class's defaults
 * constructor through reflection, so any key left out takes the default declared on the class
 * rather than zero. The reflected constructor is looked up on the first read and kept in
 * constructorRef for later reads.
 */
package com.solrenix.jumbolottolibrary.utils.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class GoogleAutocompletePrediction_MatchedSubstringsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoogleAutocompletePrediction.MatchedSubstrings>() {

    private val options: JsonReader.Options = JsonReader.Options.of("length", "offset")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")

    override fun toString(): String =
        "GeneratedJsonAdapter(GoogleAutocompletePrediction.MatchedSubstrings)"

    override fun fromJson(reader: JsonReader): GoogleAutocompletePrediction.MatchedSubstrings {
        var length = 0
        var offset = 0
        // Every bit starts set, meaning "use the default"; bit 0 stands for length and bit 1 for
        // offset.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length",
                            "length", reader)
                    // Clears bit 0, so input {"length":3} leaves the mask as ...11111110 and only
                    // offset falls back to its default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                            "offset", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic defaults constructor uses the mask bits still set for parameters left absent.
        @Suppress("UNCHECKED_CAST")
        val constructor: Constructor<GoogleAutocompletePrediction.MatchedSubstrings> =
            constructorRef ?:
                    GoogleAutocompletePrediction.MatchedSubstrings::class.java
                            .getDeclaredConstructor(Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@GoogleAutocompletePrediction_MatchedSubstringsJsonAdapter.constructorRef = this
            }
        // Arguments follow the declared order: the two ints, then the mask, then null for the
        // marker parameter.
        return constructor.newInstance(
                length,
                offset,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: GoogleAutocompletePrediction.MatchedSubstrings?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("length")
        intAdapter.toJson(writer, value.length)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<GoogleAutocompletePrediction.MatchedSubstrings>? = null
}
