/*
 * Lets Moshi read and write ImmutableSet<T> by delegating to the adapter Moshi already has for
 * Set<T>. The factory builds a Set type with the same type arguments, asks Moshi for its adapter
 * and wraps it, so element handling is left to that adapter. JSON null is handled here, so the
 * inner adapter only sees non-null values.
 */
package com.solrenix.util.moshi

import com.solrenix.util.collections.ImmutableSet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ImmutableSetJsonAdapter<T>(private val actual: JsonAdapter<Set<T>>) :
    JsonAdapter<ImmutableSet<T>>() {

    override fun fromJson(reader: JsonReader): ImmutableSet<T>? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            null
        } else {
            ImmutableSet.wrap(actual.fromJson(reader))
        }
    }

    override fun toJson(writer: JsonWriter, value: ImmutableSet<T>?) {
        if (value == null) {
            writer.nullValue()
        } else {
            actual.toJson(writer, value)
        }
    }

    object ImmutableSetAdapterFactory : JsonAdapter.Factory {

        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // A raw ImmutableSet with no type arguments is not a ParameterizedType, so the factory
            // returns null and Moshi tries its other factories.
            return if (Types.getRawType(type) == ImmutableSet::class.java &&
                type is ParameterizedType
            ) {
                val setType = Types.newParameterizedType(Set::class.java, *(type.actualTypeArguments))
                val setAdapter = moshi.adapter<Set<Any>>(setType)
                ImmutableSetJsonAdapter<Any>(setAdapter)
            } else null
        }
    }
}
