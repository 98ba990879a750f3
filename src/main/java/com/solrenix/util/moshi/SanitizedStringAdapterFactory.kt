/*
 * Adds a @Sanitized JSON qualifier: String values carrying it are passed through sanitize() when
 * read, while writing emits the string unchanged. create returns the adapter only when the raw
 * type is String and the annotations include Sanitized. In every other case it returns null, so
 * Moshi keeps its usual String adapter.
 */
package com.solrenix.util.moshi

import com.solrenix.util.text.sanitize
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

object SanitizedStringAdapterFactory : JsonAdapter.Factory {

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class Sanitized

    object SanitizedStringJsonAdapter : JsonAdapter<String>() {

        override fun fromJson(reader: JsonReader): String? {
            return if (reader.peek() == JsonReader.Token.NULL) {
                // nextNull consumes the token and returns null, so a JSON null stays null and is
                // never sanitized.
                reader.nextNull<String>()
            } else {
                reader.nextString()
                    .sanitize()
            }
        }

        override fun toJson(writer: JsonWriter, value: String?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.value(value)
            }
        }
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != String::class.java) {
            return null
        }

        val sanitizedAnnotation = annotations.firstOrNull { it is Sanitized }

        return if (sanitizedAnnotation == null) {
            null
        } else {
            SanitizedStringJsonAdapter
        }
    }
}
