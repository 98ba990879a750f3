package com.solrenix.util.cache

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

interface Cleaner {
    fun cancelAll()
    fun scheduleRemoval(key: CacheKey<*>, clearInSeconds: Long)
    fun cancelRemoval(key: CacheKey<*>)

    class NoOpCleaner : Cleaner {

        override fun cancelAll() {}

        override fun scheduleRemoval(key: CacheKey<*>, clearInSeconds: Long) {}

        override fun cancelRemoval(key: CacheKey<*>) {}
    }

    class CoroutineCleaner(
        private val target: Cache,
        private val removeKeyScope: CoroutineScope
    ) : Cleaner {
        private val pendingRemovals = ConcurrentHashMap<CacheKey<*>, Job>()

        override fun cancelAll() {
            Timber.d("Unschedule all key removals")
            // Jobs are cancelled before the map is cleared, so every job pending at this point is
            // stopped.
            pendingRemovals.values.forEach { it.cancel() }
            pendingRemovals.clear()
        }

        /**
         * A single job per key is tracked. The delay is in milliseconds: 540 seconds gives 540000.
         */
        override fun scheduleRemoval(key: CacheKey<*>, clearInSeconds: Long) {
            val job = removeKeyScope.launch(start = CoroutineStart.LAZY) {
                Timber.d("Scheduling removal of %s in %d", key, clearInSeconds)
                delay(1000 * clearInSeconds)
                Timber.d("Scheduled removal for %s", key)
                // The job drops its own map entry before calling target.containsKey, which removes
                // the cache entry. Both run under the cache's lock, so a put that replaces the
                // entry runs wholly before the check (which then finds the put's job) or after.
                synchronized(target) {
                    if (pendingRemovals.remove(key, coroutineContext[Job]!!)) {
                        target.containsKey(key)
                    }
                }
            }
            pendingRemovals[key] = job
            job.start()
        }

        override fun cancelRemoval(key: CacheKey<*>) {
            pendingRemovals.remove(key)?.cancel()
        }
    }
}
