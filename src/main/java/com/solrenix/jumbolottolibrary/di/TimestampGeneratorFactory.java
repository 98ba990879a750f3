/*
 * Dagger factory that exposes NetworkingModule.provideTimestampGenerator as the
 * ApiRequestHeaderFactory.TimestampGenerator binding. It takes no providers, so get() depends only
 * on the module given to create(), and every call asks the module again.
 */
package com.solrenix.jumbolottolibrary.di;

import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimestampGeneratorFactory implements Factory<ApiRequestHeaderFactory.TimestampGenerator> {
    private final NetworkingModule module;

    public TimestampGeneratorFactory(NetworkingModule module) {
        this.module = module;
    }

    public static TimestampGeneratorFactory create(NetworkingModule module) {
        return new TimestampGeneratorFactory(module);
    }

    public static ApiRequestHeaderFactory.TimestampGenerator provideTimestampGenerator(NetworkingModule module) {
        ApiRequestHeaderFactory.TimestampGenerator generator = module.provideTimestampGenerator();
        // A null generator from the module becomes a NullPointerException.
        Preconditions.checkNotNullFromProvides(generator);
        return generator;
    }

    @Override
    public ApiRequestHeaderFactory.TimestampGenerator get() {
        return provideTimestampGenerator(this.module);
    }
}
