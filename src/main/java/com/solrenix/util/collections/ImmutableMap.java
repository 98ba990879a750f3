/*
 * Read-only Map over Collections.unmodifiableMap with two factories. copyOf returns an
 * ImmutableMap unchanged and otherwise snapshots entries into a LinkedHashMap, keeping the
 * source's iteration order. wrap keeps a Serializable map as the delegate and copies only other
 * maps. Both return null for null and one shared instance for an empty map, and every mutator
 * throws UnsupportedOperationException from the view.
 */
package com.solrenix.util.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("deprecation")
public class ImmutableMap<K, V> implements Map<K, V>, Serializable {
    /**
     * empty() returns this under an unchecked cast, which can misplace nothing since the map is
     * empty and unmodifiable.
     */
    private final static ImmutableMap<?, ?> EMPTY = new ImmutableMap<>(Collections.emptyMap());

    private final Map<K, V> mDelegate;

    private ImmutableMap(Map<K, V> source) {
        this.mDelegate = Collections.unmodifiableMap(source);
    }

    /**
     * The instanceof test is false for null, so an ImmutableMap comes back as itself before the
     * null check runs; any other map is snapshotted, so its later edits do not appear.
     */
    public static <K, V> ImmutableMap<K, V> copyOf(Map<K, V> source) {
        if (source instanceof ImmutableMap) {
            @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
            ImmutableMap<K, V> result = (ImmutableMap<K, V>) source;
            return result;
        }
        if (source == null) {
            return null;
        }
        if (source.isEmpty()) {
            return empty();
        }
        return new ImmutableMap<>(new LinkedHashMap<>(source));
    }

    public static <K, V> ImmutableMap<K, V> empty() {
        @SuppressWarnings("unchecked")
        ImmutableMap<K, V> empty = (ImmutableMap<K, V>) EMPTY;
        return empty;
    }

    /**
     * An ImmutableMap is itself Serializable, so wrap gives it a second wrapper rather than
     * returning it; a HashMap or LinkedHashMap is used directly, so the result reflects that map's
     * contents.
     */
    public static <K, V> ImmutableMap<K, V> wrap(Map<K, V> source) {
        if (source == null) {
            return null;
        }
        if (source.isEmpty()) {
            return empty();
        }
        if (source instanceof Serializable) {
            return new ImmutableMap<>(source);
        } else {
            return copyOf(source);
        }
    }

    @Override
    @Deprecated
    public void clear() {
        mDelegate.clear();
    }

    @Override
    public boolean containsKey(Object arg0) {
        return mDelegate.containsKey(arg0);
    }

    @Override
    public boolean containsValue(Object arg0) {
        return mDelegate.containsValue(arg0);
    }

    /**
     * The entry, key and value views come from the unmodifiable map, so removing through them or
     * calling setValue throws as well.
     */
    @Override
    public Set<Entry<K, V>> entrySet() {
        return mDelegate.entrySet();
    }

    @Override
    public boolean equals(Object object) {
        return mDelegate.equals(object);
    }

    @Override
    public V get(Object arg0) {
        return mDelegate.get(arg0);
    }

    @Override
    public int hashCode() {
        return mDelegate.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return mDelegate.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return mDelegate.keySet();
    }

    @Override
    @Deprecated
    public V put(K arg0, V arg1) {
        return mDelegate.put(arg0, arg1);
    }

    @Override
    @Deprecated
    public void putAll(Map<? extends K, ? extends V> arg0) {
        mDelegate.putAll(arg0);
    }

    @Deprecated
    @Override
    public V remove(Object arg0) {
        return mDelegate.remove(arg0);
    }

    @Override
    public int size() {
        return mDelegate.size();
    }

    @Override
    public Collection<V> values() {
        return mDelegate.values();
    }

}
