/*
 * Reads and writes FeedbackSource as one JSON string through Moshi, handing the text mapping to
 * FeedbackSourceMapper and leaving a JSON null as null.
 */
package com.solrenix.services.dto.event

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class FeedbackSourceLookupJsonAdapter : JsonAdapter<FeedbackSource>() {

    override fun fromJson(reader: JsonReader): FeedbackSource? {
        // The null token is consumed before the early return; any unmatched string still yields
        // Unknown rather than null.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>().run { null }
        return FeedbackSourceMapper.parse(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: FeedbackSource?) {
        // render produces a key for every non-null FeedbackSource, so nullValue is written only
        // for a null source.
        if (value == null) writer.nullValue() else writer.value(FeedbackSourceMapper.render(value))
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type) == FeedbackSource::class.java
    }
}
