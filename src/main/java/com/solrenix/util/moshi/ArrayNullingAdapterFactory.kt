/*
 * Registers an adapter for every type whose raw class is not a List, a Set or a Java array, so
 * that a JSON array found where such a value is expected decodes as null. Collection and array
 * types get no adapter from this factory.
 */
package com.solrenix.util.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * An adapter factory which reads a JSON array as `null` for any type that is not a [Set], [List] or Java array.
 */
public object ArrayNullingAdapterFactory : JsonAdapter.Factory {

    private class ArrayNullingAdapter(private val adapter: JsonAdapter<Any?>) : JsonAdapter<Any?>() {
        override fun fromJson(reader: JsonReader): Any? = when (reader.peek()) {
            JsonReader.Token.BEGIN_ARRAY -> {
                // Consumes the array so the reader moves on to the next value; endArray directly
                // follows beginArray, so the array is expected to be empty.
                reader.beginArray()
                reader.endArray()
                null
            }
            else -> adapter.fromJson(reader)
        }
        override fun toJson(writer: JsonWriter, value: Any?) = adapter.toJson(writer, value)
    }

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<Any?>? = Types.getRawType(type).let { clazz ->
        if (List::class.java.isAssignableFrom(clazz) || Set::class.java.isAssignableFrom(clazz) || clazz.isArray) {
            null
        } else {
            // nextAdapter skips this factory to find the adapter that would otherwise handle the
            // type, and nullSafe lets JSON null through it.
            ArrayNullingAdapter(moshi.nextAdapter<Any?>(this, type, annotations).nullSafe())
        }
    }
}
