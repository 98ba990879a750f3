/*
 * Dagger factory that obtains SharedPreferences from ApplicationModule.getSharedPreferences for
 * the Application supplied by applicationProvider, rejecting a null result. ApplicationFactory
 * produces an Application from the same module type.
 */
package com.solrenix.jumbolottolibrary.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;
    /**
     * Resolved on every get() and passed as the argument to getSharedPreferences. The module is
     * not asked for its own application here.
     */
    private final Provider<Application> applicationProvider;

    public SharedPreferencesFactory(ApplicationModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static SharedPreferencesFactory create(ApplicationModule module, Provider<Application> applicationProvider) {
        return new SharedPreferencesFactory(module, applicationProvider);
    }

    public static SharedPreferences provideSharedPreferences(ApplicationModule module, Application application) {
        SharedPreferences preferences = module.getSharedPreferences(application);
        // A null from the module throws NullPointerException.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(this.module, this.applicationProvider.get());
    }
}
