@file:JvmName("ApiCacheKeyKt")

package com.solrenix.services.cache

import com.solrenix.util.cache.CacheKey
import com.solrenix.util.cache.keyPredicate

/**
 * Creates a filter predicate which matches cache keys of type [ApiCacheKey]
 * whose customer id equals the supplied [id].
 */
fun forCustomerId(id: String) =
        keyPredicate(ApiCacheKey::class.java) { apiCacheKey -> apiCacheKey.customerId == id }

/**
 * Creates a filter predicate which matches cache keys of type [ApiCacheKey]
 * whose method name equals the supplied [name].
 */
fun forMethodName(name: String) =
        keyPredicate(ApiCacheKey::class.java) { apiCacheKey -> apiCacheKey.methodName == name }

/**
 * Creates a filter predicate which matches cache keys of type [ApiCacheKey]
 * whose tags contain the supplied [tag].
 */
fun forTag(tag: String) =
        keyPredicate(ApiCacheKey::class.java) { apiCacheKey -> apiCacheKey.tags.contains(tag) }
