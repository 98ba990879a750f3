/*
 * Reads and writes FeedbackRating as one JSON string through Moshi, delegating the text mapping to
 * FeedbackRatingMapper and keeping a JSON null as a null value.
 */
package com.solrenix.services.dto.event

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class FeedbackRatingLookupJsonAdapter : JsonAdapter<FeedbackRating>() {

    override fun fromJson(reader: JsonReader): FeedbackRating? {
        // Consuming the null token before returning keeps the reader positioned correctly for
        // whatever follows.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>().run { null }
        return FeedbackRatingMapper.parse(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: FeedbackRating?) {
        // Every non-null FeedbackRating renders to a key, so writing nullValue happens only for a
        // null rating.
        if (value == null) writer.nullValue() else writer.value(FeedbackRatingMapper.render(value))
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type) == FeedbackRating::class.java
    }
}
