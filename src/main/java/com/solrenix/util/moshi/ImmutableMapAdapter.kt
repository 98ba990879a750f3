/*
 * Adapts ImmutableMap by decoding through Moshi's adapter for the matching Map type and passing
 * the result to ImmutableMap.wrap. Encoding hands the value straight to that Map adapter. A JSON
 * null token is consumed by nextNull and returns null.
 */
package com.solrenix.util.moshi

import com.solrenix.util.collections.ImmutableMap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ImmutableMapAdapter<K : Any, V : Any>(private val actual: JsonAdapter<Map<K, V>>) : JsonAdapter<ImmutableMap<K, V>>() {

    override fun fromJson(reader: JsonReader): ImmutableMap<K, V>? {
        return reader.peek().takeUnless {
            it == JsonReader.Token.NULL
        }?.run {
            ImmutableMap.wrap(actual.fromJson(reader))
        } ?: reader.nextNull()
    }

    override fun toJson(writer: JsonWriter, value: ImmutableMap<K, V>?) {
        actual.toJson(writer, value)
    }

    object ImmutableMapFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            return if (Types.getRawType(type) == ImmutableMap::class.java && type is ParameterizedType) {
                // Both type arguments carry over, so ImmutableMap<String, Int> is read with the
                // adapter for Map<String, Int>. A raw ImmutableMap fails the ParameterizedType
                // check and gets no adapter here.
                ImmutableMapAdapter(moshi.adapter<Map<Any, Any>>(Types.newParameterizedType(Map::class.java, type.actualTypeArguments[0], type.actualTypeArguments[1])))
            } else {
                null
            }
        }

    }
}
