@file:JvmName("ApiCacheKeyKt")

package com.solrenix.services.cache

import com.solrenix.util.cache.CacheKey
import com.solrenix.util.cache.keyTypePredicate

/**
 * Creates a filter predicate which matches cache keys of type [ApiCacheKey]
 * whose customer id equals the supplied [id].
 */
fun forCustomerId(id: String) =
        keyTypePredicate<ApiCacheKey, CacheKey<ApiCacheKey>> { apiCacheKey -> apiCacheKey.customerId == id }

/**
 * Creates a filter predicate which matches cache keys of type [ApiCacheKey]
 * whose method name equals the supplied [name].
 */
fun forMethodName(name: String) =
        keyTypePredicate<ApiCacheKey, CacheKey<ApiCacheKey>> { apiCacheKey -> apiCacheKey.methodName == name }

/**
 * Creates a filter predicate which matches cache keys of type [ApiCacheKey]
 * whose tags contain the supplied [tag].
 */
fun forTag(tag: String) =
        keyTypePredicate<ApiCacheKey, CacheKey<ApiCacheKey>> { apiCacheKey -> apiCacheKey.tags.contains(tag) }
