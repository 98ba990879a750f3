package com.solrenix.services.dto.social

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Moshi Adapter for SessionStatus lookups.
 */
@Keep
class SessionStatusLookupJsonAdapter : JsonAdapter<SessionStatus>() {

    /**
     * JSON null gives null. Any other string goes through SessionStatusMapper, so an unrecognised
     * status becomes Unknown instead of failing. An object or array token makes nextString throw.
     */
    override fun fromJson(reader: JsonReader): SessionStatus? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            SessionStatusMapper.parse(reader.nextString())
        }
    }

    override fun toJson(writer: JsonWriter, value: SessionStatus?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Writes the same lowercase names that parse accepts.
            writer.value(SessionStatusMapper.toWireName(value))
        }
    }

    companion object {
        /**
         * Returns true if `type` denotes an `SessionStatus`.
         *
         * @param type the target type from a Moshi adapter lookup.
         * @return true if this adapter can adapt the specified type.
         */
        @JvmStatic
        fun adapts(type: Type): Boolean {
            // Matches on the raw type only, so annotations on the request are not checked.
            return Types.getRawType(type) == SessionStatus::class.java
        }
    }
}
