/*
 * Collects values per key into lists created on first add. add, getValues and keys lock the
 * instance, and getValues hands back a copy, or null for an unseen key.
 */
package com.solrenix.util.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiValueMap<K, V> {

    private Map<K, List<V>> valuesByKey = new HashMap<>();

    public synchronized void add(K method, V handler) {
        List<V> values = valuesByKey.get(method);
        if (values == null) {
            values = new ArrayList<>();
            valuesByKey.put(method, values);
        }
        values.add(handler);
    }

    public synchronized List<V> getValues(K key) {
        List<V> values = valuesByKey.get(key);
        if (values != null) {
            return new ArrayList<>(values);
        }
        return null;
    }

    public synchronized Set<K> keys() {
        return valuesByKey.keySet();
    }

    /**
     * Afterwards, adds under existing keys still append to the shared lists, but a new key makes
     * put on the unmodifiable map throw UnsupportedOperationException.
     */
    public void compact() {
        valuesByKey = ImmutableMap.copyOf(valuesByKey);
    }
}
