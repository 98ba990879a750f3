package com.solrenix.jumbolottolibrary.utils

import android.os.Bundle

/**
 * Conversions between string maps and Bundles for the analytics providers.
 */
object CollectionUtils {

    @JvmStatic
    fun toBundle(map: Map<String, String?>?): Bundle {
        val bundle = Bundle()
        map?.forEach { (key, value) -> bundle.putString(key, value) }
        return bundle
    }

    /**
     * Every value is stored as its string form; null values are left out.
     */
    @JvmStatic
    fun toStringMap(bundle: Bundle?): Map<String, String> {
        val map = HashMap<String, String>()
        bundle?.keySet()?.forEach { key ->
            @Suppress("DEPRECATION")
            bundle.get(key)?.let { map[key] = it.toString() }
        }
        return map
    }
}
