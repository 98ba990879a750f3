/*
 * A Moshi factory that returns JetRecordJsonAdapter for any type whose raw type is Event. It
 * returns null for every other type, so Moshi moves on to its next factory.
 */
package com.solrenix.services.dto.jet.adapters

import com.solrenix.services.dto.jet.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

object JetAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when (Types.getRawType(type)) {
            Types.getRawType(Event::class.java) -> JetRecordJsonAdapter(moshi)
            else -> null
        }
    }
}
