package com.solrenix.services.dto.social

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * When deserializing, providing a nullable [GroupDTO.Publicity] argument will allow null, instead of throwing an exception.
 * When serializing, if the [GroupDTO.Publicity] is null, the adapter will write a null token instead of throwing an exception.
 */
@Keep
class PublicityLookupJsonAdapter : JsonAdapter<GroupDTO.Publicity?>() {

    override fun fromJson(`in`: JsonReader): GroupDTO.Publicity? {
        return if (`in`.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed so the reader moves past it before null is returned.
            `in`.nextNull<Any>()
            null
        } else {
            // Any other token is read as a string, and GroupPublicityMapper decides what it maps
            // to.
            GroupPublicityMapper.parse(`in`.nextString())
        }
    }

    override fun toJson(out: JsonWriter, value: GroupDTO.Publicity?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(GroupPublicityMapper.toValue(value))
        }
    }

    companion object {
        /**
         * Comparison uses the raw type, so adapts is true only for GroupDTO.Publicity itself.
         */
        private fun isPublicity(type: Type) = Types.getRawType(type) == GroupDTO.Publicity::class.java

        @JvmStatic
        fun adapts(type: Type) = isPublicity(type)
    }
}
