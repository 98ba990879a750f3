package com.solrenix.services.dto.social

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Moshi Adapter for group Status lookups.
 */
@Keep
class StatusLookupJsonAdapter : JsonAdapter<GroupDTO.Status>() {

    /**
     * JSON null gives null. Any other string goes through GroupStatusMapper, so an unrecognised
     * status becomes Unknown. An object or array token makes nextString throw.
     */
    override fun fromJson(reader: JsonReader): GroupDTO.Status? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            GroupStatusMapper.parse(reader.nextString())
        }
    }

    override fun toJson(writer: JsonWriter, value: GroupDTO.Status?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Writes the same lowercase names that parse accepts.
            writer.value(GroupStatusMapper.toWireName(value))
        }
    }

    companion object {
        /**
         * Returns true if `type` denotes an `GroupDTO.Status`.
         *
         * @param type the target type from a Moshi adapter lookup.
         * @return true if this adapter can adapt the specified type.
         */
        @JvmStatic
        fun adapts(type: Type): Boolean {
            // Matches on the raw type only, so annotations on the request are not checked.
            return Types.getRawType(type) == GroupDTO.Status::class.java
        }
    }
}
