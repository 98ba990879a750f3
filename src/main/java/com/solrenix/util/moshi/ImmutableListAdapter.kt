/*
 * Adapts ImmutableList by decoding through Moshi's adapter for the matching List type and passing
 * the result to ImmutableList.copyOf. Encoding writes the value straight through that List
 * adapter. A JSON null token is consumed with nextNull and gives null.
 */
package com.solrenix.util.moshi

import com.solrenix.util.collections.ImmutableList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ImmutableListAdapter<T : Any>(private val actual: JsonAdapter<List<T>>) : JsonAdapter<ImmutableList<T>>() {

    override fun fromJson(reader: JsonReader): ImmutableList<T>? {
        return reader.peek().takeUnless {
            it == JsonReader.Token.NULL
        }?.run {
            ImmutableList.copyOf(actual.fromJson(reader))
        } ?: reader.nextNull()
    }

    override fun toJson(writer: JsonWriter, value: ImmutableList<T>?) {
        value?.let {
            actual.toJson(writer, it)
        } ?: writer.nullValue()
    }

    object ImmutableListFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            return if (Types.getRawType(type) == ImmutableList::class.java && type is ParameterizedType) {
                // Only the first type argument is used, so ImmutableList<String> asks Moshi for
                // the adapter of List<String>. A raw ImmutableList without type arguments fails
                // the ParameterizedType check and gets no adapter here.
                ImmutableListAdapter(moshi.adapter<List<Any>>(Types.newParameterizedType(List::class.java, type.actualTypeArguments.first())))
            } else {
                null
            }
        }
    }
}
