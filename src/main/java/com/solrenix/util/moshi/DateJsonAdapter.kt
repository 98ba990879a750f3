/*
 * Reads and writes Date values as strings in one of two fixed patterns chosen per property by the
 * factory. The Lenient qualifier selects the space-separated pattern with fractional seconds, and
 * otherwise the form with a 'T' separator is used. JSON null and the empty string both decode as
 * null.
 */
package com.solrenix.util.moshi

import com.solrenix.util.property.threadLocal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateJsonAdapter private constructor(private val pattern: String, private val name: String) : JsonAdapter<Date>() {

    /**
     * SimpleDateFormat keeps mutable state while parsing and formatting, so the instance comes
     * through the threadLocal delegate instead of one shared field.
     */
    private val dateFormat: SimpleDateFormat by threadLocal {
        SimpleDateFormat(pattern, Locale.US)
    }

    override fun fromJson(reader: JsonReader): Date? = reader.peek().takeUnless {
        it == JsonReader.Token.NULL
    }?.let {
        reader.nextString().ifEmpty {
            // This is a non-local return: nextString has already consumed the empty string, so
            // returning here skips the nextNull fallback below.
            return null
        }
    }?.let {
        try {
            dateFormat.parse(it)
        } catch (e: ParseException) {
            throw JsonDataException("Date string $it does not match pattern $pattern ($name)", e)
        }
    } ?: reader.nextNull()

    override fun toJson(writer: JsonWriter, value: Date?) {
        value?.let(dateFormat::format)?.let(writer::value) ?: writer.nullValue()
    }

    object DateJsonAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // takeIf on the factory itself only gates the branch, so any type whose raw class is
            // Date or a subclass gets one of the two shared adapters.
            return takeIf { Date::class.java.isAssignableFrom(Types.getRawType(type)) }?.run {
                if (annotations.filterIsInstance<Lenient>().isNotEmpty()) {
                    NOT_REALLY_ISO8601
                } else {
                    ISO8601
                }
            }
        }

        @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
        @Retention(AnnotationRetention.RUNTIME)
        @JsonQualifier
        annotation class Lenient
    }

    companion object {

        val ISO8601 = DateJsonAdapter("yyyy-MM-dd'T'HH:mm:ssZ", "ISO8601")

        val NOT_REALLY_ISO8601 = DateJsonAdapter("yyyy-MM-dd HH:mm:ss.SSSSSSZ", "not really ISO8601")
    }

}
