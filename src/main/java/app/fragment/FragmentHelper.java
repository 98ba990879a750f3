package app.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the callbacks a fragment reports to: its target fragment, its parent fragments, nearest
 * first, then its activity.
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    /**
     * The target fragment, else the nearest parent fragment, else the activity, that is a
     * {@code type}; null if none is.
     */
    @Nullable
    public static <T> T findCallback(@NonNull Class<T> type, @NonNull Fragment fragment) {
        List<T> callbacks = findCallbacks(type, fragment);
        return callbacks.isEmpty() ? null : callbacks.get(0);
    }

    /**
     * Same as {@link #findCallback(Class, Fragment)}.
     */
    @Nullable
    public static <T> T getCallback(@NonNull Class<T> type, @NonNull Fragment fragment) {
        return findCallback(type, fragment);
    }

    /**
     * Same as {@link #findCallback(Class, Fragment)}.
     */
    @Nullable
    public static <T> T get(@NonNull Class<T> type, @NonNull Fragment fragment) {
        return findCallback(type, fragment);
    }

    /**
     * As {@link #findCallback(Class, Fragment)}, but fails when there is no such callback.
     */
    @NonNull
    public static <T> T requireCallback(@NonNull Class<T> type, @NonNull Fragment fragment) {
        T callback = findCallback(type, fragment);
        if (callback == null) {
            throw new IllegalStateException(fragment.getClass().getSimpleName()
                    + " requires a parent or activity implementing " + type.getName());
        }
        return callback;
    }

    /**
     * The target fragment, every parent fragment, nearest first, and then the activity, that is
     * a {@code type}.
     */
    @NonNull
    public static <T> List<T> findCallbacks(@NonNull Class<T> type, @NonNull Fragment fragment) {
        List<T> callbacks = new ArrayList<>();
        if (type.isInstance(fragment.getTargetFragment())) {
            callbacks.add(type.cast(fragment.getTargetFragment()));
        }
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (type.isInstance(parent)) {
                callbacks.add(type.cast(parent));
            }
        }
        Object activity = fragment.getActivity();
        if (type.isInstance(activity)) {
            callbacks.add(type.cast(activity));
        }
        return callbacks;
    }
}
