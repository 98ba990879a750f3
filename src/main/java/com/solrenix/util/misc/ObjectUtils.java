package com.solrenix.util.misc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Null-safe helpers for plain objects, strings and collections.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(@Nullable Collection<?> value) {
        return value == null || value.isEmpty();
    }

    /**
     * Same as {@link #isNullOrEmpty(CharSequence)}.
     */
    public static boolean isEmpty(@Nullable CharSequence value) {
        return isNullOrEmpty(value);
    }

    /**
     * Returns {@code value}, throwing a {@link NullPointerException} when it is null.
     */
    @NonNull
    public static <T> T requireNonNull(@Nullable T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /**
     * A new mutable list of the given items, in order.
     */
    @SafeVarargs
    @NonNull
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Same as {@link #equal(Object, Object)}.
     */
    public static boolean areEqual(@Nullable Object a, @Nullable Object b) {
        return equal(a, b);
    }

    /**
     * @throws IllegalArgumentException with {@code message} when {@code condition} is false
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The items' string forms joined with {@code separator}; null or empty gives "".
     */
    @NonNull
    public static String formatList(String separator, @Nullable Collection<?> items) {
        if (items == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    /**
     * {@code first} unless it is null, otherwise {@code second}.
     */
    @Nullable
    public static <T> T firstNonNull(@Nullable T first, @Nullable T second) {
        return first != null ? first : second;
    }

    /**
     * Compares two values, null ordering before any other value.
     */
    public static <T extends Comparable<T>> int compare(@Nullable T a, @Nullable T b) {
        if (a == b) {
            return 0;
        } else if (a == null) {
            return -1;
        } else if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * The constant of {@code type} named {@code name}, or {@code defaultValue} when there is none.
     */
    public static <E extends Enum<E>> E enumValueOrDefault(Class<E> type, @Nullable String name, E defaultValue) {
        if (name == null) {
            return defaultValue;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }
}
