package com.solrenix.jumbolottolibrary.di;

import com.solrenix.util.misc.ObjectUtils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
public class ActivityModule {
    /**
     * One FragmentActivity backs both getters, so the Activity and FragmentActivity bindings are
     * the same object.
     */
    private final FragmentActivity activity;

    public ActivityModule(FragmentActivity activity) {
        ObjectUtils.requireNonNull(activity);
        this.activity = activity;
    }

    Activity getActivity() {
        return activity;
    }

    FragmentActivity getFragmentActivity() {
        return activity;
    }

}
