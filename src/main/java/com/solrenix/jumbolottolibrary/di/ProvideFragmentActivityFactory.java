/*
 * Dagger factory that supplies the FragmentActivity stored in an ActivityModule. It returns the
 * same object as ProvideActivityFactory, typed for callers that need FragmentActivity.
 * ActivityModule's constructor already passes the activity through ObjectUtils.requireNonNull, and
 * the check here repeats that guard at provision time.
 */
package com.solrenix.jumbolottolibrary.di;

import androidx.fragment.app.FragmentActivity;

public final class ProvideFragmentActivityFactory implements dagger.internal.Factory<FragmentActivity> {
    private final ActivityModule activityModule;

    public ProvideFragmentActivityFactory(ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public FragmentActivity get() {
        return provideFragmentActivity(activityModule);
    }

    public static ProvideFragmentActivityFactory create(ActivityModule activityModule) {
        return new ProvideFragmentActivityFactory(activityModule);
    }

    public static FragmentActivity provideFragmentActivity(ActivityModule instance) {
        FragmentActivity activity = instance.getFragmentActivity();
        dagger.internal.Preconditions.checkNotNullFromProvides(activity);
        return activity;
    }
}
