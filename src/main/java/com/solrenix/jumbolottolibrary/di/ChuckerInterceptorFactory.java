/*
 * Dagger factory that turns a Context into a ChuckerInterceptor through
 * NetworkingModule.createChuckerInterceptor. Every get() resolves the Context again and calls
 * createChuckerInterceptor again. Whether clients share one interceptor depends on scoping applied
 * outside this class.
 */
package com.solrenix.jumbolottolibrary.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the ChuckerInterceptor instance from a Context. The client and discovery factories in this
 * package all take a ChuckerInterceptor.
 */
public final class ChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
    private final NetworkingModule module;
    private final Provider<Context> contextProvider;

    public ChuckerInterceptorFactory(NetworkingModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ChuckerInterceptorFactory create(NetworkingModule module, Provider<Context> contextProvider) {
        return new ChuckerInterceptorFactory(module, contextProvider);
    }

    public static ChuckerInterceptor provideChucker(NetworkingModule module, Context context) {
        ChuckerInterceptor chucker = module.createChuckerInterceptor(context);
        // A null from createChuckerInterceptor becomes a NullPointerException here, so dependent
        // factories never receive a null interceptor.
        Preconditions.checkNotNullFromProvides(chucker);
        return chucker;
    }

    @Override
    public ChuckerInterceptor get() {
        return provideChucker(this.module, this.contextProvider.get());
    }
}
