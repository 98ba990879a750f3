/*
 * Holds one FragmentActivity, checked with ObjectUtils.requireNonNull when constructed, and
 * exposes it and its support fragment manager to package code.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.util.misc.ObjectUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment-side bindings of one activity: the activity and its fragment manager.
 */
public class FragmentModule {
    private final FragmentActivity activity;

    public FragmentModule(FragmentActivity activity) {
        ObjectUtils.requireNonNull(activity);
        this.activity = activity;
    }

    FragmentActivity getFragmentActivity() {
        return activity;
    }

    FragmentManager getFragmentManager() {
        // Fetched from the activity on every call rather than stored.
        return activity.getSupportFragmentManager();
    }
}
