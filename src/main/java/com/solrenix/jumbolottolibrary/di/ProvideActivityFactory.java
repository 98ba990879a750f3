/*
 * Dagger factory that supplies the Activity held by an ActivityModule, failing in
 * checkNotNullFromProvides if it is null. The module's field is final, so every get returns the
 * activity the module was built with.
 */
package com.solrenix.jumbolottolibrary.di;

import android.app.Activity;

public final class ProvideActivityFactory implements dagger.internal.Factory<Activity> {
    private final ActivityModule activityModule;

    public ProvideActivityFactory(ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public Activity get() {
        return provideActivity(activityModule);
    }

    public static ProvideActivityFactory create(ActivityModule activityModule) {
        return new ProvideActivityFactory(activityModule);
    }

    public static Activity provideActivity(ActivityModule instance) {
        Activity activity = instance.getActivity();
        dagger.internal.Preconditions.checkNotNullFromProvides(activity);
        return activity;
    }
}
