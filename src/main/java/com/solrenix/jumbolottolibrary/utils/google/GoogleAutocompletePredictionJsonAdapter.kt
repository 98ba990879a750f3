/*
 * Reads and writes GoogleAutocompletePrediction as JSON with Moshi, turning the five keys into
 * constructor arguments. Adapters for strings, the MatchedSubstrings list and Boolean are resolved
 * once in the constructor and shared by fromJson and toJson. Reading keeps each field in a local
 * and builds the object only after the closing brace. Writing always emits all five keys in a
 * fixed order, including the internal helper flag, so a written prediction keeps that flag when
 * read back.
 */
package com.solrenix.jumbolottolibrary.utils.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GoogleAutocompletePredictionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleAutocompletePrediction>() {
    /**
     * selectName returns a key's position in this list, so this order fixes what branches 0 to 4
     * in fromJson mean.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "place_id",
            "matched_substrings", "jumboInternalIsHelperItem", "constraint")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "descriptionInternal")

    private val nullableListOfMatchedSubstringsAdapter: JsonAdapter<List<GoogleAutocompletePrediction.MatchedSubstrings>?> =
            moshi.adapter<List<GoogleAutocompletePrediction.MatchedSubstrings>?>(Types.newParameterizedType(List::class.java,
            GoogleAutocompletePrediction.MatchedSubstrings::class.java), emptySet(), "matchedSubstrings")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isHelperItem")

    /**
     * Capacity 50 matches "GeneratedJsonAdapter(GoogleAutocompletePrediction)": 21 + 28 + 1
     * characters.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GoogleAutocompletePrediction").append(')')
    }

    override fun fromJson(reader: JsonReader): GoogleAutocompletePrediction {
        var descriptionInternal: String? = null
        var placeId: String? = null
        var matchedSubstrings: List<GoogleAutocompletePrediction.MatchedSubstrings>? = null
        // This stays nullable so that an absent key stays distinct from a read value until the
        // default is applied when the object is built.
        var isHelperItem: Boolean? = null
        var constraint: String? = null

        reader.beginObject() 
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> descriptionInternal = nullableStringAdapter.fromJson(reader)
                1 -> placeId = nullableStringAdapter.fromJson(reader)
                2 -> matchedSubstrings = nullableListOfMatchedSubstringsAdapter.fromJson(reader)
                // An explicit JSON null for the flag is rejected with an error that names both the
                // property and the JSON key. The other fields accept null.
                3 -> isHelperItem = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isHelperItem", "jumboInternalIsHelperItem", reader)
                4 -> constraint = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped together with their values; a repeated known
                    // key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue() 
                }
            }
        }
        reader.endObject()
        // A missing helper flag becomes false, the same default as in the data class constructor,
        // so predictions without the key are ordinary items.
        return GoogleAutocompletePrediction(
                descriptionInternal = descriptionInternal,
                placeId = placeId,
                matchedSubstrings = matchedSubstrings,
                isHelperItem = isHelperItem ?: false,
                constraint = constraint
            )
    }

    /**
     * Throws for a null prediction; the nullSafe() wrapper must be used when null should be
     * written.
     */
    override fun toJson(writer: JsonWriter, value: GoogleAutocompletePrediction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.descriptionInternal)
        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value.placeId)
        writer.name("matched_substrings")
        nullableListOfMatchedSubstringsAdapter.toJson(writer, value.matchedSubstrings)
        writer.name("jumboInternalIsHelperItem")
        // The flag is never null here, so it is written for every prediction, even ordinary ones.
        booleanAdapter.toJson(writer, value.isHelperItem)
        writer.name("constraint")
        nullableStringAdapter.toJson(writer, value.constraint)
        writer.endObject()
    }
}
