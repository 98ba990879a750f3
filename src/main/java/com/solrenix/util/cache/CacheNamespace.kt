/*
 * Builds key filters that match only data whose class equals keyType exactly, not a subclass.
 */
package com.solrenix.util.cache

fun <K : Any> keyPredicate(keyType: Class<K>, dataPredicate: (K) -> Boolean): (CacheKey<*>) -> Boolean =
    { key -> key.data.javaClass == keyType && dataPredicate(key.data as K) }
