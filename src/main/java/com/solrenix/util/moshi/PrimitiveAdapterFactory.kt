/*
 * Supplies lenient Moshi adapters so that a JSON null read into a primitive Int, Long, Double or
 * Boolean gives zero or false instead of failing. create matches the requested type exactly. The
 * primitive classes get the defaulting adapters, the boxed Boolean class gets an adapter that
 * keeps null, and every other type, boxed numbers included, gets null so Moshi falls back to its
 * own adapters. Both Boolean adapters also accept a boolean sent as a JSON string.
 */
package com.solrenix.util.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

object PrimitiveAdapterFactory : JsonAdapter.Factory {

    object DoubleAdapter : JsonAdapter<Double>() {

        override fun fromJson(reader: JsonReader): Double? {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                // The null token has to be consumed before returning, or the reader would stay on
                // it and the next read would start at the wrong place; the Long and Int adapters
                // do the same.
                return 0.0
            }
            return reader.nextDouble()
        }

        override fun toJson(writer: JsonWriter, value: Double?) {
            writer.value(value)
        }
    }

    object LongAdapter : JsonAdapter<Long>() {

        override fun fromJson(reader: JsonReader): Long? {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                return 0L
            }
            return reader.nextLong()
        }

        override fun toJson(writer: JsonWriter, value: Long?) {
            writer.value(value)
        }
    }

    object IntegerAdapter : JsonAdapter<Int>() {

        override fun fromJson(reader: JsonReader): Int? {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                return 0
            }
            // nextInt throws JsonDataException when the number has a fraction or is outside the
            // Int range, such as 3.5 or 3000000000.
            return reader.nextInt()
        }

        override fun toJson(writer: JsonWriter, value: Int?) {
            writer.value(value)
        }
    }

    /**
     * Prevents NPEs from null JSON fields, but throw JsonDataException
     */
    object PrimitiveBooleanAdapter : JsonAdapter<Boolean>() {

        override fun fromJson(reader: JsonReader): Boolean {
            val result = when (reader.peek()) {
                JsonReader.Token.NULL -> reader.nextNull<Boolean>()
                // String.toBoolean is true only for "true" in any letter case, so strings like
                // "yes" or "1" become false.
                JsonReader.Token.STRING -> reader.nextString()
                    ?.toBoolean()
                else -> reader.nextBoolean()
            }
            // A JSON null gives null above, which becomes false here, in line with the zero
            // defaults of the numeric adapters.
            return result ?: false
        }

        override fun toJson(writer: JsonWriter, value: Boolean?) {
            writer.value(value)
        }
    }

    /**
     * Reads booleans that may also be sent as strings, keeping null JSON fields as null
     */
    object BooleanAdapter : JsonAdapter<Boolean>() {

        override fun fromJson(reader: JsonReader): Boolean? {
            return when (reader.peek()) {
                JsonReader.Token.NULL -> reader.nextNull<Boolean>()
                JsonReader.Token.STRING -> reader.nextString()
                    ?.toBoolean()
                else -> reader.nextBoolean()
            }
        }

        override fun toJson(writer: JsonWriter, value: Boolean?) {
            writer.value(value)
        }
    }

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when (type) {
            // Only primitive Boolean gets the false default; boxed Boolean, used for a nullable
            // Boolean?, keeps null.
            Boolean::class.javaPrimitiveType -> PrimitiveBooleanAdapter
            Boolean::class.javaObjectType -> BooleanAdapter
            Int::class.javaPrimitiveType -> IntegerAdapter
            Long::class.javaPrimitiveType -> LongAdapter
            Double::class.javaPrimitiveType -> DoubleAdapter
            else -> null
        }
    }
}
