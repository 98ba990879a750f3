/*
 * Read-only Set whose constructor always copies the source into a LinkedHashSet before wrapping it
 * with Collections.unmodifiableSet, so later changes to the source's membership never appear.
 * copyOf returns an existing ImmutableSet as is, and both factories return one shared instance for
 * an empty set. The add, remove, clear and bulk methods are not marked deprecated, yet each throws
 * UnsupportedOperationException from the unmodifiable view.
 */
package com.solrenix.util.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Similar to {@link ImmutableList}, a simple implementation of an immutable {@link Set} using a backing
 * {@link Collections#unmodifiableSet}.
 */
public class ImmutableSet<T> implements Set<T>, Serializable {
    /**
     * Built through the copying constructor like any other instance; empty() hands it out under an
     * unchecked cast, which can misplace nothing because it holds no elements.
     */
    private final static ImmutableSet<?> EMPTY = new ImmutableSet<>(Collections.emptySet());

    private final Set<T> mDelegate;

    /**
     * LinkedHashSet keeps the source's iteration order; for a HashSet source that order is
     * whatever its hash layout yields.
     */
    private ImmutableSet(Set<T> source) {
        this.mDelegate = Collections.unmodifiableSet(new LinkedHashSet<>(source));
    }

    /**
     * Unlike wrap, copyOf has no null branch, so source must be non-null: a null reaches isEmpty
     * and throws NullPointerException.
     */
    public static <T> ImmutableSet<T> copyOf(Set<T> source) {
        if (source instanceof ImmutableSet) {
            @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
            ImmutableSet<T> result = (ImmutableSet<T>) source;
            return result;
        }
        if (source.isEmpty()) {
            return empty();
        }
        return new ImmutableSet<>(source);
    }

    public static <T> ImmutableSet<T> empty() {
        @SuppressWarnings("unchecked")
        ImmutableSet<T> empty = (ImmutableSet<T>) EMPTY;
        return empty;
    }

    /**
     * A null set returns null. An ImmutableSet argument is Serializable, so wrap copies it again,
     * whereas copyOf returns it unchanged.
     */
    public static <T> ImmutableSet<T> wrap(Set<T> source) {
        if (source == null) {
            return null;
        }
        if (source.isEmpty()) {
            return empty();
        }
        if (source instanceof Serializable) {
            return new ImmutableSet<>(source);
        } else {
            return copyOf(source);
        }
    }

    @Override
    public boolean add(T object) {
        return mDelegate.add(object);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        return mDelegate.addAll(collection);
    }

    @Override
    public void clear() {
        mDelegate.clear();
    }

    @Override
    public boolean contains(Object object) {
        return mDelegate.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return mDelegate.containsAll(collection);
    }

    @Override
    public boolean equals(Object object) {
        return mDelegate.equals(object);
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
    public Iterator<T> iterator() {
        return mDelegate.iterator();
    }

    @Override
    public boolean remove(Object object) {
        return mDelegate.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return mDelegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return mDelegate.retainAll(collection);
    }

    @Override
    public int size() {
        return mDelegate.size();
    }

    @Override
    public Object[] toArray() {
        return mDelegate.toArray();
    }

    @Override
    public <T1> T1[] toArray(T1[] array) {
        return mDelegate.toArray(array);
    }
}
