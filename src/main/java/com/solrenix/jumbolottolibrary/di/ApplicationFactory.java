/*
 * Dagger factory that hands out the Application held by an ApplicationModule. get() and the static
 * provideApplication run the same path, so code that already has the module can call
 * provideApplication without a factory instance.
 */
package com.solrenix.jumbolottolibrary.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final ApplicationModule module;

    public ApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(ApplicationModule module) {
        return new ApplicationFactory(module);
    }

    public static Application provideApplication(ApplicationModule module) {
        Application application = module.getApplication();
        // A null from the module becomes a NullPointerException here, so no null Application is
        // injected.
        Preconditions.checkNotNullFromProvides(application);
        return application;
    }

    @Override
    public Application get() {
        return provideApplication(this.module);
    }
}
