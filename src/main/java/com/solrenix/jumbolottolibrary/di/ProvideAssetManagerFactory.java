/*
 * Dagger factory that supplies the application's AssetManager by calling
 * ApplicationModule.getAssets on every get.
 */
package com.solrenix.jumbolottolibrary.di;

import android.content.res.AssetManager;

public final class ProvideAssetManagerFactory implements dagger.internal.Factory<AssetManager> {
    private final ApplicationModule applicationModule;

    public ProvideAssetManagerFactory(ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
    }

    @Override
    public AssetManager get() {
        return provideAssetManager(applicationModule);
    }

    public static ProvideAssetManagerFactory create(ApplicationModule applicationModule) {
        return new ProvideAssetManagerFactory(applicationModule);
    }

    /**
     * getAssets dereferences the module's application, so a module built with null throws
     * NullPointerException here, before the not-null check runs.
     */
    public static AssetManager provideAssetManager(ApplicationModule instance) {
        AssetManager manager = instance.getAssets();
        dagger.internal.Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }
}
