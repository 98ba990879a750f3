package com.solrenix.services.dto.social

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * When deserializing, providing a nullable [SessionDetailsDTO.PublicityStatus] argument will allow null, instead of throwing an exception.
 * When serializing, if the [SessionDetailsDTO.PublicityStatus] is null, the adapter will write a null token instead of throwing an exception.
 */
@Keep
class PublicityStatusLookupJsonAdapter : JsonAdapter<SessionDetailsDTO.PublicityStatus?>() {

    override fun fromJson(`in`: JsonReader): SessionDetailsDTO.PublicityStatus? {
        return if (`in`.peek() == JsonReader.Token.NULL) {
            // The null token is consumed so the reader moves past it. Null is returned rather than
            // an exception thrown.
            `in`.nextNull<Any>()
            null
        } else {
            // Any non-null token is read as a string, and SessionPublicityMapper decides what it
            // maps to.
            SessionPublicityMapper.parse(`in`.nextString())
        }
    }

    override fun toJson(out: JsonWriter, value: SessionDetailsDTO.PublicityStatus?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(SessionPublicityMapper.toValue(value))
        }
    }

    companion object {
        /**
         * Comparison uses the raw type, so adapts is true only for
         * SessionDetailsDTO.PublicityStatus.
         */
        private fun isPublicityStatus(type: Type) = Types.getRawType(type) == SessionDetailsDTO.PublicityStatus::class.java

        @JvmStatic
        fun adapts(type: Type) = isPublicityStatus(type)
    }
}
