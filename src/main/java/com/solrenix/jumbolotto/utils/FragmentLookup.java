/*
 * Static wrappers that forward callback lookups for a fragment to FragmentHelper, returning one
 * match or every match of the given type.
 */
package com.solrenix.jumbolotto.utils;

import androidx.fragment.app.Fragment;

import app.fragment.FragmentHelper;

import java.util.List;

@Deprecated
public class FragmentLookup {

    public static <T> T get(Class<T> clazz, Fragment fragment) {
        return FragmentHelper.findCallback(clazz, fragment);
    }

    public static <T> List<T> getAll(Class<T> clazz, Fragment fragment) {
        return FragmentHelper.findCallbacks(clazz, fragment);
    }
}
