/*
 * Serialises AppFeature as a JSON string using parseFeature and featureName, so reading and
 * writing share AppFeatureParser's name mapping. A JSON null reads as a null feature and is
 * written back as null.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type
import com.solrenix.services.dto.AppFeatureParser.featureName
import com.solrenix.services.dto.AppFeatureParser.parseFeature

@Keep
class AppFeatureLookupJsonAdapter : JsonAdapter<AppFeature>() {

    override fun fromJson(`in`: JsonReader): AppFeature? =
        if (`in`.peek() == JsonReader.Token.NULL) `in`.nextNull<Any>().let { null }
        else parseFeature(`in`.nextString())

    override fun toJson(out: JsonWriter, value: AppFeature?) {
        if (value == null) out.nullValue()
        else out.value(featureName(value))
    }

    companion object {
        /**
         * Compares only the raw type, so it matches AppFeature itself and not a List<AppFeature>.
         */
        @JvmStatic
        fun adapts(type: Type) =
            Types.getRawType(type) == AppFeature::class.java
    }
}
