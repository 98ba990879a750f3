/*
 * Reads and writes BuildType as a single JSON string through Moshi, handing the text conversion to
 * BuildTypeMapper, so a JSON null stays null in both directions.
 */
package com.solrenix.services.dto.event

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class BuildTypeLookupJsonAdapter : JsonAdapter<BuildType>() {

    override fun fromJson(reader: JsonReader): BuildType? {
        // The null token is consumed before returning so the reader moves past it; only a JSON
        // null gives null, and any other string gives at least Unknown.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>().run { null }
        return BuildTypeMapper.parse(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: BuildType?) {
        // render returns a key for every non-null BuildType, so JSON null is written only when the
        // value itself is null.
        if (value == null) writer.nullValue() else writer.value(BuildTypeMapper.render(value))
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type) == BuildType::class.java
    }
}
