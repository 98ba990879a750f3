package com.solrenix.util.cache;

import kotlin.jvm.functions.Function1;

/**
 * Cache for storing object instances using {@link CacheKey}s.
 */
public interface Cache {

    <T> T get(CacheKey<T> key);

    <T> void put(CacheKey<T> key, long expiryTime, T value);

    /**
     * Wildcard key lets callers test presence without knowing the value type.
     */
    boolean containsKey(CacheKey<?> key);

    /**
     * Remove the entries whose keys match the predicate.
     *
     * @param removedKeysPredicate a predicate to test for matching keys to remove
     */
    void removeEntries(Function1<? super CacheKey<?>, Boolean> removedKeysPredicate);

    /**
     * Drops every entry, whatever its key or expiry.
     */
    void clear();
}
