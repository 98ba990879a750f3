/*
 * Read-only List whose factories return null for null input, one shared instance for empty input,
 * and otherwise a wrapper around Collections.unmodifiableList. append and without copy the old
 * contents into a new ArrayList, change it and pass it through copyOf, so each edit yields a new
 * instance and leaves the argument untouched. Every mutator reaches the unmodifiable view and
 * throws UnsupportedOperationException. equals and hashCode follow the delegate, so an instance
 * equals any List holding the same elements in the same order.
 */
package com.solrenix.util.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * A {@link List} that delegates to an {@link Collections#unmodifiableList unmodifiable List}.
 */
@SuppressWarnings("deprecation")
public final class ImmutableList<E> implements List<E>, RandomAccess, Serializable {

    /**
     * Handed out by empty() under an unchecked cast, which can misplace nothing because the list
     * has no elements and rejects additions.
     */
    private static final ImmutableList<?> EMPTY = new ImmutableList<>(Collections.emptyList());
    private final List<E> delegate;

    /**
     * Copies any Collection into a new ArrayList first, so later changes to source do not show.
     * Overload resolution picks this constructor only when the argument's static type is
     * Collection, as in from.
     */
    private ImmutableList(Collection<E> source) {
        this(new ArrayList<>(source));
    }

    /**
     * A null list counts as empty: appending c to [a, b] gives [a, b, c], and append(null, x)
     * gives [x].
     */
    public static <E> ImmutableList<E> append(ImmutableList<E> list, E item) {
        ArrayList<E> tmp;
        if (list == null) {
            tmp = new ArrayList<>();
        } else {
            tmp = new ArrayList<>(list);
        }
        tmp.add(item);
        return ImmutableList.copyOf(tmp);
    }

    /**
     * An ImmutableList is returned as the same instance; instanceof is false for null, so the null
     * check can follow it.
     */
    public static <E> ImmutableList<E> from(Collection<E> source) {
        if (source instanceof ImmutableList) {
            @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
            ImmutableList<E> result = (ImmutableList<E>) source;
            return result;
        }
        if (source == null) {
            return null;
        }
        if (source.isEmpty()) {
            return empty();
        }
        return new ImmutableList<>(source);
    }

    public static <E> ImmutableList<E> empty() {
        @SuppressWarnings("unchecked")

        ImmutableList<E> empty = (ImmutableList<E>) EMPTY;

        return empty;
    }

    /**
     * ArrayList.remove(Object) drops only the first equal element, so without([a, b, a], a) gives
     * [b, a]; removing the only element yields the shared empty instance.
     */
    public static <E> ImmutableList<E> without(ImmutableList<E> list, E item) {
        if (list == null) {
            return null;
        }
        ArrayList<E> tmp = new ArrayList<>(list);
        tmp.remove(item);
        return ImmutableList.copyOf(tmp);
    }

    public static <E> ImmutableList<E> singleton(E item) {
        return copyOf(java.util.Collections.singletonList(item));
    }

    /**
     * With list typed as List, new ImmutableList<>(list) selects the non-copying constructor, so a
     * Serializable list is wrapped as it is. That includes an ImmutableList, which gains a second
     * wrapper. Other lists go through from, which copies them.
     */
    public static <E> ImmutableList<E> copyOf(List<E> list) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            return empty();
        }
        if (list instanceof Serializable) {
            return new ImmutableList<>(list);
        } else {
            return from(list);
        }
    }

    @Deprecated
    @Override
    public boolean add(E object) {
        return delegate.add(object);
    }

    @Deprecated
    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return delegate.addAll(collection);
    }

    @Deprecated
    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean contains(Object object) {
        return delegate.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return delegate.containsAll(collection);
    }

    @Override
    public boolean equals(Object object) {
        return delegate.equals(object);
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public int indexOf(Object object) {
        return delegate.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return delegate.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
        return delegate.lastIndexOf(object);
    }

    @Override
    public ListIterator<E> listIterator() {
        return delegate.listIterator();
    }

    /**
     * Not marked deprecated, yet it throws like the other mutators.
     */
    @Override
    public boolean remove(Object object) {
        return delegate.remove(object);
    }

    @Deprecated
    @Override
    public boolean removeAll(Collection<?> arg0) {
        return delegate.removeAll(arg0);
    }

    @Deprecated
    @Override
    public boolean retainAll(Collection<?> arg0) {
        return delegate.retainAll(arg0);
    }

    @Deprecated
    @Override
    public E set(int arg0, E object) {
        return delegate.set(arg0, object);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public List<E> subList(int start, int end) {
        // The sublist is cut from the unmodifiable view, so it rejects changes too.
        return delegate.subList(start, end);
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    private ImmutableList(List<E> source) {
        this.delegate = java.util.Collections.unmodifiableList(source);
    }

    @Deprecated
    @Override
    public void add(int location, E object) {
        delegate.add(location, object);
    }

    @Deprecated
    @Override
    public boolean addAll(int location, Collection<? extends E> collection) {
        return delegate.addAll(location, collection);
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return delegate.listIterator(location);
    }

    @Deprecated
    @Override
    public E remove(int location) {
        return delegate.remove(location);
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return delegate.toArray(array);
    }

}
