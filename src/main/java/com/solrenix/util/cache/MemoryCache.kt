/*
 * Keeps values in a HashMap keyed by CacheKey, each with an absolute expiry time in milliseconds
 * taken from the clock. Expired entries leave the map in two ways: when a read finds them past
 * expiry, or through the cleaner, which calls containsKey once the entry's TTL has passed. Every
 * public method is synchronized on the cache instance, which is the same monitor the cleaner's
 * removal job takes.
 */
package com.solrenix.util.cache

import com.solrenix.util.coroutines.AppCoroutineScope
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import timber.log.Timber

class MemoryCache(
    private val clock: Clock = Clock.SystemClock.instance,
    private val debug: Boolean = false,
    private val logTag: String = MemoryCache::class.java.simpleName,
    useCleaner: Boolean = true,
    cleanerScope: CoroutineScope = AppCoroutineScope.appScope + Dispatchers.Default
) : Cache {

    private val entries = hashMapOf<CacheKey<*>, CacheEntry<*>>()
    /**
     * With useCleaner false, an entry leaves the map only on an expired read or an explicit
     * removal, so size() also counts expired entries.
     */
    private val cleaner: Cleaner = if (useCleaner) {
        Cleaner.CoroutineCleaner(this, cleanerScope)
    } else {
        Cleaner.NoOpCleaner()
    }

    private fun CacheKey<*>.getValidEntry(): CacheEntry<*>? {
        val entry = entries[this]
        return if (entry != null && entry.isExpired(clock.currentMillis())) {
            if (debug) Timber.tag(logTag).d("evict expired entry for key: %s", this)
            // Eviction goes through containsKey, so the key's pending cleaner job is cancelled
            // too.
            containsKey(this)
            null
        } else {
            entry
        }
    }

    /**
     * Removes the key's entry and cancels its pending removal job. Returns true only if an entry
     * was there.
     */
    @Synchronized
    override fun containsKey(key: CacheKey<*>): Boolean {
        val removed = entries.remove(key) != null
        cleaner.cancelRemoval(key)
        if (debug) Timber.tag(logTag).d("remove by key: %s", key)
        return removed
    }

    @Synchronized
    override fun <T> get(key: CacheKey<T>): T? {
        val value = key.getValidEntry()?.value as? T
        if (debug) {
            if (value == null)
                Timber.tag(logTag).d("get: miss %s", key)
            else
                Timber.tag(logTag).d("get: hit %s", key)
        }
        return value
    }

    @Synchronized
    override fun removeEntries(predicate: (CacheKey<*>) -> Boolean) {
        if (debug) Timber.tag(logTag).d("remove by predicate: cache size = %d", size())
        // Matching keys are copied to a list first, so the predicate never runs while the map is
        // being changed.
        val matchingKeys = entries.keys.filter(predicate)
        matchingKeys.forEach { cleaner.cancelRemoval(it) }

        if (debug) Timber.tag(logTag).d("remove by predicate: removing keys: %s", matchingKeys)
        entries.keys.removeAll(matchingKeys)
        if (debug) Timber.tag(logTag).d("remove by predicate: cache size = %d", size())
    }

    @Synchronized
    override fun clear() {
        if (debug) Timber.tag(logTag).d("clear: cache size = %d", size())
        entries.clear()
        cleaner.cancelAll()
        if (debug) Timber.tag(logTag).d("clear: cache size = %d", size())
    }

    @Synchronized
    override fun <T> put(key: CacheKey<T>, ttl: Long, value: T) {
        // For example, a ttl of 0 or -1 gives 540 s, 3 gives 5 s, 3600 gives 1800 s and 60 stays
        // 60 s. The expiry time is now plus those seconds times 1000.
        val resolvedTtlSeconds = if (ttl <= 0) 540L else ttl.coerceIn(5, 1800)
        val entryExpiryTime = clock.currentMillis() + 1000 * resolvedTtlSeconds

        if (debug) Timber.tag(logTag).d("set: key { %s }, expires at { %s }", key, entryExpiryTime)
        // When an entry is replaced, its old removal job is cancelled before a new one is
        // scheduled, so the old timer cannot remove the new value early.
        val replaceLocked = entries.put(key, CacheEntry(entryExpiryTime, value, key.type)) != null
        if (replaceLocked) {
            cleaner.cancelRemoval(key)
        }
        cleaner.scheduleRemoval(key, resolvedTtlSeconds)
    }

    @Synchronized
    fun size(): Int {
        return entries.size
    }

    internal class CacheEntry<T>(
        private val expiryTime: Long,
        val value: T,
        val type: Type
    ) {
        /**
         * An entry already counts as expired at exactly its expiry time.
         */
        fun isExpired(now: Long): Boolean {
            return now >= expiryTime
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheEntry<*>) return false
            return expiryTime == other.expiryTime &&
                value == other.value &&
                type == other.type
        }

        override fun hashCode(): Int {
            var result = expiryTime.hashCode()
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "CacheEntry(expiryTime=$expiryTime, value=$value, type=$type)"
        }
    }
}
