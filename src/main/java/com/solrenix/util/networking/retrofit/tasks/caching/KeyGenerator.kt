package com.solrenix.util.networking.retrofit.tasks.caching

/**
 * A [TaskCache] that generates keys from the annotations and arguments of the called method.
 */
interface KeyGenerator : TaskCache
