/*
 * Parses a bundled asset file into a value with the given Moshi adapter, and throws
 * IllegalStateException if the JSON decodes to null.
 */
package com.solrenix.util.io.json

import android.content.res.AssetManager
import com.squareup.moshi.JsonAdapter
import okio.buffer
import okio.source

fun <T : Any> AssetManager.readJsonAsset(adapter: JsonAdapter<T>, path: String): T {
    return open(path, AssetManager.ACCESS_BUFFER).use { stream ->
        checkNotNull(adapter.fromJson(stream.source().buffer())) { "Asset $path was null" }
    }
}
