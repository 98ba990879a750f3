/*
 * Builds the value that identifies one cached API call. The factory reads the Cacheable annotation
 * on the called method, and the annotation's flags decide which parts go into an ApiCacheKey.
 * Because ApiCacheKey is a data class, two calls share a cache entry only when their tags, class
 * name, method name, parameter list, customer id and region are all equal. The customer id and
 * region come from the CustomerAccessor given at construction. When the annotation asks for it,
 * the customer id is taken instead from a header map among the call's arguments.
 */
package com.solrenix.services.cache

import com.solrenix.util.networking.retrofit.tasks.caching.KeyGenerator
import java.lang.reflect.Method

data class ApiCacheKey(
        val tags: List<String>,
        val className: String,
        val methodName: String,
        val parameters: List<Any?>,
        val customerId: String?,
        val region: String?
) {

    class ApiCacheKeyFactory(
            private val customerAccessor: CustomerAccessor
    ) : KeyGenerator {

        override fun buildKey(args: Array<Any?>?, method: Method): Any {
            val cacheable = method.getAnnotation(Cacheable::class.java)
            val className = method.declaringClass.simpleName
            // If the annotation is missing or its useMethodName is empty, the reflected method
            // name is used. The !! runs only when cacheable is non-null and the name is non-empty.
            val methodName = if (cacheable?.useMethodName.isNullOrEmpty()) {
                method.name
            } else {
                cacheable!!.useMethodName
            }
            val tags = cacheable?.tags?.toList() ?: listOf()
            val useCacheForCustomer = cacheable?.customerSpecific ?: false
            val customerFromHeaders = cacheable?.customerFromHeaderMap ?: false
            val useCacheForRegion = cacheable?.regionSpecific ?: false
            val ignoreParameters = cacheable?.ignoreParameters ?: false
            val includeParameters = cacheable?.includeParameters?.asList() ?: listOf()

            // The customer id stays null unless customerSpecific is set. Then it comes from the
            // accessor, or, with customerFromHeaderMap, from the first Map argument that holds a
            // String under the customer-ID header; if no argument matches, it is null.
            val customerId = when {
                !useCacheForCustomer -> null
                !customerFromHeaders -> customerAccessor.customerId
                else -> (args?.find {
                    it is Map<*, *>
                            && it.containsKey("X-Jumbo-Customer-ID")
                            && it["X-Jumbo-Customer-ID"] is String
                } as Map<*, *>?)?.get("X-Jumbo-Customer-ID") as String?
            }

            // With includeParameters set to [1], args (a, b, c) become [null, b, null], so
            // positions stay aligned. Arrays become Lists so that key equality compares their
            // contents, not array identity.
            val parameters = if (ignoreParameters) {
                listOf()
            } else {
                args?.mapIndexed { index, p ->
                    if (!includeParameters.isNullOrEmpty() && !includeParameters.contains(index)) {
                        null
                    } else if (p is Array<*>) {
                        p.toList()
                    } else {
                        p
                    }
                } ?: listOf()
            }

            val region = if (useCacheForRegion) customerAccessor.region else null

            return ApiCacheKey(
                    tags,
                    className,
                    methodName,
                    parameters,
                    customerId,
                    region
            )
        }

        /**
         * Both values are read each time a key is built with the matching flag set.
         */
        interface CustomerAccessor {
            val customerId: String
            val region: String
        }
    }
}
