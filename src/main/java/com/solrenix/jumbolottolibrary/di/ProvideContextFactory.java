/*
 * Dagger factory that supplies the application as a Context through ApplicationModule.getContext.
 * getApplication returns the same object, so both bindings resolve to one instance. A module built
 * with null fails here in checkNotNullFromProvides.
 */
package com.solrenix.jumbolottolibrary.di;

import android.content.Context;

public final class ProvideContextFactory implements dagger.internal.Factory<Context> {
    private final ApplicationModule applicationModule;

    public ProvideContextFactory(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    @Override
    public Context get() {
        return provideContext(applicationModule);
    }

    public static ProvideContextFactory create(ApplicationModule applicationModule) {
        return new ProvideContextFactory(applicationModule);
    }

    public static Context provideContext(ApplicationModule instance) {
        Context context = instance.getContext();
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return context;
    }
}
