package com.solrenix.util.networking.retrofit.tasks.caching

import kotlin.reflect.KClass

/**
 * Marks a service method whose results are cached: [value] builds the key and [duration] is the
 * time to live in seconds (0 or less for the cache's default).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Caching(val value: KClass<out TaskCache>, val duration: Long = 0)
