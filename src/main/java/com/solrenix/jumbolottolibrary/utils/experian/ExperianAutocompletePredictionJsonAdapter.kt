/*
 * Reads and writes ExperianAutocompletePrediction as JSON by hand, mapping the four JSON keys to
 * the four constructor parameters. fromJson collects each field in a local, tracks which defaulted
 * fields were present in a bit mask, then calls the Kotlin defaults constructor so that absent
 * fields get their declared defaults. The constructor is looked up by reflection once and cached.
 * toJson always writes all four keys in a fixed order.
 */
package com.solrenix.jumbolottolibrary.utils.experian

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// ===================================================
// region moshi json adapter
// ===================================================

internal class ExperianAutocompletePredictionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExperianAutocompletePrediction>() {
    /**
     * The order of these names gives the indices 0 to 3 that selectName returns and that the
     * branches in fromJson match on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("suggestion", "format", "jumboInternalIsHelperItem", "jumboInternalConstraint")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "suggestion")

    /**
     * Serves both format and jumboInternalConstraint, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "formatUrl")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isHelperItem")

    /**
     * Cached after the first fromJson call. Two threads may both find it null and both look it up,
     * and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ExperianAutocompletePrediction>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExperianAutocompletePrediction)"
    }

    override fun fromJson(reader: JsonReader): ExperianAutocompletePrediction {
        // All bits set means every defaulted parameter takes its default. Bit 2 (isHelperItem) and
        // bit 3 (constraint) are cleared when those keys appear, so the constructor uses the read
        // value. For example, if both keys are present, the mask is -1 and ~4 and ~8, which is
        // 0xFFFFFFF3.
        var mask = -1
        var suggestion: String? = null
        var formatUrl: String? = null
        var isHelperItem = false
        var constraint: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for suggestion fails at once, because the property is
                    // non-null.
                    suggestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "suggestion",
                        "suggestion",
                        reader
                    )
                }
                1 -> {
                    // A null format is accepted, and its bit is never touched because formatUrl
                    // has no default.
                    formatUrl = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    isHelperItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isHelperItem",
                        "jumboInternalIsHelperItem",
                        reader
                    )
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    constraint = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reads the volatile field once, so the null check and the use see the same reference.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = ExperianAutocompletePrediction::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }
        // A missing suggestion fails only here, after the whole object has been read. The trailing
        // null fills the defaults-marker parameter.
        return localConstructor!!.newInstance(
            suggestion ?: throw Util.missingProperty("suggestion", "suggestion", reader),
            formatUrl, isHelperItem, constraint, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: ExperianAutocompletePrediction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestion")
        stringAdapter.toJson(writer, value.suggestion)
        writer.name("format")
        nullableStringAdapter.toJson(writer, value.formatUrl)
        writer.name("jumboInternalIsHelperItem")
        booleanAdapter.toJson(writer, value.isHelperItem)
        writer.name("jumboInternalConstraint")
        nullableStringAdapter.toJson(writer, value.constraint)
        writer.endObject()
    }
}

// endregion
